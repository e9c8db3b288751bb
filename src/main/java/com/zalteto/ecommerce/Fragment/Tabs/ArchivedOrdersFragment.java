package com.zalteto.ecommerce.Fragment.Tabs;

import android.os.Bundle;

import com.zalteto.ecommerce.Module.Order;

import java.util.ArrayList;

/**
 * The archived orders tab of OrdersFragment: the same list and rows as the current orders tab.
 */
public class ArchivedOrdersFragment extends CurrentOrdersFragment {

    public static ArchivedOrdersFragment newInstance(ArrayList<Order> orderList) {
        ArchivedOrdersFragment fragment = new ArchivedOrdersFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_ORDERS, orderList);
        fragment.setArguments(args);
        return fragment;
    }
}
