package com.zalteto.ecommerce.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.gson.Gson;
import com.zalteto.ecommerce.Activity.MainActivity;
import com.zalteto.ecommerce.Activity.SplashActivity;
import com.zalteto.ecommerce.DataBase.Session;
import com.zalteto.ecommerce.DataBase.mSharedPreferences;
import com.zalteto.ecommerce.Fragment.LoginFragment;
import com.zalteto.ecommerce.Fragment.SignUpFragment;
import com.zalteto.ecommerce.Fragment.WelcomeFragment;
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
import org.robolectric.shadows.ShadowToast;

/** Issue 2 job 1 and issue 3 job 1: the start and the welcome screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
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

    private SplashActivity start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestSupport.awaitCalls();
        return splash;
    }

    @Test
    public void guestGetsLookUpDataThenWelcomeWhoseButtonsWork() {
        shop.ok("lookUpData", "", Shop.lookUp(Shop.HOME_PRODUCTS));
        SplashActivity splash = start();

        assertEquals("YOUR_API_DATA_KEY", shop.last("lookUpData").get("api_data").getAsString());
        assertEquals("1", new mSharedPreferences().getLookUpData(app).getHomePageLookUp().getHomeModel().getHomeView());
        assertTrue(Shop.shown(splash, R.id.login) instanceof WelcomeFragment);

        Shop.tap(splash, R.id.btn_login);
        assertTrue(Shop.shown(splash, R.id.login) instanceof LoginFragment);
        splash.onBackPressed();
        TestSupport.awaitCalls();
        Shop.tap(splash, R.id.btn_sign_up);
        assertTrue(Shop.shown(splash, R.id.login) instanceof SignUpFragment);
        splash.onBackPressed();
        TestSupport.awaitCalls();

        Shop.tap(splash, R.id.tv_skip);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void loggedInUserGoesStraightToMain() {
        Session.getInstanse().loginUser(new Customer());
        shop.ok("lookUpData", "", Shop.lookUp(Shop.HOME_PRODUCTS));
        SplashActivity splash = start();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void failedLookUpShowsTheMessageAndGoesOnOnlyWithACache() {
        // The error body's message (ErrorModel) and nothing cached: the start stays.
        shop.answer("lookUpData", 500, "{\"msg\":\"Server down\"}");
        SplashActivity splash = start();
        assertEquals("Server down", ShadowToast.getTextOfLatestToast());
        assertNull(Shop.shown(splash, R.id.login));

        // status false, with lookup data cached by an earlier start: that cache is used.
        new mSharedPreferences().saveLookUpData(app, new Gson().fromJson(Shop.lookUp(Shop.HOME_PRODUCTS), LookUpData.class));
        shop.answer("lookUpData", 200, "{\"status\":false,\"msg\":\"Try later\"}");
        splash = start();
        assertEquals("Try later", ShadowToast.getTextOfLatestToast());
        assertNotNull(Shop.shown(splash, R.id.login));
    }
}
