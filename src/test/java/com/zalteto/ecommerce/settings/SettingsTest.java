package com.zalteto.ecommerce.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalteto.ecommerce.Activity.MainActivity;
import com.zalteto.ecommerce.Activity.SubCategoryProductDetailsActivity;
import com.zalteto.ecommerce.Adapter.MessageAdapter;
import com.zalteto.ecommerce.DataBase.Session;
import com.zalteto.ecommerce.DataBase.mSharedPreferences;
import com.zalteto.ecommerce.Fragment.HomeSerachResultsFragment;
import com.zalteto.ecommerce.Fragment.MapForLocationFragment;
import com.zalteto.ecommerce.Fragment.SettingFragment;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Issue 6: the settings rows: address, chat, contact centre and privacy, common questions, favourites. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SettingsTest.Places.class)
public class SettingsTest {
    private static final String LOOKUP = "{\"2\":{\"value\":\"We keep your data safe.\"},"
            + "\"7\":{\"value\":\"How do I pay? Cash.\\nHow long is delivery? An hour.\"},"
            + "\"8\":{\"value\":\"Call 920000000.\"},\"6\":{\"value\":{\"homeView\":\"2\",\"ForProduct\":[],\"ForCompany\":[{"
            + "\"slider\":[],\"category\":[],\"banner1\":[],\"banner2\":[],\"main_section1\":[{\"title\":\"A\",\"list\":[]}],"
            + "\"main_section2\":[{\"title\":\"B\",\"list\":[]}],\"offers_section\":[{\"title\":\"C\",\"list\":[]}]}]}}}";

    /** The host's Geocoder, knowing the places a test gives it (and nothing else, as on this host). */
    @Implements(Geocoder.class)
    public static class Places {
        static final List<Address> known = new ArrayList<>();

        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            List<Address> found = new ArrayList<>();
            for (Address a : known) if (a.getFeatureName().equals(name)) found.add(a);
            return found;
        }

        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            List<Address> found = new ArrayList<>();
            for (Address a : known) if (a.getLatitude() == lat && a.getLongitude() == lng) found.add(a);
            return found;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();
    private final Map<String, String> replies = new HashMap<>();
    private final Map<String, JsonObject> sent = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public synchronized MockResponse dispatch(RecordedRequest request) {
                String method = request.getPath().substring(request.getPath().lastIndexOf('/') + 1);
                sent.put(method, JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject());
                String reply = replies.getOrDefault(method, "{\"status\":false,\"msg\":\"no answer\"}");
                return new MockResponse().setResponseCode(reply.startsWith("{\"msg\"") ? 401 : 200)
                        .setHeader("Content-Type", "application/json").setBody(reply);
            }
        });
        server.start();
        System.setProperty("api.base.url", server.url("/api/").toString());
        Session.getInstanse().loginUser(new Gson().fromJson("{\"id\":\"1\",\"token\":\"tok1\"}", Customer.class));
        new mSharedPreferences().saveLookUpData(app, new Gson().fromJson(LOOKUP, LookUpData.class));
        Places.known.clear();
        ok("viewUserData", "", "[{\"id\":\"1\",\"full_name\":\"Demo User\"}]");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void ok(String method, String msg, String data) {
        replies.put(method, "{\"status\":true,\"msg\":\"" + msg + "\",\"data\":" + data + "}");
    }

    private static void tap(View view) {
        view.performClick();
        TestSupport.awaitCalls();
    }

    /** MainActivity, its Settings tab, then the row rowId. */
    private MainActivity open(int rowId) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.awaitCalls();
        tap(main.findViewById(R.id.navigation_settings));
        tap(main.findViewById(rowId));
        return main;
    }

    private static Fragment shown(Activity activity) {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.home);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static View row(Activity activity, int recyclerId, int position) {
        return ((RecyclerView) activity.findViewById(recyclerId)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static int count(Activity activity, int recyclerId) {
        return ((RecyclerView) activity.findViewById(recyclerId)).getAdapter().getItemCount();
    }

    private static void enter(EditText field, String text) {
        field.setText(text);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        TestSupport.awaitCalls();
    }

    private static Address place(String name, double lat, double lng) {
        Address address = new Address(Locale.getDefault());
        address.setFeatureName(name);
        address.setAddressLine(0, name + ", Riyadh");
        address.setLatitude(lat);
        address.setLongitude(lng);
        return address;
    }

    @Test
    public void addressIsTheMapCentreMovedByASearchAndSavedAsTheUsersAddress() {
        Places.known.add(place("Olaya St", 24.69, 46.685));
        ok("saveAddress", "Address saved", "\"12\"");
        MainActivity main = open(R.id.tv_address);
        assertTrue(shown(main) instanceof MapForLocationFragment);
        assertEquals("0.0 ,0.0", text(main, R.id.ed_address));

        enter(main.findViewById(R.id.ed_search_address), "Olaya St");
        assertEquals("Olaya St, Riyadh", text(main, R.id.ed_address));
        tap(main.findViewById(R.id.img_save));
        JsonObject saved = sent.get("saveAddress");
        assertEquals("tok1", saved.get("token").getAsString());
        assertEquals(24.69, saved.get("lat").getAsDouble(), 1e-9);
        assertEquals(46.685, saved.get("lng").getAsDouble(), 1e-9);
        assertEquals("Olaya St, Riyadh", saved.get("address").getAsString());
        assertEquals("12", new mSharedPreferences().getAddressId(app));
        assertEquals("Address saved", ShadowToast.getTextOfLatestToast());

        tap(main.findViewById(R.id.img_back));
        assertTrue(shown(main) instanceof SettingFragment);
    }

    @Test
    public void anUnknownAddressOrARefusedSaveChangesNothing() {
        new mSharedPreferences().setAddressId(app, "5");
        MainActivity main = open(R.id.tv_address);
        enter(main.findViewById(R.id.ed_search_address), "Nowhere");
        assertEquals(app.getString(R.string.address_not_found), ShadowToast.getTextOfLatestToast());
        assertEquals("0.0 ,0.0", text(main, R.id.ed_address));

        // a tap on the map moves the centre there; the Geocoder knows no address for it
        main.findViewById(R.id.map).performClick();
        TestSupport.awaitCalls();
        replies.put("saveAddress", "{\"status\":false,\"msg\":\"Please choose a point on the map\"}");
        tap(main.findViewById(R.id.img_save));
        assertEquals("Please choose a point on the map", ShadowToast.getTextOfLatestToast());
        replies.put("saveAddress", "{\"msg\":\"Please log in first\"}");
        tap(main.findViewById(R.id.img_save));
        assertEquals("Please log in first", ShadowToast.getTextOfLatestToast());
        assertEquals("5", new mSharedPreferences().getAddressId(app));
    }

    @Test
    public void chatShowsTheUsersMessagesOwnOnTheRightWithAPhotoPerRun() {
        ok("viewChats", "", "[{\"msg\":\"Hello\",\"date\":\"19:40\",\"photo\":\"\",\"type\":\"received\"},"
                + "{\"msg\":\"How can we help?\",\"date\":\"19:40\",\"photo\":\"\",\"type\":\"received\"},"
                + "{\"msg\":\"My order is late\",\"date\":\"19:42\",\"photo\":\"\",\"type\":\"sent\"}]");
        MainActivity main = open(R.id.tv_chat);
        assertEquals("tok1", sent.get("viewChats").get("token").getAsString());
        RecyclerView chats = main.findViewById(R.id.chats_recycle);
        assertEquals(3, chats.getAdapter().getItemCount());
        int[] sides = {MessageAdapter.MSG_TYPE_LEFT, MessageAdapter.MSG_TYPE_LEFT, MessageAdapter.MSG_TYPE_RIGHT};
        int[] photos = {View.VISIBLE, View.INVISIBLE, View.VISIBLE};
        for (int i = 0; i < 3; i++) {
            assertEquals(sides[i], chats.getAdapter().getItemViewType(i));
            assertEquals(photos[i], row(main, R.id.chats_recycle, i).findViewById(R.id.img_profile).getVisibility());
        }
        assertEquals("My order is late", text(row(main, R.id.chats_recycle, 2), R.id.tv_msg));
        assertEquals("19:42", text(row(main, R.id.chats_recycle, 2), R.id.tv_time));
    }

    @Test
    public void contactCentreAndPrivacyShowTheirLookupTexts() {
        MainActivity main = open(R.id.tv_contact_center);
        assertEquals("Call 920000000.", text(main, R.id.tv_text));
        tap(main.findViewById(R.id.img_back));
        tap(main.findViewById(R.id.tv_privacy));
        assertEquals("We keep your data safe.", text(main, R.id.tv_text));
    }

    @Test
    public void commonQuestionsAreTheLookupsLinesEachAQuestionWithItsAnswer() {
        MainActivity main = open(R.id.tv_common_questions);
        assertEquals(2, count(main, R.id.recycle_common_questions));
        assertEquals("How long is delivery? An hour.", ((TextView) row(main, R.id.recycle_common_questions, 1)).getText().toString());

        // The toolbar works as on the other screens: an empty basket only says so, Enter searches.
        tap(main.findViewById(R.id.img_basket));
        assertEquals("السلة فارغة", ShadowToast.getTextOfLatestToast());
        ok("searchProductsApi", "", "[" + product("1") + "]");
        enter(main.findViewById(R.id.ed_search), "pizza");
        assertTrue(shown(main) instanceof HomeSerachResultsFragment);
    }

    private static final String FAVORITES = "[" + product("1") + "," + product("2") + "]";

    private static String product(String id) {
        return "{\"id\":\"" + id + "\",\"name\":\"Product " + id + "\",\"vendorName\":\"Vendor\",\"photo\":\"\","
                + "\"price\":\"10\",\"currency\":\"SAR\",\"avg\":\"4\",\"isFavorite\":1,\"type\":\"product\"}";
    }

    @Test
    public void favouritesOpenTheProductAndTheHeartRemovesOneAfterTheConfirm() {
        ok("viewFavorites", "", FAVORITES);
        ok("removeFromFavorites", "Product 2 removed from your favourites", "null");
        MainActivity main = open(R.id.tv_favorite);
        assertEquals("tok1", sent.get("viewFavorites").get("token").getAsString());
        assertEquals(2, count(main, R.id.fav_products_recycle));
        assertEquals("Product 2", text(row(main, R.id.fav_products_recycle, 1), R.id.tv_desc));

        tap(row(main, R.id.fav_products_recycle, 0));
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(SubCategoryProductDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1", details.getStringExtra("product_id"));

        tap(row(main, R.id.fav_products_recycle, 1).findViewById(R.id.img_fav));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes));
        assertEquals("2", sent.get("removeFromFavorites").get("product_id").getAsString());
        assertEquals(1, count(main, R.id.fav_products_recycle));
        assertEquals("Product 1", text(row(main, R.id.fav_products_recycle, 0), R.id.tv_desc));
        assertEquals("Product 2 removed from your favourites", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFavouriteStaysWhenTheUserSaysNoOrTheServerRefuses() {
        ok("viewFavorites", "", FAVORITES);
        MainActivity main = open(R.id.tv_favorite);
        tap(row(main, R.id.fav_products_recycle, 0).findViewById(R.id.img_fav));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_no));
        assertNull(sent.get("removeFromFavorites"));

        replies.put("removeFromFavorites", "{\"status\":false,\"msg\":\"Product not found\"}");
        tap(row(main, R.id.fav_products_recycle, 0).findViewById(R.id.img_fav));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes));
        assertEquals("Product not found", ShadowToast.getTextOfLatestToast());
        assertEquals(2, count(main, R.id.fav_products_recycle));
    }

    @Test
    public void aGuestIsAskedToLogInAndNothingIsAsked() {
        Session.getInstanse().logout();
        for (int rowId : new int[]{R.id.tv_favorite, R.id.tv_chat}) {
            ShadowToast.reset();
            open(rowId);
            assertEquals("الرجاء تسجيل الدخول أولا", ShadowToast.getTextOfLatestToast());
        }
        MainActivity main = open(R.id.tv_address);
        ShadowToast.reset();
        tap(main.findViewById(R.id.img_save));
        assertEquals("الرجاء تسجيل الدخول أولا", ShadowToast.getTextOfLatestToast());
        assertNull(sent.get("viewFavorites"));
        assertNull(sent.get("viewChats"));
        assertNull(sent.get("saveAddress"));
    }
}
