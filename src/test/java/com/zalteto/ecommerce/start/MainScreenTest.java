/*
 * Checks the main activity built from cached lookup data: saveLookUp stores a home page before
 * each start, so the home screen draws from the cache and only explicit refreshes call homePage.
 * Shop.HOME_PRODUCTS and Shop.HOME_COMPANIES select the two home views, whose sections are shown
 * or hidden by whether the data has items for them. Favourite taps depend on the session set by
 * logIn and on the scripted reply, and removing goes through a confirmation dialog whose answer
 * decides whether a request is sent.
 */
package com.zalteto.ecommerce.start;

import static com.zalteto.ecommerce.TestSupport.count;
import static com.zalteto.ecommerce.TestSupport.drawn;
import static com.zalteto.ecommerce.TestSupport.heart;
import static com.zalteto.ecommerce.Shop.product;
import static com.zalteto.ecommerce.TestSupport.logIn;
import static com.zalteto.ecommerce.TestSupport.photoWidthAfterRebinding;
import static com.zalteto.ecommerce.TestSupport.saveLookUp;
import static com.zalteto.ecommerce.TestSupport.shown;
import static com.zalteto.ecommerce.TestSupport.tap;
import static com.zalteto.ecommerce.TestSupport.tapInDialog;
import static com.zalteto.ecommerce.TestSupport.text;
import static com.zalteto.ecommerce.TestSupport.visible;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalteto.ecommerce.Activity.MainActivity;
import com.zalteto.ecommerce.DataBase.mSharedPreferences;
import com.zalteto.ecommerce.Fragment.HomeFragment;
import com.zalteto.ecommerce.Fragment.SettingFragment;
import com.zalteto.ecommerce.Fragment.Tabs.OrdersFragment;
import com.zalteto.ecommerce.R;
import com.zalteto.ecommerce.Shop;
import com.zalteto.ecommerce.TestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The main screen's bottom navigation and the home page (both views, refresh, favourites). */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Holds the scripted homePage and favourites replies and records the requests.
     */
    @Rule
    public final Shop shop = new Shop();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Caches the given home page, then starts a fresh MainActivity; tests call it more than once
     * to redraw with other data.
     */
    private MainActivity main(String home) {
        saveLookUp(Shop.lookUp(home));
        return shop.start(MainActivity.class, null);
    }

    @Test
    public void bottomNavigationSwitchesTabsAndBackFocusesHome() {
        MainActivity main = main(Shop.HOME_PRODUCTS);
        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        // HomeFragment is the first fragment placed in R.id.home.
        assertTrue(shown(main, R.id.home) instanceof HomeFragment);

        tap(main, R.id.navigation_orders);
        assertTrue(shown(main, R.id.home) instanceof OrdersFragment);
        tap(main, R.id.navigation_settings);
        assertTrue(shown(main, R.id.home) instanceof SettingFragment);
        // Tapping a menu item also marks it selected in the bottom bar, which the back step below
        // must move to home.
        assertEquals(R.id.navigation_settings, nav.getSelectedItemId());

        // SettingFragment's back puts HomeFragment in R.id.home and calls changeNavFocusForHome.
        tap(main, R.id.img_back);
        assertTrue(shown(main, R.id.home) instanceof HomeFragment);
        assertEquals(R.id.navigation_home, nav.getSelectedItemId());
    }

    @Test
    public void homeDrawsEitherViewFromTheCacheAndHidesEmptySections() {
        MainActivity main = main(Shop.HOME_PRODUCTS);
        // In the product view each section with data is filled from the cache: one seen product,
        // two items in main section 1 and one category; sections without items stay hidden.
        assertEquals("Seen", text(main, R.id.tv_seen_products));
        assertEquals(1, count(main, R.id.seen_products_recycle));
        assertEquals(2, count(main, R.id.main_section1_recycle));
        assertEquals(1, count(main, R.id.categories_recycle));
        assertFalse(visible(main, R.id.main_section2));
        assertFalse(visible(main, R.id.main_offer_section));
        assertFalse(visible(main, R.id.banner1));
        assertFalse(visible(main, R.id.last_companies_section));
        // The page came from the cache alone: no homePage request was made at start.
        assertEquals(0, shop.count("homePage"));

        // The companies view fills its own sections and hides the product view's.
        main = main(Shop.HOME_COMPANIES);
        assertEquals("Best", text(main, R.id.tv_best_seller_companies));
        assertEquals(1, count(main, R.id.last_companies_recycle));
        assertEquals(1, count(main, R.id.best_seller_recycle));
        assertEquals(1, count(main, R.id.category_offer_recycle));
        assertTrue(visible(main, R.id.banner1));
        assertFalse(visible(main, R.id.seen_product_section));
        assertFalse(visible(main, R.id.main_section1));

        // Scrolling reuses rows: a photo that comes late doesn't replace the newer one.
        String grocer = "{\"vendor_id\":\"1\",\"vendorName\":\"Grocer\",\"vendorPhoto\":\"\"}";
        // The grocer row is replaced by two copies with photos 20 and 30 wide; after rebinding,
        // the row must show 30, the photo of its current item.
        main = main(Shop.HOME_COMPANIES.replace(grocer, shop.withPhoto(grocer, 20, true) + "," + shop.withPhoto(grocer, 30, false)));
        assertEquals(30, photoWidthAfterRebinding(main.findViewById(R.id.last_companies_recycle), R.id.img_company));
        // The same check for product rows: products 2 and 3 get photos 21 and 31, and the rebound
        // row must show 31.
        main = main(Shop.HOME_PRODUCTS.replace(product("2", 0), shop.withPhoto(product("2", 0), 21, true))
                .replace(product("3", 1), shop.withPhoto(product("3", 1), 31, false)));
        assertEquals(31, photoWidthAfterRebinding(main.findViewById(R.id.main_section1_recycle), R.id.img_product));
    }

    @Test
    public void refreshRedrawsFromTheServerWithoutDuplicatesAndKeepsItInTheCache() {
        MainActivity main = main(Shop.HOME_COMPANIES);
        // The fragment is taken from R.id.home so onRefresh can be called directly instead of
        // swiping.
        HomeFragment home = (HomeFragment) shown(main, R.id.home);

        shop.ok("homePage", "", Shop.HOME_COMPANIES);
        home.onRefresh();
        // awaitCalls lets the request and its callback finish before the checks.
        TestSupport.awaitCalls();
        // Redrawing the same page leaves one item per list, so a refresh replaces the lists' data
        // instead of appending to them.
        assertEquals(1, count(main, R.id.best_seller_recycle));
        assertEquals(1, count(main, R.id.last_companies_recycle));
        assertFalse(((SwipeRefreshLayout) main.findViewById(R.id.swipe_to_refresh)).isRefreshing());

        // The server switched to the product view: it is drawn and replaces the cached home page.
        shop.ok("homePage", "", Shop.HOME_PRODUCTS);
        home.onRefresh();
        TestSupport.awaitCalls();
        assertTrue(visible(main, R.id.seen_product_section));
        assertFalse(visible(main, R.id.best_seller_companies_section));
        // The refreshed page also replaces the cache: the stored home view is now 1, the value the
        // product page carries.
        assertEquals("1", new mSharedPreferences().getLookUpData(app).getHomePageLookUp().getHomePageData().getHomeView());

        // A refused refresh shows the server's message; an error reply its error body's.
        shop.refuse("homePage", "Not now");
        home.onRefresh();
        TestSupport.awaitCalls();
        assertEquals("Not now", ShadowToast.getTextOfLatestToast());
        shop.answer("homePage", 500, "{\"msg\":\"Server down\"}");
        home.onRefresh();
        TestSupport.awaitCalls();
        assertEquals("Server down", ShadowToast.getTextOfLatestToast());
        // Failed refreshes leave the last drawn page in place, with two items still in main
        // section 1.
        assertEquals(2, count(main, R.id.main_section1_recycle));
    }

    @Test
    public void favouritesNeedLoginAndChangeOnlyWhenTheServerAgrees() {
        MainActivity main = main(Shop.HOME_PRODUCTS);
        // Without a session the heart only shows a toast and sends no addToFavorites request.
        tap(heart(main, R.id.main_section1_recycle, 0));
        assertEquals("الرجاء تسجيل الدخول أولا", ShadowToast.getTextOfLatestToast());
        assertEquals(0, shop.count("addToFavorites"));

        logIn("tok7");
        shop.refuse("addToFavorites", "Not now");
        tap(heart(main, R.id.main_section1_recycle, 0));
        assertEquals("Not now", ShadowToast.getTextOfLatestToast());
        // A refused add keeps the heart off; the icon changes only after an accepted reply.
        assertEquals(R.drawable.ic_favorite_off, drawn(heart(main, R.id.main_section1_recycle, 0)));

        shop.ok("addToFavorites", "Added", "null");
        tap(heart(main, R.id.main_section1_recycle, 0));
        // The first row of main section 1 is product 2; the request carries its id and the session
        // token.
        assertEquals("2", shop.last("addToFavorites").get("product_id").getAsString());
        assertEquals("tok7", shop.last("addToFavorites").get("token").getAsString());
        assertEquals(R.drawable.ic_favorite, drawn(heart(main, R.id.main_section1_recycle, 0)));

        // Removing asks first: "no" sends nothing, "yes" removes.
        shop.ok("removeFromFavorites", "Removed", "null");
        // The second row, product 3, is already shown as a favourite, so its heart asks before
        // removing.
        tap(heart(main, R.id.main_section1_recycle, 1));
        tapInDialog(R.id.btn_no);
        assertNull(shop.last("removeFromFavorites"));
        // No closes the dialog without a request and leaves the heart on.
        assertEquals(R.drawable.ic_favorite, drawn(heart(main, R.id.main_section1_recycle, 1)));
        tap(heart(main, R.id.main_section1_recycle, 1));
        tapInDialog(R.id.btn_yes);
        assertEquals("3", shop.last("removeFromFavorites").get("product_id").getAsString());
        assertEquals(R.drawable.ic_favorite_off, drawn(heart(main, R.id.main_section1_recycle, 1)));
    }
}
