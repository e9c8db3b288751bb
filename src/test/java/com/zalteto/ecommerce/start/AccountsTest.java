/*
 * Drives the account screens under Robolectric. Each test starts an activity through the Shop
 * rule, which holds a scripted reply for each endpoint name and records the requests sent. The
 * test then taps views by id and checks the latest toast, the fragment shown in a container, the
 * recorded requests, and what Session and the preferences keep. setUp scripts a successful
 * lookUpData reply before every test so the splash activity reaches its welcome screen. Tests then
 * change one endpoint's reply between taps, so each tap meets the reply set just before it, and
 * the order of script, tap and check matters.
 */
package com.zalteto.ecommerce.start;

import static com.zalteto.ecommerce.TestSupport.NO_SERVER;
import static com.zalteto.ecommerce.TestSupport.dialogShowing;
import static com.zalteto.ecommerce.TestSupport.drawn;
import static com.zalteto.ecommerce.TestSupport.logIn;
import static com.zalteto.ecommerce.TestSupport.saveLookUp;
import static com.zalteto.ecommerce.TestSupport.shown;
import static com.zalteto.ecommerce.TestSupport.started;
import static com.zalteto.ecommerce.TestSupport.tap;
import static com.zalteto.ecommerce.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.hbb20.CountryCodePicker;
import com.zalteto.ecommerce.Activity.MainActivity;
import com.zalteto.ecommerce.Activity.SplashActivity;
import com.zalteto.ecommerce.DataBase.Session;
import com.zalteto.ecommerce.DataBase.mSharedPreferences;
import com.zalteto.ecommerce.Fragment.ForgetPasswordFragment;
import com.zalteto.ecommerce.Fragment.LoginFragment;
import com.zalteto.ecommerce.Fragment.ProfileFragment;
import com.zalteto.ecommerce.Fragment.SettingFragment;
import com.zalteto.ecommerce.Fragment.SignUpFragment;
import com.zalteto.ecommerce.Fragment.WelcomeFragment;
import com.zalteto.ecommerce.R;
import com.zalteto.ecommerce.Shop;
import com.zalteto.ecommerce.Utils.GlobalMethods;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sign up, log in, forgotten password, the settings header, log out, language and the profile. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
    /**
     * The toast expected when a form is submitted with a required field empty; both the sign up
     * and the log in tests check it on a first tap with nothing typed.
     */
    private static final String FILL = "الرجاء ملئ الحقول الفارغة";
    /**
     * Holds the scripted reply per endpoint and the recorded requests that last and count read
     * back.
     */
    @Rule
    public final Shop shop = new Shop();
    /**
     * Used to re-read the session from the preferences and to check the app locale after a
     * language change.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Without a lookup reply and no cache, the splash stops before the welcome screen, as
        // StartTest shows, so every test here needs it.
        shop.ok("lookUpData", "", Shop.lookUp(Shop.HOME_PRODUCTS));
    }

    /** The splash screen with the welcome screen in it, then button of the welcome screen tapped. */
    private SplashActivity welcome(int button) {
        SplashActivity splash = shop.start(SplashActivity.class, null);
        // The welcome button shares its id with the form's submit button, so callers tap the same
        // id again to submit.
        tap(splash, button);
        return splash;
    }

    /**
     * findViewById searches the whole activity, so the id must belong to the form currently under
     * R.id.login.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void signUpValidatesThenRegistersAndOpensLogin() {
        // Checks run in order: empty fields, malformed email, unchecked terms, then the network;
        // none of the first three reaches the server.
        SplashActivity splash = welcome(R.id.btn_sign_up);
        tap(splash, R.id.btn_sign_up);
        assertEquals(FILL, ShadowToast.getTextOfLatestToast());
        type(splash, R.id.ed_name, "Sara");
        // An address with nothing after the at sign fails the email check while every field is
        // filled.
        type(splash, R.id.ed_email, "sara@");
        type(splash, R.id.ed_password, "secret");
        type(splash, R.id.ed_mobile, "0501234567");
        tap(splash, R.id.btn_sign_up);
        // showedToast searches every toast shown, not only the latest.
        assertTrue(ShadowToast.showedToast("يرجى كتابة الإيميل بشكل صحيح"));
        type(splash, R.id.ed_email, "sara@shop.test");
        tap(splash, R.id.btn_sign_up);
        assertEquals("الرجاء الموافقة على الشروط والسياسة", ShadowToast.getTextOfLatestToast());
        // Three rejected taps so far and no register request recorded: validation runs before any
        // call.
        assertEquals(0, shop.count("register"));

        ((CheckBox) splash.findViewById(R.id.checkbox)).setChecked(true);
        // A dropped call must end with the NO_SERVER toast and no progress dialog left showing.
        shop.drop("register");
        tap(splash, R.id.btn_sign_up);
        assertFalse(dialogShowing());
        assertEquals(NO_SERVER, ShadowToast.getTextOfLatestToast());

        // A refusal shows the server's message and keeps SignUpFragment.
        shop.refuse("register", "Email taken");
        tap(splash, R.id.btn_sign_up);
        assertEquals("Email taken", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(splash, R.id.login) instanceof SignUpFragment);

        // The picker's selected code is read at run time, so the test does not depend on its
        // default country.
        String code = ((CountryCodePicker) splash.findViewById(R.id.ccp)).getSelectedCountryCode();
        shop.ok("register", "Registered", "null");
        tap(splash, R.id.btn_sign_up);
        JsonObject sent = shop.last("register");
        // The leading zero of the mobile number is dropped before the code is prefixed: with code
        // C, 0501234567 is sent as C501234567.
        assertEquals(code + "501234567", sent.get("phone").getAsString());
        assertEquals("sara@shop.test", sent.get("email").getAsString());
        assertEquals("Registered", ShadowToast.getTextOfLatestToast());
        // Success shows the server's message and replaces the form with LoginFragment.
        assertTrue(shown(splash, R.id.login) instanceof LoginFragment);
    }

    @Test
    public void logInKeepsTheCustomerAcrossARestartAndOpensMain() {
        // A wrong password refused by the server must leave both Session and
        // GlobalMethods.checkLogin reporting no user.
        SplashActivity splash = welcome(R.id.btn_login);
        tap(splash, R.id.btn_login);
        assertEquals(FILL, ShadowToast.getTextOfLatestToast());
        type(splash, R.id.ed_email, "sara@shop.test");
        type(splash, R.id.ed_password, "wrong");
        shop.refuse("login", "Wrong password");
        tap(splash, R.id.btn_login);
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        assertFalse(Session.getInstanse().isLoggedIn());
        assertFalse(GlobalMethods.checkLogin(splash));

        // Passes Shop.USER without its first and last character as the reply data; the token tok7
        // checked below comes from it.
        shop.ok("login", "Welcome", Shop.USER.substring(1, Shop.USER.length() - 1));
        tap(splash, R.id.btn_login);
        assertEquals("sara@shop.test", shop.last("login").get("email").getAsString());
        assertEquals("wrong", shop.last("login").get("password").getAsString());
        // Login restarts SplashActivity rather than starting MainActivity, and finishes this one;
        // StartTest checks that a logged-in splash then goes to main.
        assertEquals(SplashActivity.class.getName(), started(splash));
        assertTrue(splash.isFinishing());
        // Re-initialising the singleton from the application's preferences shows the customer and
        // token were stored, not only held in memory.
        Session.getInstanse().init(app); // as on a restart: read back from the preferences
        assertEquals("tok7", GlobalMethods.getToken());
        assertTrue(GlobalMethods.checkLogin(splash));
    }

    @Test
    public void loginLinksForgotPasswordSignUpBackAndSkip() {
        SplashActivity splash = welcome(R.id.btn_login);
        tap(splash, R.id.tv_forgot_password);
        assertTrue(shown(splash, R.id.login) instanceof ForgetPasswordFragment);
        type(splash, R.id.ed_email, "sara@shop.test");
        shop.ok("forgetPassword", "Link sent", "null");
        tap(splash, R.id.btn_send);
        assertEquals("sara@shop.test", shop.last("forgetPassword").get("email").getAsString());
        assertEquals("Link sent", ShadowToast.getTextOfLatestToast());
        shop.refuse("forgetPassword", "No such account");
        tap(splash, R.id.btn_send);
        assertEquals("No such account", ShadowToast.getTextOfLatestToast());

        // Back on ForgetPasswordFragment returns to LoginFragment.
        tap(splash, R.id.img_back);
        assertTrue(shown(splash, R.id.login) instanceof LoginFragment);
        // On LoginFragment, tv_login opens SignUpFragment.
        tap(splash, R.id.tv_login);
        assertTrue(shown(splash, R.id.login) instanceof SignUpFragment);
        // Two backs: sign up to login, then login to welcome.
        tap(splash, R.id.img_back);
        tap(splash, R.id.img_back);
        assertTrue(shown(splash, R.id.login) instanceof WelcomeFragment);
        tap(splash, R.id.btn_login);
        // Skip leaves without a session, so main opens for a guest.
        tap(splash, R.id.tv_skip);
        assertEquals(MainActivity.class.getName(), started(splash));
        assertFalse(Session.getInstanse().isLoggedIn());
    }

    /** A logged-in user's main screen on its Settings tab. */
    private MainActivity settings() {
        // logIn stores a session with token tok7 and saveLookUp caches the home page before the
        // start; the viewUserData reply feeds the settings header.
        logIn("tok7");
        saveLookUp(Shop.lookUp(Shop.HOME_PRODUCTS));
        shop.ok("viewUserData", "", Shop.USER);
        MainActivity main = shop.start(MainActivity.class, null);
        // Opening Settings sends viewUserData with the stored token.
        tap(main, R.id.navigation_settings);
        return main;
    }

    @Test
    public void settingsHeaderAndProfileShowTheUsersOwnData() {
        MainActivity main = settings();
        assertEquals("tok7", shop.last("viewUserData").get("token").getAsString());
        assertEquals("Sara Ali", text(main, R.id.username));
        assertEquals(R.drawable.ic_default_profile, drawn(main.findViewById(R.id.image_profile)));

        // Profile replaces SettingFragment in the main screen's R.id.home container, and its back
        // restores SettingFragment.
        tap(main, R.id.tv_profile);
        assertTrue(shown(main, R.id.home) instanceof ProfileFragment);
        assertEquals("Sara Ali", text(main, R.id.tv_name));
        assertEquals("sara@shop.test", text(main, R.id.tv_email));
        // The phone is shown as stored, country code included.
        assertEquals("966501234567", text(main, R.id.tv_phone));
        tap(main, R.id.img_back);
        assertTrue(shown(main, R.id.home) instanceof SettingFragment);

        // Without a valid token the server's error body is shown.
        shop.answer("viewUserData", 401, "{\"msg\":\"Please log in first\"}");
        // Opening the profile requests viewUserData again, now answered with 401; the msg field of
        // the error body becomes the toast.
        tap(main, R.id.tv_profile);
        assertEquals("Please log in first", ShadowToast.getTextOfLatestToast());

        shop.drop("viewUserData");
        // Leaving and reopening Settings refetches the user, now with no answer, after which the
        // progress dialog must be gone.
        tap(main, R.id.navigation_home);
        tap(main, R.id.navigation_settings);
        assertFalse(dialogShowing());
        assertEquals(NO_SERVER, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logOutClearsEverythingAndRestartsAtSplash() {
        MainActivity main = settings();
        // Log out clears the session and the cached lookup data, then restarts at the splash
        // screen.
        tap(main, R.id.tv_logout);
        assertFalse(Session.getInstanse().isLoggedIn());
        // Reading the preferences back shows the logout was stored, not only applied in memory.
        Session.getInstanse().init(app);
        assertFalse(Session.getInstanse().isLoggedIn());
        assertNull(new mSharedPreferences().getLookUpData(app));
        assertEquals(SplashActivity.class.getName(), started(main));
        assertTrue(main.isFinishing());
    }

    @Test
    public void languageSheetStoresArabicAndRestarts() {
        MainActivity main = settings();
        // The sheet opens on position 1, the entry the later step stores as ar.
        tap(main, R.id.tv_language);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        Spinner languages = sheet.findViewById(R.id.sp_language);
        assertEquals(1, languages.getSelectedItemPosition());

        // Position 0 is rejected: Edit shows a toast and starts no activity.
        languages.setSelection(0);
        sheet.findViewById(R.id.btn_edit).performClick();
        assertEquals("الرجاء اختيار لغة", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // Position 1 sets the application locale to ar, then restarts at SplashActivity and
        // finishes main.
        languages.setSelection(1);
        sheet.findViewById(R.id.btn_edit).performClick();
        assertEquals("ar", app.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(SplashActivity.class.getName(), started(main));
        assertTrue(main.isFinishing());
    }
}
