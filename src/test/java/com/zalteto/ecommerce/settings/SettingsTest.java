/*
 * Runs the settings rows of MainActivity under Robolectric: each test opens the Settings tab and
 * one row, queues replies on the Shop rule and checks what the screen shows and what request it
 * sent. Geocoder is replaced by the Places shadow, whose static list each test fills with the
 * places it needs. setUp logs in, stores the lookup texts that the contact, privacy and questions
 * screens show, empties the place list and queues a viewUserData reply.
 */
package com.zalteto.ecommerce.settings;

import static com.zalteto.ecommerce.Shop.product;
import static com.zalteto.ecommerce.TestSupport.count;
import static com.zalteto.ecommerce.TestSupport.enter;
import static com.zalteto.ecommerce.TestSupport.heart;
import static com.zalteto.ecommerce.TestSupport.logIn;
import static com.zalteto.ecommerce.TestSupport.row;
import static com.zalteto.ecommerce.TestSupport.saveLookUp;
import static com.zalteto.ecommerce.TestSupport.shown;
import static com.zalteto.ecommerce.TestSupport.startedProduct;
import static com.zalteto.ecommerce.TestSupport.tap;
import static com.zalteto.ecommerce.TestSupport.tapInDialog;
import static com.zalteto.ecommerce.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.location.Address;
import android.location.Geocoder;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalteto.ecommerce.Activity.MainActivity;
import com.zalteto.ecommerce.Adapter.MessageAdapter;
import com.zalteto.ecommerce.DataBase.Session;
import com.zalteto.ecommerce.DataBase.mSharedPreferences;
import com.zalteto.ecommerce.Fragment.MapForLocationFragment;
import com.zalteto.ecommerce.Fragment.SettingFragment;
import com.zalteto.ecommerce.R;
import com.zalteto.ecommerce.Shop;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The settings rows: address, chat, contact centre and privacy, common questions, favourites. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SettingsTest.Places.class)
public class SettingsTest {
    /**
     * The "7" value holds two lines split by a newline, which the questions screen shows as two
     * rows. The "8" and "2" values are the texts expected on the contact centre and privacy
     * screens.
     */
    private static final String LOOKUP = "{\"2\":{\"value\":\"We keep your data safe.\"},"
            + "\"7\":{\"value\":\"How do I pay? Cash.\\nHow long is delivery? An hour.\"},"
            + "\"8\":{\"value\":\"Call 920000000.\"},\"6\":{\"value\":{\"homeView\":\"2\",\"ForProduct\":[],\"ForCompany\":[{"
            + "\"slider\":[],\"category\":[],\"banner1\":[],\"banner2\":[],\"main_section1\":" + Shop.section("A") + ","
            + "\"main_section2\":" + Shop.section("B") + ",\"offers_section\":" + Shop.section("C") + "}]}}}";

    /** The host's Geocoder, knowing the places a test gives it (and nothing else, as on this host). */
    @Implements(Geocoder.class)
    public static class Places {
        /**
         * Static because Robolectric creates the shadow instances itself; tests reach the list
         * through the class, and setUp clears it so places never carry over between tests.
         */
        static final List<Address> known = new ArrayList<>();

        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            List<Address> found = new ArrayList<>();
            for (Address a : known) if (a.getFeatureName().equals(name)) found.add(a);
            return found;
        }

        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            // Compares coordinates with ==, so only a point exactly at a known place matches; a
            // tap elsewhere on the map finds no address.
            List<Address> found = new ArrayList<>();
            for (Address a : known) if (a.getLatitude() == lat && a.getLongitude() == lng) found.add(a);
            return found;
        }
    }

    @Rule
    public final Shop shop = new Shop();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        logIn("tok1");
        saveLookUp(LOOKUP);
        Places.known.clear();
        shop.ok("viewUserData", "", "[{\"id\":\"1\",\"full_name\":\"Demo User\"}]");
    }

    /** MainActivity, its Settings tab, then the row rowId. */
    private MainActivity open(int rowId) {
        MainActivity main = shop.start(MainActivity.class, null);
        tap(main, R.id.navigation_settings);
        tap(main, rowId);
        return main;
    }

    private static Address place(String name, double lat, double lng) {
        // The address line is the name plus ", Riyadh", which the address field shows once a
        // search finds the place.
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
        shop.ok("saveAddress", "Address saved", "\"12\"");
        MainActivity main = open(R.id.tv_address);
        assertTrue(shown(main, R.id.home) instanceof MapForLocationFragment);
        // With no saved address the map centre starts at 0,0.
        assertEquals("0.0 ,0.0", text(main, R.id.ed_address));

        enter(main, R.id.ed_search_address, "Olaya St");
        assertEquals("Olaya St, Riyadh", text(main, R.id.ed_address));
        // Saving sends the centre found by the search and the address line; the reply "12" is
        // stored as the user's address id.
        tap(main, R.id.img_save);
        JsonObject saved = shop.last("saveAddress");
        assertEquals("tok1", saved.get("token").getAsString());
        assertEquals(24.69, saved.get("lat").getAsDouble(), 1e-9);
        assertEquals(46.685, saved.get("lng").getAsDouble(), 1e-9);
        assertEquals("Olaya St, Riyadh", saved.get("address").getAsString());
        assertEquals("12", new mSharedPreferences().getAddressId(app));
        assertEquals("Address saved", ShadowToast.getTextOfLatestToast());

        // Back from the map returns to the settings list.
        tap(main, R.id.img_back);
        assertTrue(shown(main, R.id.home) instanceof SettingFragment);
    }

    @Test
    public void anUnknownAddressOrARefusedSaveChangesNothing() {
        // Set beforehand so the test can show that neither failed save replaces it.
        new mSharedPreferences().setAddressId(app, "5");
        MainActivity main = open(R.id.tv_address);
        enter(main, R.id.ed_search_address, "Nowhere");
        assertEquals(app.getString(R.string.address_not_found), ShadowToast.getTextOfLatestToast());
        assertEquals("0.0 ,0.0", text(main, R.id.ed_address));

        // a tap on the map moves the centre there; the Geocoder knows no address for it
        tap(main, R.id.map);
        // A refused save shows the server's message as a toast.
        shop.refuse("saveAddress", "Please choose a point on the map");
        tap(main, R.id.img_save);
        assertEquals("Please choose a point on the map", ShadowToast.getTextOfLatestToast());
        // A 401 reply is still shown, using the msg field of its body.
        shop.answer("saveAddress", 401, "{\"msg\":\"Please log in first\"}");
        tap(main, R.id.img_save);
        assertEquals("Please log in first", ShadowToast.getTextOfLatestToast());
        assertEquals("5", new mSharedPreferences().getAddressId(app));
    }

    @Test
    public void chatShowsTheUsersMessagesOwnOnTheRightWithAPhotoPerRun() {
        shop.ok("viewChats", "", "[{\"msg\":\"Hello\",\"date\":\"19:40\",\"photo\":\"\",\"type\":\"received\"},"
                + "{\"msg\":\"How can we help?\",\"date\":\"19:40\",\"photo\":\"\",\"type\":\"received\"},"
                + "{\"msg\":\"My order is late\",\"date\":\"19:42\",\"photo\":\"\",\"type\":\"sent\"}]");
        MainActivity main = open(R.id.tv_chat);
        assertEquals("tok1", shop.last("viewChats").get("token").getAsString());
        RecyclerView chats = main.findViewById(R.id.chats_recycle);
        assertEquals(3, chats.getAdapter().getItemCount());
        // A photo is shown only on the first message of a run from one side: rows 0 and 2 start a
        // run, and row 1 continues row 0, so its photo is invisible but keeps its space.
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
        // Back and then privacy reuse the same tv_text view, now holding the privacy text.
        tap(main, R.id.img_back);
        tap(main, R.id.tv_privacy);
        assertEquals("We keep your data safe.", text(main, R.id.tv_text));
    }

    @Test
    public void commonQuestionsAreTheLookupsLinesEachAQuestionWithItsAnswer() {
        MainActivity main = open(R.id.tv_common_questions);
        assertEquals(2, count(main, R.id.recycle_common_questions));
        // Row 1 is the lookup's second line, question and answer together.
        assertEquals("How long is delivery? An hour.", ((TextView) row(main, R.id.recycle_common_questions, 1)).getText().toString());
    }

    private static final String FAVORITES = "[" + product("1", 1) + "," + product("2", 1) + "]";

    @Test
    public void favouritesOpenTheProductAndTheHeartRemovesOneAfterTheConfirm() {
        shop.ok("viewFavorites", "", FAVORITES);
        // The reply's message becomes the toast shown after the removal.
        shop.ok("removeFromFavorites", "Product 2 removed from your favourites", "null");
        MainActivity main = open(R.id.tv_favorite);
        assertEquals("tok1", shop.last("viewFavorites").get("token").getAsString());
        assertEquals(2, count(main, R.id.fav_products_recycle));
        assertEquals("Product 2", text(row(main, R.id.fav_products_recycle, 1), R.id.tv_desc));

        // Tapping a row opens that product's screen.
        tap(row(main, R.id.fav_products_recycle, 0));
        assertEquals("1", startedProduct(main));

        // The heart only asks first; the product is removed once yes is tapped in the dialog,
        // after which product 1 is the only row left.
        tap(heart(main, R.id.fav_products_recycle, 1));
        tapInDialog(R.id.btn_yes);
        assertEquals("2", shop.last("removeFromFavorites").get("product_id").getAsString());
        assertEquals(1, count(main, R.id.fav_products_recycle));
        assertEquals("Product 1", text(row(main, R.id.fav_products_recycle, 0), R.id.tv_desc));
        assertEquals("Product 2 removed from your favourites", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGuestIsAskedToLogInAndNothingIsAsked() {
        // Logged out, each protected row only shows the log-in toast.
        Session.getInstanse().logout();
        for (int rowId : new int[]{R.id.tv_favorite, R.id.tv_chat}) {
            // Cleared for each row, so each asserted toast comes from that row.
            ShadowToast.reset();
            open(rowId);
            assertEquals("الرجاء تسجيل الدخول أولا", ShadowToast.getTextOfLatestToast());
        }
        // The address screen still opens for a guest, but saving shows the log-in toast.
        MainActivity main = open(R.id.tv_address);
        ShadowToast.reset();
        tap(main, R.id.img_save);
        assertEquals("الرجاء تسجيل الدخول أولا", ShadowToast.getTextOfLatestToast());
        // None of the protected calls was sent while logged out.
        assertNull(shop.last("viewFavorites"));
        assertNull(shop.last("viewChats"));
        assertNull(shop.last("saveAddress"));
    }
}
