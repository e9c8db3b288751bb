package com.zalteto.ecommerce.Utils;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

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
     * it: the cart badge and basket (an empty cart only shows a toast), the categories icon, and
     * Enter in the search box opening the product results. Back is each screen's own.
     */
    public static void setUpToolbar(Activity activity, ToolbarBinding tool) {
        mSharedPreferences sharedPreferences = new mSharedPreferences();
        tool.tvCount.setText(String.valueOf(sharedPreferences.getOrders(activity).size()));
        tool.imgBasket.setOnClickListener(view -> {
            if (sharedPreferences.getOrders(activity).size() == 0) {
                Toast.makeText(activity, "السلة فارغة", Toast.LENGTH_SHORT).show();
            } else activity.startActivity(new Intent(activity, OrderStepsActivity.class));
        });
        tool.imgCategories.setOnClickListener(view ->
                replaceFragmentWithBackStack(activity, new MainCategoriesFragment(), R.id.home, ""));
        tool.edSearch.setOnKeyListener((view, keyCode, keyEvent) -> {
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                replaceFragmentWithBackStack(activity, HomeSerachResultsFragment.newInstance(tool.edSearch.getText().toString()), R.id.home, "");
                tool.edSearch.setText("");
                return true;
            }
            return false;
        });
    }
}
