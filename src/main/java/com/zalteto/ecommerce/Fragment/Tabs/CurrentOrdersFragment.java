/*
 * Shows the orders handed over in its arguments, and tapping a row opens that order's tracking
 * screen. newInstance stores the list under ARG_ORDERS. onViewCreated reads the list back and
 * gives it to an OrdersAdapter with this fragment as the click listener. onAttach supplies the
 * Activity that both the adapter and the tap handler use.
 */
package com.zalteto.ecommerce.Fragment.Tabs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalteto.ecommerce.Adapter.OrdersAdapter;
import com.zalteto.ecommerce.Fragment.TrackOrderFragment;
import com.zalteto.ecommerce.Module.Order;
import com.zalteto.ecommerce.R;
import com.zalteto.ecommerce.Utils.FragmentUtil;
import com.zalteto.ecommerce.databinding.FragmentCurrentOrdersBinding;

import java.util.ArrayList;

/**
 * The current orders tab of OrdersFragment: the orders it hands over, a tap opens their tracking.
 */
public class CurrentOrdersFragment extends Fragment implements OrdersAdapter.onClick {

    /**
     * Package-private so ArchivedOrdersFragment, in the same package, stores its list under the
     * same key this class reads.
     */
    static final String ARG_ORDERS = "orders";

    private FragmentCurrentOrdersBinding binding;
    private Activity activity;

    /**
     * The second argument is not used (OrdersFragment passes null).
     */
    public static CurrentOrdersFragment newInstance(ArrayList<Order> orderList, String param2) {
        CurrentOrdersFragment fragment = new CurrentOrdersFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_ORDERS, orderList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCurrentOrdersBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list is read from the arguments each time the view is created, so it reappears after
        // the view is rebuilt.
        ArrayList<Order> orderList = getArguments().getParcelableArrayList(ARG_ORDERS);
        binding.ordersRecycle.setAdapter(new OrdersAdapter(activity, orderList, this));
    }

    @Override
    public void onClickItemOrder(String orderNum) {
        // The tapped order's number becomes TrackOrderFragment's argument; the screen is placed in
        // R.id.home on the back stack, so Back returns to the tabs.
        FragmentUtil.replaceFragmentWithBackStack(activity, TrackOrderFragment.newInstance(orderNum), R.id.home, "");
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }
}
