/*
 * Covers the splash activity's start: it sends lookUpData, caches the reply in the preferences,
 * then shows WelcomeFragment under R.id.login for a guest or starts MainActivity for a logged-in
 * session. When the lookup fails it shows the server's message and goes on only if an earlier
 * lookup is cached.
 */
package com.zalteto.ecommerce.start;

import static com.zalteto.ecommerce.TestSupport.saveLookUp;
import static com.zalteto.ecommerce.TestSupport.shown;
import static com.zalteto.ecommerce.TestSupport.started;
import static com.zalteto.ecommerce.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.zalteto.ecommerce.Activity.MainActivity;
import com.zalteto.ecommerce.Activity.SplashActivity;
import com.zalteto.ecommerce.DataBase.Session;
import com.zalteto.ecommerce.DataBase.mSharedPreferences;
import com.zalteto.ecommerce.Fragment.WelcomeFragment;
import com.zalteto.ecommerce.Module.Customer;
import com.zalteto.ecommerce.R;
import com.zalteto.ecommerce.Shop;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: the splash screen fetches and caches the lookup data, then opens the main screen for a
 * logged-in user, else the welcome screen, whose skip opens the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public final Shop shop = new Shop();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void guestGetsLookUpDataThenWelcomeWhoseSkipOpensMain() {
        shop.ok("lookUpData", "", Shop.lookUp(Shop.HOME_PRODUCTS));
        SplashActivity splash = shop.start(SplashActivity.class, null);

        assertEquals("YOUR_API_DATA_KEY", shop.last("lookUpData").get("api_data").getAsString());
        // The reply was stored: the cached home view is read back from the preferences.
        assertEquals("1", new mSharedPreferences().getLookUpData(app).getHomePageLookUp().getHomePageData().getHomeView());
        assertTrue(shown(splash, R.id.login) instanceof WelcomeFragment);

        tap(splash, R.id.tv_skip);
        assertEquals(MainActivity.class.getName(), started(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void loggedInUserGoesStraightToMain() {
        // An empty Customer in the session is enough to skip the welcome screen.
        Session.getInstanse().loginUser(new Customer());
        shop.ok("lookUpData", "", Shop.lookUp(Shop.HOME_PRODUCTS));
        SplashActivity splash = shop.start(SplashActivity.class, null);

        assertEquals(MainActivity.class.getName(), started(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void failedLookUpShowsTheMessageAndGoesOnOnlyWithACache() {
        // The error body's message (ErrorModel) and nothing cached: the start stays.
        shop.answer("lookUpData", 500, "{\"msg\":\"Server down\"}");
        SplashActivity splash = shop.start(SplashActivity.class, null);
        assertEquals("Server down", ShadowToast.getTextOfLatestToast());
        // No fragment is placed under R.id.login, so the start stops on the splash.
        assertNull(shown(splash, R.id.login));

        // status false, with lookup data cached by an earlier start: that cache is used.
        saveLookUp(Shop.lookUp(Shop.HOME_PRODUCTS));
        // A refusal with an earlier cache still shows the message, then goes on with the cached
        // data.
        shop.refuse("lookUpData", "Try later");
        splash = shop.start(SplashActivity.class, null);
        assertEquals("Try later", ShadowToast.getTextOfLatestToast());
        assertNotNull(shown(splash, R.id.login));
    }
}
