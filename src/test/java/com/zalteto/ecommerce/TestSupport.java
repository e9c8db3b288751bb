package com.zalteto.ecommerce;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zalteto.ecommerce.Activity.SubCategoryProductDetailsActivity;
import com.zalteto.ecommerce.DataBase.Session;
import com.zalteto.ecommerce.DataBase.mSharedPreferences;
import com.zalteto.ecommerce.Module.AddOrder;
import com.zalteto.ecommerce.Module.CartModel;
import com.zalteto.ecommerce.Module.Customer;
import com.zalteto.ecommerce.Module.LookUpData;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

/**
 * Lets the app's network calls finish under Robolectric's paused main looper: OkHttp runs each call
 * on a thread named "OkHttp " plus the URL, and Retrofit posts the callback to the main looper.
 * Plus what the tests do on the app's side: taps, typing, reading screens, and the user and lookup
 * data the app keeps.
 */
public final class TestSupport {
    /** The toast of a call that could not reach the server. */
    public static final String NO_SERVER = "تعذر الاتصال بالخادم";

    private TestSupport() {
    }

    /** Runs the main looper until no call has been in flight for a few rounds (at most 15 s). */
    public static void awaitCalls() {
        long end = System.currentTimeMillis() + 15000;
        int quiet = 0;
        while (quiet < 4 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            quiet = callsInFlight() ? 0 : quiet + 1;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Binds one new row of list to position 0, whose photo comes late, and again to position 1
     * while it loads, as scrolling reuses a row; then waits for both photos. The width of the
     * photo the row shows (position 1's, not the late one).
     */
    public static int photoWidthAfterRebinding(RecyclerView list, int imageId) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 1);
        ImageView image = holder.itemView.findViewById(imageId);
        long start = System.currentTimeMillis();
        while (System.currentTimeMillis() - start < (image.getDrawable() instanceof BitmapDrawable ? 2500 : 10000)) {
            awaitCalls();
        }
        return ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth();
    }

    /** Whether the dialog shown last (the loading dialog while a call runs) is still up. */
    public static boolean dialogShowing() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    private static boolean callsInFlight() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("OkHttp http")) return true;
        }
        return false;
    }

    // --- the app's data ---

    /** A logged-in user with this token. */
    public static void logIn(String token) {
        Customer user = new Customer();
        user.setToken(token);
        Session.getInstanse().loginUser(user);
    }

    /** Saves the lookup data as the start does. */
    public static void saveLookUp(String json) {
        new mSharedPreferences().saveLookUpData(RuntimeEnvironment.getApplication(), new Gson().fromJson(json, LookUpData.class));
    }

    /** Apples of vendor "1" (product "1") in the cart: quantity of them costing total. */
    public static void addApplesToCart(int quantity, float total) {
        new mSharedPreferences().addToCart(RuntimeEnvironment.getApplication(), new CartModel("Apples", quantity, "SAR", total),
                new AddOrder("1", quantity, new ArrayList<>()), "1");
    }

    // --- the screen ---

    public static void tap(View view) {
        view.performClick();
        awaitCalls();
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Taps the button id of the dialog shown last. */
    public static void tapInDialog(int id) {
        tap(ShadowDialog.getLatestDialog().findViewById(id));
    }

    /** Types text into the field id and presses Enter there. */
    public static void enter(Activity activity, int id, String text) {
        EditText box = activity.findViewById(id);
        box.setText(text);
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        awaitCalls();
    }

    public static Fragment shown(Activity activity, int containerId) {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(containerId);
    }

    public static boolean visible(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The resource an ImageView's drawable was made from. */
    public static int drawn(View image) {
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    public static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static View row(Activity activity, int recyclerId, int position) {
        return row((RecyclerView) activity.findViewById(recyclerId), position);
    }

    /** The heart (favourite button) of a product row. */
    public static View heart(Activity activity, int recyclerId, int position) {
        return row(activity, recyclerId, position).findViewById(R.id.img_fav);
    }

    public static int count(Activity activity, int recyclerId) {
        return ((RecyclerView) activity.findViewById(recyclerId)).getAdapter().getItemCount();
    }

    /** The class of the next activity that activity started. */
    public static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** The product of the product details that activity started next. */
    public static String startedProduct(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubCategoryProductDetailsActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("product_id");
    }
}
