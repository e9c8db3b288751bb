/*
 * Drives the browsing screens under Robolectric against the mock server of the Shop rule. Each
 * test sets the reply a server method should give, acts through TestSupport helpers that wait for
 * the app's calls, then checks the screen and the JSON body the app sent, read back with
 * shop.last. Screens under MainActivity start from lookup data saved just before the activity is
 * built. Product details open from a product_id extra and load through viewProductDetails. The
 * cart lives in the app's shared preferences and is read back through mSharedPreferences.
 */
package com.zalteto.ecommerce.browse;

import static com.zalteto.ecommerce.Shop.product;
import static com.zalteto.ecommerce.TestSupport.addApplesToCart;
import static com.zalteto.ecommerce.TestSupport.count;
import static com.zalteto.ecommerce.TestSupport.drawn;
import static com.zalteto.ecommerce.TestSupport.enter;
import static com.zalteto.ecommerce.TestSupport.heart;
import static com.zalteto.ecommerce.TestSupport.logIn;
import static com.zalteto.ecommerce.TestSupport.photoWidthAfterRebinding;
import static com.zalteto.ecommerce.TestSupport.row;
import static com.zalteto.ecommerce.TestSupport.saveLookUp;
import static com.zalteto.ecommerce.TestSupport.shown;
import static com.zalteto.ecommerce.TestSupport.started;
import static com.zalteto.ecommerce.TestSupport.startedProduct;
import static com.zalteto.ecommerce.TestSupport.tap;
import static com.zalteto.ecommerce.TestSupport.tapInDialog;
import static com.zalteto.ecommerce.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zalteto.ecommerce.Activity.MainActivity;
import com.zalteto.ecommerce.Activity.OrderStepsActivity;
import com.zalteto.ecommerce.Activity.SubCategoryProductDetailsActivity;
import com.zalteto.ecommerce.DataBase.mSharedPreferences;
import com.zalteto.ecommerce.Fragment.HomeSerachResultsFragment;
import com.zalteto.ecommerce.Fragment.MainCategoriesFragment;
import com.zalteto.ecommerce.Fragment.SellerDetailsFragment;
import com.zalteto.ecommerce.Fragment.StoresFragment;
import com.zalteto.ecommerce.Fragment.SubCategoriesFragment;
import com.zalteto.ecommerce.Fragment.SubCategoryProductsFragment;
import com.zalteto.ecommerce.Module.CartModel;
import com.zalteto.ecommerce.R;
import com.zalteto.ecommerce.Shop;
import com.zalteto.ecommerce.TestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Product search, categories and subcategories, stores and sellers, product details into the cart, cart buttons. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    /**
     * Compared literally with the latest toast, so it must match the app's own text for a basket
     * tap with no cart lines.
     */
    private static final String EMPTY_CART = "السلة فارغة";
    /**
     * Before each test the rule starts the server and points api.base.url at it; activities opened
     * through shop.start are paused, stopped and destroyed after the test.
     */
    @Rule
    public final Shop shop = new Shop();
    /**
     * Source of intents, string resources and the context the cart preferences are read with.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    // --- data ---

    /** Home view "1" with one category, Food, whose one subcategory is Pizza. */
    private static final String LOOKUP = "{\"6\":{\"value\":{\"homeView\":\"1\",\"ForCompany\":[],\"ForProduct\":[{"
            + "\"slider\":[{\"id\":\"1\",\"photo\":\"\",\"type\":\"product\",\"type_val\":\"1\"}],"
            + "\"category\":[{\"main_category\":{\"category_id\":\"1\",\"category_name\":\"Food\",\"category_photo\":\"\","
            + "\"sub_categories\":[{\"id\":\"11\",\"name\":\"Pizza\",\"photo\":\"\"}]}}],"
            + "\"banner1\":[],\"banner2\":[],\"simelar_products\":[],\"main_section1\":" + Shop.section("t") + ","
            + "\"main_section2\":" + Shop.section("t") + ",\"offers_section\":" + Shop.section("t") + "}]}}}";

    /** Pizza of vendor "2": Size (required, one of Medium by default or Large +10), Extras (any of Olives +3, Cheese +5). */
    private static String details(String sizeDefault) {
        // Base price 35; Size is required and single choice, Extras optional and multi choice.
        // sizeDefault "1" preselects Medium, "0" leaves Size empty so the required-group check can
        // refuse. Example: Large (+10) and Olives (+3) make 35 + 10 + 3 = 48.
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
        // Saved before the activity is built, so MainActivity finds the Food category and its
        // Pizza subcategory already stored, as after the app's start.
        saveLookUp(LOOKUP);
        // A null intent builds MainActivity with its default one; start also waits for the calls
        // it makes.
        return shop.start(MainActivity.class, null);
    }

    private SubCategoryProductDetailsActivity openDetails(String productId) {
        // The page sends this product_id in its viewProductDetails call, so each test sets that
        // reply before opening it; start waits for the call and its answer.
        return shop.start(SubCategoryProductDetailsActivity.class,
                new Intent(app, SubCategoryProductDetailsActivity.class).putExtra("product_id", productId));
    }

    /** The radio button or check box of an option, by its label. */
    private static CompoundButton option(View view, String label) {
        // Depth-first search that returns the first CompoundButton whose whole text equals label.
        // Priced choices carry a suffix, as "Large (+10)", while a choice adding 0 reads plainly,
        // as "Medium".
        if (view instanceof CompoundButton && ((CompoundButton) view).getText().toString().equals(label)) return (CompoundButton) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Null means no match below this child; on a wrong label the whole search returns
                // null and the caller's isChecked or performClick throws.
                CompoundButton found = option(((ViewGroup) view).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    // --- tests ---

    @Test
    public void homeSearchShowsTheMatchingProductsAndItsToolbarWorks() {
        MainActivity main = main();
        // Set before enter, because enter presses Enter and waits for the search call; that call's
        // body carries the typed text.
        shop.ok("searchProductsApi", "", "[" + product("1", 0) + "," + product("2", 0) + "]");
        enter(main, R.id.ed_search, "pizza");
        // Results replace whatever fragment the R.id.home container showed.
        assertTrue(shown(main, R.id.home) instanceof HomeSerachResultsFragment);
        assertEquals("pizza", shop.last("searchProductsApi").get("text").getAsString());
        assertEquals("pizza", text(main, R.id.ed_search));
        assertEquals(2, count(main, R.id.results_recycle));

        // Row 1 is the second product of the reply, so the details page opens with product_id "2".
        tap(row(main, R.id.results_recycle, 1));
        assertEquals("2", startedProduct(main));

        // A new reply for the same method replaces the old one, so from here every search returns
        // an empty list.
        shop.ok("searchProductsApi", "", "[]");
        enter(main, R.id.ed_search, "nothing");
        assertEquals("nothing", shop.last("searchProductsApi").get("text").getAsString());
        assertEquals(0, count(main, R.id.results_recycle));
        assertEquals(app.getString(R.string.no_products), ShadowToast.getTextOfLatestToast());

        tap(main, R.id.img_categories);
        assertTrue(shown(main, R.id.home) instanceof MainCategoriesFragment);
        // Back from the categories screen returns to the search results, not to home.
        tap(main, R.id.img_back);
        assertTrue(shown(main, R.id.home) instanceof HomeSerachResultsFragment);

        // Scrolling reuses rows: a photo that comes late doesn't replace the newer one.
        shop.ok("searchProductsApi", "", "[" + shop.withPhoto(product("1", 0), 20, true) + ","
                + shop.withPhoto(product("2", 0), 30, false) + "]");
        enter(main, R.id.ed_search, "fruit");
        // Row position 0 asks for a 20-pixel photo the server sends a second late; position 1 asks
        // for a 30-pixel one at once. Getting 30 means the late photo never replaced the newer one
        // in the reused row.
        assertEquals(30, photoWidthAfterRebinding(main.findViewById(R.id.results_recycle), R.id.img_product));
    }

    @Test
    public void mainCategoriesListOpensStoresAndProductSearch() {
        MainActivity main = main();
        tap(main, R.id.img_categories);
        assertTrue(shown(main, R.id.home) instanceof MainCategoriesFragment);
        // One row, the single Food category of LOOKUP; the count reads "0" as nothing is in the
        // cart.
        assertEquals(1, count(main, R.id.main_categories_recycle));
        assertEquals("0", text(main, R.id.tv_count));

        tap(main, R.id.img_shop);
        assertTrue(shown(main, R.id.home) instanceof StoresFragment);
        // onBackPressed does not go through tap, so the wait for calls is explicit on the next
        // line.
        main.onBackPressed();
        TestSupport.awaitCalls();

        shop.ok("searchProductsApi", "", "[" + product("1", 0) + "]");
        enter(main, R.id.ed_search, "apple");
        assertTrue(shown(main, R.id.home) instanceof HomeSerachResultsFragment);
        assertEquals("apple", shop.last("searchProductsApi").get("text").getAsString());
    }

    @Test
    public void aMainCategoryOpensItsSubcategoriesWhichSearchWithFilter4AndOpenTheirProducts() {
        MainActivity main = main();
        tap(main, R.id.img_categories);
        // Row 0 is Food; its subcategory list starts from LOOKUP with the one Pizza entry.
        tap(row(main, R.id.main_categories_recycle, 0));
        assertTrue(shown(main, R.id.home) instanceof SubCategoriesFragment);
        assertEquals("Food", text(main, R.id.tv_main_category));
        assertEquals(1, count(main, R.id.sub_categories_recycle));

        shop.ok("searchSubCategorysApi", "", "[{\"id\":\"12\",\"name\":\"Pasta\"},{\"id\":\"13\",\"name\":\"Pies\"}]");
        enter(main, R.id.ed_search, "p");
        JsonObject sent = shop.last("searchSubCategorysApi");
        // Subcategory searches send filter "4" with the id "1" of the Food category they belong
        // to.
        assertEquals("4", sent.get("filter").getAsString());
        assertEquals("1", sent.get("category_id").getAsString());
        assertEquals(2, count(main, R.id.sub_categories_recycle));

        shop.ok("viewProducts", "", "[" + product("8", 0) + "]");
        // Row 1 is Pies, so its id "13" is what viewProducts receives.
        tap(row(main, R.id.sub_categories_recycle, 1));
        assertTrue(shown(main, R.id.home) instanceof SubCategoryProductsFragment);
        assertEquals("13", shop.last("viewProducts").get("id").getAsString());
        assertEquals(1, count(main, R.id.results_recycle));
        tap(row(main, R.id.results_recycle, 0));
        assertEquals("8", startedProduct(main));
    }

    @Test
    public void storesListSearchRefreshAndSellerPage() {
        MainActivity main = main();
        shop.ok("stores", "", "[{\"id\":\"1\",\"name\":\"Grocer\"},{\"id\":\"2\",\"name\":\"Pizza Place\"}]");
        tap(main, R.id.img_shop);
        assertEquals(2, count(main, R.id.stores_recycle));

        shop.ok("searchStoresApi", "", "[{\"id\":\"2\",\"name\":\"Pizza Place\"}]");
        enter(main, R.id.ed_search, "pi");
        // Store searches send filter "1".
        assertEquals("1", shop.last("searchStoresApi").get("filter").getAsString());
        assertEquals(1, count(main, R.id.stores_recycle));
        SwipeRefreshLayout pulled = main.findViewById(R.id.swipe_container);
        // Sets the spinner as a pull would, then calls onRefresh directly; the fragment must clear
        // the search box, reload all stores (the "stores" reply still holds two) and stop the
        // spinner.
        pulled.setRefreshing(true);
        ((StoresFragment) shown(main, R.id.home)).onRefresh();
        TestSupport.awaitCalls();
        assertFalse(pulled.isRefreshing());
        assertEquals("", text(main, R.id.ed_search));
        assertEquals(2, count(main, R.id.stores_recycle));

        // The basket needs a login, then refuses an empty cart.
        tap(main, R.id.img_basket);
        // Without a login the basket shows this toast and goes no further; after logIn the
        // empty-cart check is reached.
        assertEquals("الرجاء تسجيل الدخول أولا", ShadowToast.getTextOfLatestToast());
        logIn("tok7");
        tap(main, R.id.img_basket);
        assertEquals(EMPTY_CART, ShadowToast.getTextOfLatestToast());

        // The seller reply holds the name shown as the title and the products listed in
        // sub_categories_recycle.
        shop.ok("viewSellerProducts", "", "{\"name\":\"Pizza Place\",\"products\":[" + product("4", 0) + "," + product("5", 0) + "]}");
        tap(row(main, R.id.stores_recycle, 1));
        assertTrue(shown(main, R.id.home) instanceof SellerDetailsFragment);
        assertEquals("2", shop.last("viewSellerProducts").get("vendor_id").getAsString());
        assertEquals("Pizza Place", text(main, R.id.tv_main_category));
        assertEquals(2, count(main, R.id.sub_categories_recycle));
        tap(row(main, R.id.sub_categories_recycle, 1));
        assertEquals("5", startedProduct(main));

        shop.ok("addToFavorites", "", "null");
        // Product 4 is not a favourite (0), so its heart sends addToFavorites; after the true
        // status the icon turns to ic_favorite.
        tap(heart(main, R.id.sub_categories_recycle, 0));
        assertEquals("4", shop.last("addToFavorites").get("product_id").getAsString());
        assertEquals(R.drawable.ic_favorite, drawn(heart(main, R.id.sub_categories_recycle, 0)));
    }

    @Test
    public void productDetailsShowOptionsPricesAndFillTheCart() {
        // With Medium preselected and adding 0, the shown price is the base 35.0.
        shop.ok("viewProductDetails", "", details("1"));
        SubCategoryProductDetailsActivity page = openDetails("4");
        assertEquals("4", shop.last("viewProductDetails").get("product_id").getAsString());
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
        // A second tap unchecks Cheese, so only Large and Olives add: 35 + 10 + 3 = 48.
        option(options, "Cheese (+5)").performClick();
        assertEquals("48.0 SAR", text(page, R.id.tv_price));
        tap(page, R.id.tv_plus);
        assertEquals("2", text(page, R.id.tv_quantity));
        // The price follows the quantity: 48 × 2 = 96.
        assertEquals("96.0 SAR", text(page, R.id.tv_price));

        tap(page, R.id.btn_add_to_cart);
        assertEquals(app.getString(R.string.added_to_cart), ShadowToast.getTextOfLatestToast());
        // A successful add closes the details page.
        assertTrue(page.isFinishing());
        mSharedPreferences cart = new mSharedPreferences();
        CartModel line = cart.getOrders(app).get(0);
        assertEquals(2, line.getQuantity());
        assertEquals(96f, cart.getTotalPrice(app), 0);
        assertEquals("2", cart.getVendorId(app));
        // Each chosen choice is stored as its group id and choice id: Size to Large (4), Extras to
        // Olives (5); the unchecked Cheese is left out.
        assertEquals("[{\"product_id\":\"4\",\"quantity\":2,\"options\":[{\"type_id\":\"2\",\"type_list_id\":\"4\"},"
                + "{\"type_id\":\"3\",\"type_list_id\":\"5\"}]}]", new Gson().toJson(cart.getOrderObject(app).getCart()));
    }

    // --- rules and error paths ---

    @Test
    public void aRequiredGroupLeftEmptyAndAnotherVendorsProductAreRefused() {
        // No Size choice is preselected here, yet the price still shows the base 35.0.
        shop.ok("viewProductDetails", "", details("0"));
        SubCategoryProductDetailsActivity page = openDetails("4");
        assertEquals("35.0 SAR", text(page, R.id.tv_price));
        tap(page, R.id.btn_add_to_cart);
        // The refusal names the required group left empty.
        assertEquals(app.getString(R.string.choose_option, "Size"), ShadowToast.getTextOfLatestToast());
        assertEquals(0, new mSharedPreferences().getOrders(app).size());

        // The cart now holds vendor "1", while this pizza belongs to vendor "2".
        addApplesToCart(1, 12f);
        // Choosing Medium passes the required-group check, so only the vendor rule can refuse.
        option(page.findViewById(R.id.options_linear), "Medium").performClick();
        tap(page, R.id.btn_add_to_cart);
        assertEquals(app.getString(R.string.other_vendor), ShadowToast.getTextOfLatestToast());
        // On refusal the page stays open and the cart keeps its one line of vendor "1".
        assertFalse(page.isFinishing());
        assertEquals(1, new mSharedPreferences().getOrders(app).size());
        assertEquals("1", new mSharedPreferences().getVendorId(app));
    }

    @Test
    public void heartsNeedLoginAndRemovalAsksFirst() {
        MainActivity main = main();
        // Product 1 is not a favourite, product 2 is (isFavorite 1), so their hearts add and
        // remove.
        shop.ok("searchProductsApi", "", "[" + product("1", 0) + "," + product("2", 1) + "]");
        enter(main, R.id.ed_search, "p");
        tap(heart(main, R.id.results_recycle, 0));
        assertEquals("الرجاء تسجيل الدخول أولا", ShadowToast.getTextOfLatestToast());
        // Null means no addToFavorites call reached the server.
        assertNull(shop.last("addToFavorites"));

        logIn("tok7");
        // A false status shows its msg as a toast and leaves the heart off.
        shop.refuse("addToFavorites", "Not now");
        tap(heart(main, R.id.results_recycle, 0));
        assertEquals("Not now", ShadowToast.getTextOfLatestToast());
        // The token given to logIn travels in the favourite call's body.
        assertEquals("tok7", shop.last("addToFavorites").get("token").getAsString());
        assertEquals(R.drawable.ic_favorite_off, drawn(heart(main, R.id.results_recycle, 0)));

        shop.ok("removeFromFavorites", "", "null");
        tap(heart(main, R.id.results_recycle, 1));
        // Removing asks first; No sends nothing.
        tapInDialog(R.id.btn_no);
        assertNull(shop.last("removeFromFavorites"));
        tap(heart(main, R.id.results_recycle, 1));
        tapInDialog(R.id.btn_yes);
        assertEquals("2", shop.last("removeFromFavorites").get("product_id").getAsString());
        // After Yes the call carries product "2" and its heart turns off.
        assertEquals(R.drawable.ic_favorite_off, drawn(heart(main, R.id.results_recycle, 1)));
    }

    @Test
    public void cartButtonsRefuseAnEmptyCartElseOpenTheOrderSteps() {
        MainActivity main = main();
        shop.ok("searchProductsApi", "", "[]");
        enter(main, R.id.ed_search, "p");
        tap(main, R.id.img_basket);
        assertEquals(EMPTY_CART, ShadowToast.getTextOfLatestToast());
        // With an empty cart the basket opens no activity.
        assertNull(shadowOf(main).getNextStartedActivity());

        addApplesToCart(1, 12f);
        tap(main, R.id.img_categories);
        // The categories screen shows the number of cart lines, one after the apples were added.
        assertEquals("1", text(main, R.id.tv_count));
        tap(main, R.id.img_basket);
        // With a line in the cart the basket opens the order steps.
        assertEquals(OrderStepsActivity.class.getName(), started(main));
    }
}
