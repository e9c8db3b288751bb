package com.zalteto.ecommerce.Utils;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleEventObserver;

import com.google.android.gms.maps.MapView;

import com.zalteto.ecommerce.Activity.OrderStepsActivity;
import com.zalteto.ecommerce.DataBase.mSharedPreferences;
import com.zalteto.ecommerce.Fragment.HomeSerachResultsFragment;
import com.zalteto.ecommerce.Fragment.MainCategoriesFragment;
import com.zalteto.ecommerce.R;
import com.zalteto.ecommerce.databinding.ToolbarBinding;

public class FragmentUtil {

    /**
     * Shows the fragment in the container, in place of what is there, without a back-stack entry.
     */
    public static void replaceFragment(Activity activity, Fragment fragment, int containerId) {
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment)
                .commit();
    }

    /**
     * Shows the fragment in the container; Back returns to what was there.
     */
    public static void replaceFragmentWithBackStack(Activity activity, Fragment fragment, int containerId, String tag) {
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    /**
     * The shared toolbar of the screens opened from Settings and Orders, as the other screens wire
     * it: back, the cart badge and basket, the categories icon and the product search.
     */
    public static void setUpToolbar(Activity activity, ToolbarBinding tool) {
        tool.imgBack.setOnClickListener(view -> ((FragmentActivity) activity).getSupportFragmentManager().popBackStack());
        tool.tvCount.setText(String.valueOf(new mSharedPreferences().getOrders(activity).size()));
        setUpBasket(activity, tool.imgBasket);
        tool.imgCategories.setOnClickListener(view ->
                replaceFragmentWithBackStack(activity, new MainCategoriesFragment(), R.id.home, ""));
        setUpProductSearch(activity, tool.edSearch);
    }

    /**
     * Forwards the fragment's view lifecycle (start, resume, pause, stop, destroy) to its map, which
     * draws only once started and resumed.
     */
    public static void forwardLifecycle(Fragment fragment, MapView map) {
        fragment.getViewLifecycleOwner().getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            switch (event) {
                case ON_START: map.onStart(); break;
                case ON_RESUME: map.onResume(); break;
                case ON_PAUSE: map.onPause(); break;
                case ON_STOP: map.onStop(); break;
                case ON_DESTROY: map.onDestroy(); break;
            }
        });
    }

    /** A basket button: an empty cart only shows a toast, else the order steps open. */
    public static void setUpBasket(Activity activity, View basket) {
        basket.setOnClickListener(view -> {
            if (new mSharedPreferences().getOrders(activity).size() == 0) {
                Toast.makeText(activity, "السلة فارغة", Toast.LENGTH_SHORT).show();
            } else activity.startActivity(new Intent(activity, OrderStepsActivity.class));
        });
    }

    /** Enter in the box opens the product results for its text, as the home search does. */
    public static void setUpProductSearch(Activity activity, EditText search) {
        search.setOnKeyListener((view, keyCode, keyEvent) -> {
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                replaceFragmentWithBackStack(activity, HomeSerachResultsFragment.newInstance(search.getText().toString()), R.id.home, "");
                search.setText("");
                return true;
            }
            return false;
        });
    }
}
