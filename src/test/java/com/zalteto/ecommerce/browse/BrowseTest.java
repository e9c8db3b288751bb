package com.zalteto.ecommerce.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalteto.ecommerce.Activity.MainActivity;
import com.zalteto.ecommerce.Activity.OrderStepsActivity;
import com.zalteto.ecommerce.Activity.SubCategoryProductDetailsActivity;
import com.zalteto.ecommerce.DataBase.Session;
import com.zalteto.ecommerce.DataBase.mSharedPreferences;
import com.zalteto.ecommerce.Fragment.HomeSerachResultsFragment;
import com.zalteto.ecommerce.Fragment.MainCategoriesFragment;
import com.zalteto.ecommerce.Fragment.SellerDetailsFragment;
import com.zalteto.ecommerce.Fragment.StoresFragment;
import com.zalteto.ecommerce.Fragment.SubCategoriesFragment;
import com.zalteto.ecommerce.Fragment.SubCategoryProductsFragment;
import com.zalteto.ecommerce.Module.AddOrder;
import com.zalteto.ecommerce.Module.CartModel;
import com.zalteto.ecommerce.Module.Customer;
import com.zalteto.ecommerce.Module.LookUpData;
import com.zalteto.ecommerce.R;
import com.zalteto.ecommerce.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Issue 4: search, categories, products, stores, sellers and product details into the cart. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    private static final String EMPTY_CART = "السلة فارغة";
    private final Application app = RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();
    /** The data each call answers with ({"status":true,...}), or a whole reply starting with "{\"status". */
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final List<String[]> calls = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String method = request.getPath().substring(request.getPath().lastIndexOf('/') + 1);
                calls.add(new String[]{method, request.getBody().readUtf8()});
                String data = answers.getOrDefault(method, "{\"status\":false,\"msg\":\"no answer\"}");
                return new MockResponse().setHeader("Content-Type", "application/json")
                        .setBody(data.startsWith("{\"status") ? data : "{\"status\":true,\"msg\":\"done\",\"data\":" + data + "}");
            }
        });
        server.start();
        System.setProperty("api.base.url", server.url("/api/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    // --- data ---

    private static String product(String id, String vendor, int favorite) {
        return "{\"id\":\"" + id + "\",\"name\":\"Product " + id + "\",\"vendorName\":\"Vendor " + vendor + "\",\"photo\":\"\","
                + "\"price\":\"10\",\"old_price\":\"12\",\"currency\":\"SAR\",\"avg\":\"4\",\"isFavorite\":" + favorite + "}";
    }

    private static final String SECTION = "[{\"title\":\"t\",\"list\":[]}]";
    /** Home view "1" with one category, Food, whose one subcategory is Pizza. */
    private static final String LOOKUP = "{\"6\":{\"value\":{\"homeView\":\"1\",\"ForCompany\":[],\"ForProduct\":[{"
            + "\"slider\":[{\"id\":\"1\",\"photo\":\"\",\"type\":\"product\",\"type_val\":\"1\"}],"
            + "\"category\":[{\"main_category\":{\"category_id\":\"1\",\"category_name\":\"Food\",\"category_photo\":\"\","
            + "\"sub_categories\":[{\"id\":\"11\",\"name\":\"Pizza\",\"photo\":\"\"}]}}],"
            + "\"banner1\":[],\"banner2\":[],\"simelar_products\":[],\"main_section1\":" + SECTION + ","
            + "\"main_section2\":" + SECTION + ",\"offers_section\":" + SECTION + "}]}}}";

    /** Pizza of vendor "2": Size (required, one of Medium by default or Large +10), Extras (any of Olives +3, Cheese +5). */
    private static String details(String sizeDefault) {
        return "{\"id\":\"4\",\"name\":\"Pizza\",\"photo\":\"\",\"price\":\"35\",\"currency\":\"SAR\",\"vendor_id\":\"2\","
                + "\"vendorName\":\"Pizza Place\",\"options\":["
                + "{\"option_type_id\":\"2\",\"option_type_name\":\"Size\",\"isRequired\":\"1\",\"isMultChoice\":\"0\",\"option_type_list\":["
                + "{\"id\":\"3\",\"name\":\"Medium\",\"price_added\":\"0\",\"isDefault\":\"" + sizeDefault + "\"},"
                + "{\"id\":\"4\",\"name\":\"Large\",\"price_added\":\"10\",\"isDefault\":\"0\"}]},"
                + "{\"option_type_id\":\"3\",\"option_type_name\":\"Extras\",\"isRequired\":\"0\",\"isMultChoice\":\"1\",\"option_type_list\":["
                + "{\"id\":\"5\",\"name\":\"Olives\",\"price_added\":\"3\",\"isDefault\":\"0\"},"
                + "{\"id\":\"7\",\"name\":\"Cheese\",\"price_added\":\"5\",\"isDefault\":\"0\"}]}]}";
    }

    // --- the app's side ---

    private MainActivity main() {
        new mSharedPreferences().saveLookUpData(app, new Gson().fromJson(LOOKUP, LookUpData.class));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.awaitCalls();
        return main;
    }

    private SubCategoryProductDetailsActivity details(Intent intent) {
        SubCategoryProductDetailsActivity activity = Robolectric.buildActivity(SubCategoryProductDetailsActivity.class, intent).setup().get();
        TestSupport.awaitCalls();
        return activity;
    }

    private Intent detailsOf(String productId) {
        return new Intent(app, SubCategoryProductDetailsActivity.class).putExtra("product_id", productId);
    }

    private JsonObject last(String method) {
        synchronized (calls) {
            for (int i = calls.size() - 1; i >= 0; i--) {
                if (calls.get(i)[0].equals(method)) return JsonParser.parseString(calls.get(i)[1]).getAsJsonObject();
            }
        }
        return null;
    }

    private static void login() {
        Customer user = new Customer();
        user.setToken("tok7");
        Session.getInstanse().loginUser(user);
    }

    private static void tap(View view) {
        view.performClick();
        TestSupport.awaitCalls();
    }

    private static void enter(Activity activity, int id, String text) {
        EditText box = activity.findViewById(id);
        box.setText(text);
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        TestSupport.awaitCalls();
    }

    private static Fragment shown(Activity activity) {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.home);
    }

    private static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static View row(Activity activity, int id, int position) {
        return list(activity, id).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int drawn(View image) {
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    private static String startedProduct(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubCategoryProductDetailsActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("product_id");
    }

    /** The radio button or check box of an option, by its label. */
    private static CompoundButton option(View view, String label) {
        if (view instanceof CompoundButton && ((CompoundButton) view).getText().toString().equals(label)) return (CompoundButton) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CompoundButton found = option(((ViewGroup) view).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    // --- one test a job ---

    @Test
    public void homeSearchShowsTheMatchingProductsAndItsToolbarWorks() {
        MainActivity main = main();
        answers.put("searchProductsApi", "[" + product("1", "1", 0) + "," + product("2", "1", 0) + "]");
        enter(main, R.id.ed_search, "pizza");
        assertTrue(shown(main) instanceof HomeSerachResultsFragment);
        assertEquals("pizza", last("searchProductsApi").get("text").getAsString());
        assertEquals("pizza", text(main, R.id.ed_search));
        assertEquals(2, list(main, R.id.results_recycle).getAdapter().getItemCount());

        tap(row(main, R.id.results_recycle, 1));
        assertEquals("2", startedProduct(main));

        answers.put("searchProductsApi", "[]");
        enter(main, R.id.ed_search, "nothing");
        assertEquals("nothing", last("searchProductsApi").get("text").getAsString());
        assertEquals(0, list(main, R.id.results_recycle).getAdapter().getItemCount());
        assertEquals(app.getString(R.string.no_products), ShadowToast.getTextOfLatestToast());

        tap(main.findViewById(R.id.img_categories));
        assertTrue(shown(main) instanceof MainCategoriesFragment);
        tap(main.findViewById(R.id.img_back));
        assertTrue(shown(main) instanceof HomeSerachResultsFragment);
    }

    @Test
    public void mainCategoriesOpenSubcategoriesStoresAndProductSearch() {
        MainActivity main = main();
        tap(main.findViewById(R.id.img_categories));
        assertTrue(shown(main) instanceof MainCategoriesFragment);
        assertEquals(1, list(main, R.id.main_categories_recycle).getAdapter().getItemCount());
        assertEquals("0", text(main, R.id.tv_count));

        tap(row(main, R.id.main_categories_recycle, 0));
        assertTrue(shown(main) instanceof SubCategoriesFragment);
        assertEquals("Food", text(main, R.id.tv_main_category));
        main.onBackPressed();
        TestSupport.awaitCalls();

        tap(main.findViewById(R.id.img_shop));
        assertTrue(shown(main) instanceof StoresFragment);
        main.onBackPressed();
        TestSupport.awaitCalls();

        answers.put("searchProductsApi", "[" + product("1", "1", 0) + "]");
        enter(main, R.id.ed_search, "apple");
        assertTrue(shown(main) instanceof HomeSerachResultsFragment);
        assertEquals("apple", last("searchProductsApi").get("text").getAsString());
    }

    @Test
    public void subcategoriesSearchWithFilter4AndOpenTheirProducts() {
        MainActivity main = main();
        tap(main.findViewById(R.id.img_categories));
        tap(row(main, R.id.main_categories_recycle, 0));
        assertEquals(1, list(main, R.id.sub_categories_recycle).getAdapter().getItemCount());

        answers.put("searchSubCategorysApi", "[{\"id\":\"12\",\"name\":\"Pasta\"},{\"id\":\"13\",\"name\":\"Pies\"}]");
        enter(main, R.id.ed_search, "p");
        JsonObject sent = last("searchSubCategorysApi");
        assertEquals("4", sent.get("filter").getAsString());
        assertEquals("1", sent.get("category_id").getAsString());
        assertEquals(2, list(main, R.id.sub_categories_recycle).getAdapter().getItemCount());

        answers.put("viewProducts", "[" + product("8", "3", 0) + "]");
        tap(row(main, R.id.sub_categories_recycle, 1));
        assertTrue(shown(main) instanceof SubCategoryProductsFragment);
        assertEquals("13", last("viewProducts").get("id").getAsString());
        assertEquals(1, list(main, R.id.results_recycle).getAdapter().getItemCount());
        tap(row(main, R.id.results_recycle, 0));
        assertEquals("8", startedProduct(main));
    }

    @Test
    public void storesListSearchRefreshAndSellerPage() {
        MainActivity main = main();
        answers.put("stores", "[{\"id\":\"1\",\"name\":\"Grocer\"},{\"id\":\"2\",\"name\":\"Pizza Place\"}]");
        tap(main.findViewById(R.id.img_shop));
        assertEquals(2, list(main, R.id.stores_recycle).getAdapter().getItemCount());

        answers.put("searchStoresApi", "[{\"id\":\"2\",\"name\":\"Pizza Place\"}]");
        enter(main, R.id.ed_search, "pi");
        assertEquals("1", last("searchStoresApi").get("filter").getAsString());
        assertEquals(1, list(main, R.id.stores_recycle).getAdapter().getItemCount());
        ((StoresFragment) shown(main)).onRefresh();
        TestSupport.awaitCalls();
        assertEquals("", text(main, R.id.ed_search));
        assertEquals(2, list(main, R.id.stores_recycle).getAdapter().getItemCount());

        // The basket needs a login, then refuses an empty cart.
        tap(main.findViewById(R.id.img_basket));
        assertEquals("الرجاء تسجيل الدخول أولا", ShadowToast.getTextOfLatestToast());
        login();
        tap(main.findViewById(R.id.img_basket));
        assertEquals(EMPTY_CART, ShadowToast.getTextOfLatestToast());

        answers.put("viewSellerProducts", "{\"name\":\"Pizza Place\",\"products\":[" + product("4", "2", 0) + "," + product("5", "2", 0) + "]}");
        tap(row(main, R.id.stores_recycle, 1));
        assertTrue(shown(main) instanceof SellerDetailsFragment);
        assertEquals("2", last("viewSellerProducts").get("vendor_id").getAsString());
        assertEquals("Pizza Place", text(main, R.id.tv_main_category));
        assertEquals(2, list(main, R.id.sub_categories_recycle).getAdapter().getItemCount());
        tap(row(main, R.id.sub_categories_recycle, 1));
        assertEquals("5", startedProduct(main));

        answers.put("addToFavorites", "null");
        View heart = row(main, R.id.sub_categories_recycle, 0).findViewById(R.id.img_fav);
        tap(heart);
        assertEquals("4", last("addToFavorites").get("product_id").getAsString());
        assertEquals(R.drawable.ic_favorite, drawn(row(main, R.id.sub_categories_recycle, 0).findViewById(R.id.img_fav)));
    }

    @Test
    public void productDetailsShowOptionsPricesAndFillTheCart() {
        answers.put("viewProductDetails", details("1"));
        SubCategoryProductDetailsActivity page = details(detailsOf("4"));
        assertEquals("4", last("viewProductDetails").get("product_id").getAsString());
        assertEquals("Pizza", text(page, R.id.tv_name));
        assertEquals("Pizza Place", text(page, R.id.tv_vendor_name));
        View options = page.findViewById(R.id.options_linear);
        assertTrue(option(options, "Medium").isChecked());
        assertEquals("35.0 SAR", text(page, R.id.tv_price));

        // price_added of every chosen option is added; one radio of a group at a time.
        option(options, "Large (+10)").performClick();
        assertFalse(option(options, "Medium").isChecked());
        option(options, "Olives (+3)").performClick();
        option(options, "Cheese (+5)").performClick();
        option(options, "Cheese (+5)").performClick();
        assertEquals("48.0 SAR", text(page, R.id.tv_price));
        tap(page.findViewById(R.id.tv_plus));
        assertEquals("2", text(page, R.id.tv_quantity));
        assertEquals("96.0 SAR", text(page, R.id.tv_price));

        tap(page.findViewById(R.id.btn_add_to_cart));
        assertEquals(app.getString(R.string.added_to_cart), ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
        mSharedPreferences cart = new mSharedPreferences();
        CartModel line = cart.getOrders(app).get(0);
        assertEquals(2, line.getQuantity());
        assertEquals(96f, cart.getTotalPrice(app), 0);
        assertEquals("2", cart.getVendorId(app));
        assertEquals("[{\"product_id\":\"4\",\"quantity\":2,\"options\":[{\"type_id\":\"2\",\"type_list_id\":\"4\"},"
                + "{\"type_id\":\"3\",\"type_list_id\":\"5\"}]}]", new Gson().toJson(cart.getOrderObject(app).getCart()));
    }

    // --- the rules these rest on ---

    @Test
    public void aRequiredGroupLeftEmptyAndAnotherVendorsProductAreRefused() {
        answers.put("viewProductDetails", details("0"));
        SubCategoryProductDetailsActivity page = details(detailsOf("4"));
        assertEquals("35.0 SAR", text(page, R.id.tv_price));
        tap(page.findViewById(R.id.btn_add_to_cart));
        assertEquals(app.getString(R.string.choose_option, "Size"), ShadowToast.getTextOfLatestToast());
        assertEquals(0, new mSharedPreferences().getOrders(app).size());

        new mSharedPreferences().addToCart(app, new CartModel("Apples", 1, "SAR", 12f), new AddOrder("1", 1, new ArrayList<>()), "1");
        option(page.findViewById(R.id.options_linear), "Medium").performClick();
        tap(page.findViewById(R.id.btn_add_to_cart));
        assertEquals(app.getString(R.string.other_vendor), ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        assertEquals(1, new mSharedPreferences().getOrders(app).size());
        assertEquals("1", new mSharedPreferences().getVendorId(app));
    }

    @Test
    public void heartsNeedLoginAndRemovalAsksFirst() {
        MainActivity main = main();
        answers.put("searchProductsApi", "[" + product("1", "1", 0) + "," + product("2", "1", 1) + "]");
        enter(main, R.id.ed_search, "p");
        tap(row(main, R.id.results_recycle, 0).findViewById(R.id.img_fav));
        assertEquals("الرجاء تسجيل الدخول أولا", ShadowToast.getTextOfLatestToast());
        assertNull(last("addToFavorites"));

        login();
        answers.put("addToFavorites", "{\"status\":false,\"msg\":\"Not now\"}");
        tap(row(main, R.id.results_recycle, 0).findViewById(R.id.img_fav));
        assertEquals("Not now", ShadowToast.getTextOfLatestToast());
        assertEquals("tok7", last("addToFavorites").get("token").getAsString());
        assertEquals(R.drawable.ic_favorite_off, drawn(row(main, R.id.results_recycle, 0).findViewById(R.id.img_fav)));

        answers.put("removeFromFavorites", "null");
        tap(row(main, R.id.results_recycle, 1).findViewById(R.id.img_fav));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_no));
        assertNull(last("removeFromFavorites"));
        tap(row(main, R.id.results_recycle, 1).findViewById(R.id.img_fav));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes));
        assertEquals("2", last("removeFromFavorites").get("product_id").getAsString());
        assertEquals(R.drawable.ic_favorite_off, drawn(row(main, R.id.results_recycle, 1).findViewById(R.id.img_fav)));
    }

    @Test
    public void cartButtonsRefuseAnEmptyCartElseOpenTheOrderSteps() {
        MainActivity main = main();
        answers.put("searchProductsApi", "[]");
        enter(main, R.id.ed_search, "p");
        tap(main.findViewById(R.id.img_basket));
        assertEquals(EMPTY_CART, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        new mSharedPreferences().addToCart(app, new CartModel("Apples", 1, "SAR", 12f), new AddOrder("1", 1, new ArrayList<>()), "1");
        tap(main.findViewById(R.id.img_categories));
        assertEquals("1", text(main, R.id.tv_count));
        tap(main.findViewById(R.id.img_basket));
        assertEquals(OrderStepsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
