package com.zalteto.ecommerce.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.zalteto.ecommerce.Activity.MainActivity;
import com.zalteto.ecommerce.DataBase.Session;
import com.zalteto.ecommerce.DataBase.mSharedPreferences;
import com.zalteto.ecommerce.Fragment.HomeFragment;
import com.zalteto.ecommerce.Fragment.SettingFragment;
import com.zalteto.ecommerce.Fragment.Tabs.OrdersFragment;
import com.zalteto.ecommerce.Fragment.TrackOrderFragment;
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

/** Issue 2 jobs 2 and 3: the main screen's navigation and the home page. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private Shop shop;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        shop = new Shop();
    }

    @After
    public void tearDown() throws Exception {
        shop.close();
    }

    private MainActivity main(String home, Intent intent) {
        new mSharedPreferences().saveLookUpData(app, new Gson().fromJson(Shop.lookUp(home), LookUpData.class));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        TestSupport.awaitCalls();
        return main;
    }

    private static int count(MainActivity main, int recyclerId) {
        return ((RecyclerView) main.findViewById(recyclerId)).getAdapter().getItemCount();
    }

    private static ImageView heart(MainActivity main, int position) {
        RecyclerView row = main.findViewById(R.id.main_section1_recycle);
        return row.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.img_fav);
    }

    private static int drawn(ImageView image) {
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void bottomNavigationSwitchesTabsAndBackFocusesHome() {
        MainActivity main = main(Shop.HOME_PRODUCTS, null);
        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        assertTrue(Shop.shown(main, R.id.home) instanceof HomeFragment);

        Shop.tap(main, R.id.navigation_orders);
        assertTrue(Shop.shown(main, R.id.home) instanceof OrdersFragment);
        Shop.tap(main, R.id.navigation_settings);
        assertTrue(Shop.shown(main, R.id.home) instanceof SettingFragment);
        assertEquals(R.id.navigation_settings, nav.getSelectedItemId());

        // SettingFragment's back puts HomeFragment in R.id.home and calls changeNavFocusForHome.
        Shop.tap(main, R.id.img_back);
        assertTrue(Shop.shown(main, R.id.home) instanceof HomeFragment);
        assertEquals(R.id.navigation_home, nav.getSelectedItemId());
    }

    @Test
    public void orderExtraOpensThatOrdersTracking() {
        MainActivity main = main(Shop.HOME_PRODUCTS, new Intent(app, MainActivity.class).putExtra("order", "42"));
        assertTrue(Shop.shown(main, R.id.home) instanceof TrackOrderFragment);
        assertEquals(R.id.navigation_orders, ((BottomNavigationView) main.findViewById(R.id.nav_view)).getSelectedItemId());
        main.onBackPressed();
        TestSupport.awaitCalls();
        assertTrue(Shop.shown(main, R.id.home) instanceof OrdersFragment);
    }

    @Test
    public void homeDrawsEitherViewFromTheCacheAndHidesEmptySections() {
        MainActivity main = main(Shop.HOME_PRODUCTS, null);
        assertEquals("Seen", ((TextView) main.findViewById(R.id.tv_seen_products)).getText().toString());
        assertEquals(1, count(main, R.id.seen_products_recycle));
        assertEquals(2, count(main, R.id.main_section1_recycle));
        assertEquals(1, count(main, R.id.categories_recycle));
        assertFalse(Shop.visible(main, R.id.main_section2));
        assertFalse(Shop.visible(main, R.id.main_offer_section));
        assertFalse(Shop.visible(main, R.id.banner1));
        assertFalse(Shop.visible(main, R.id.last_companies_section));
        assertEquals(0, shop.count("homePage"));

        main = main(Shop.HOME_COMPANIES, null);
        assertEquals("Best", ((TextView) main.findViewById(R.id.tv_best_seller_companies)).getText().toString());
        assertEquals(1, count(main, R.id.last_companies_recycle));
        assertEquals(1, count(main, R.id.best_seller_recycle));
        assertEquals(1, count(main, R.id.category_offer_recycle));
        assertTrue(Shop.visible(main, R.id.banner1));
        assertFalse(Shop.visible(main, R.id.seen_product_section));
        assertFalse(Shop.visible(main, R.id.main_section1));
    }

    @Test
    public void refreshRedrawsFromTheServerWithoutDuplicatesAndKeepsItInTheCache() {
        MainActivity main = main(Shop.HOME_COMPANIES, null);
        HomeFragment home = (HomeFragment) Shop.shown(main, R.id.home);

        shop.ok("homePage", "", Shop.HOME_COMPANIES);
        home.onRefresh();
        TestSupport.awaitCalls();
        assertEquals(1, count(main, R.id.best_seller_recycle));
        assertEquals(1, count(main, R.id.last_companies_recycle));
        assertFalse(((SwipeRefreshLayout) main.findViewById(R.id.swipe_to_refresh)).isRefreshing());

        // The server switched to the product view: it is drawn and replaces the cached home page.
        shop.ok("homePage", "", Shop.HOME_PRODUCTS);
        home.onRefresh();
        TestSupport.awaitCalls();
        assertTrue(Shop.visible(main, R.id.seen_product_section));
        assertFalse(Shop.visible(main, R.id.best_seller_companies_section));
        assertEquals("1", new mSharedPreferences().getLookUpData(app).getHomePageLookUp().getHomeModel().getHomeView());

        // A refused refresh shows the server's message; an error reply its error body's.
        shop.answer("homePage", 200, "{\"status\":false,\"msg\":\"Not now\"}");
        home.onRefresh();
        TestSupport.awaitCalls();
        assertEquals("Not now", ShadowToast.getTextOfLatestToast());
        shop.answer("homePage", 500, "{\"msg\":\"Server down\"}");
        home.onRefresh();
        TestSupport.awaitCalls();
        assertEquals("Server down", ShadowToast.getTextOfLatestToast());
        assertEquals(2, count(main, R.id.main_section1_recycle));
    }

    @Test
    public void favouritesNeedLoginAndChangeOnlyWhenTheServerAgrees() {
        MainActivity main = main(Shop.HOME_PRODUCTS, null);
        heart(main, 0).performClick();
        TestSupport.awaitCalls();
        assertEquals("الرجاء تسجيل الدخول أولا", ShadowToast.getTextOfLatestToast());
        assertEquals(0, shop.count("addToFavorites"));

        Customer user = new Customer();
        user.setToken("tok7");
        Session.getInstanse().loginUser(user);
        shop.answer("addToFavorites", 200, "{\"status\":false,\"msg\":\"Not now\"}");
        heart(main, 0).performClick();
        TestSupport.awaitCalls();
        assertEquals("Not now", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_favorite_off, drawn(heart(main, 0)));

        shop.ok("addToFavorites", "Added", "null");
        heart(main, 0).performClick();
        TestSupport.awaitCalls();
        assertEquals("2", shop.last("addToFavorites").get("product_id").getAsString());
        assertEquals("tok7", shop.last("addToFavorites").get("token").getAsString());
        assertEquals(R.drawable.ic_favorite, drawn(heart(main, 0)));

        // Removing asks first: "no" sends nothing, "yes" removes.
        shop.ok("removeFromFavorites", "Removed", "null");
        heart(main, 1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_no).performClick();
        TestSupport.awaitCalls();
        assertNull(shop.last("removeFromFavorites"));
        assertEquals(R.drawable.ic_favorite, drawn(heart(main, 1)));
        heart(main, 1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        TestSupport.awaitCalls();
        assertEquals("3", shop.last("removeFromFavorites").get("product_id").getAsString());
        assertEquals(R.drawable.ic_favorite_off, drawn(heart(main, 1)));
    }
}
