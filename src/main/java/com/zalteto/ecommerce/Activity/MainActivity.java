package com.zalteto.ecommerce.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalteto.ecommerce.Fragment.HomeFragment;
import com.zalteto.ecommerce.Fragment.SettingFragment;
import com.zalteto.ecommerce.Fragment.Tabs.OrdersFragment;
import com.zalteto.ecommerce.R;
import com.zalteto.ecommerce.Utils.FragmentUtil;
import com.zalteto.ecommerce.databinding.ActivityMainBinding;

/**
 * The main screen: Home, Orders and Settings in R.id.home, switched by the bottom navigation.
 * Started with the extra "order" (an order number) it opens on that order's tracking.
 */
public class MainActivity extends AppCompatActivity {

    // Static so that the back buttons of the tab screens can move the focus back to Home.
    private static BottomNavigationView navView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMainBinding binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        navView = binding.navView;
        navView.setOnItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    FragmentUtil.replaceFragment(this, new HomeFragment(), R.id.home);
                    return true;
                case R.id.navigation_orders:
                    FragmentUtil.replaceFragment(this, new OrdersFragment(), R.id.home);
                    return true;
                case R.id.navigation_settings:
                    FragmentUtil.replaceFragment(this, new SettingFragment(), R.id.home);
                    return true;
            }
            return false;
        });
        String order = getIntent().getStringExtra("order");
        if (order == null) {
            FragmentUtil.replaceFragment(this, new HomeFragment(), R.id.home);
        } else {
            navView.getMenu().findItem(R.id.navigation_orders).setChecked(true);
            FragmentUtil.replaceFragment(this, OrdersFragment.newInstance(order), R.id.home);
        }
    }

    /**
     * Marks Home as the selected item without switching the screen: the callers have already put
     * HomeFragment in R.id.home.
     */
    public static void changeNavFocusForHome() {
        navView.getMenu().findItem(R.id.navigation_home).setChecked(true);
    }
}
