/*
 * Binds an inflated fragment_stores layout to a RecyclerView, a SwipeRefreshLayout and a nested
 * ToolbarBinding for the included toolbar. bind looks up each one once and keeps it in a final
 * field. The inflate overloads build the view tree and end in bind, and getRoot returns the
 * LinearLayout root.
 */
package com.zalteto.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.zalteto.ecommerce.R;

/**
 * Binding for fragment_stores: the included toolbar, and the store list inside its
 * pull-to-refresh container.
 */
public final class FragmentStoresBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView storesRecycle;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final ToolbarBinding tool;

  private FragmentStoresBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView storesRecycle,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull ToolbarBinding tool) {
    this.rootView = rootView;
    this.storesRecycle = storesRecycle;
    this.swipeContainer = swipeContainer;
    this.tool = tool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation, so the inflater returns this layout's root, which bind
    // needs, and parent only lends its layout params.
    View root = inflater.inflate(R.layout.fragment_stores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoresBinding bind(@NonNull View rootView) {
    int id;
    // The order is stores_recycle, swipe_container, then tool. findViewById searches the whole
    // subtree, so the list is found whether or not it sits inside the swipe container.
    missingId: {
      id = R.id.stores_recycle;
      RecyclerView storesRecycle = rootView.findViewById(id);
      if (storesRecycle == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tool;
      View tool = rootView.findViewById(id);
      if (tool == null) {
        break missingId;
      }
      // ToolbarBinding.bind wraps the include's view, so its inner views are reached as tool's
      // fields rather than listed in this class.
      ToolbarBinding binding_tool = ToolbarBinding.bind(tool);

      return new FragmentStoresBinding((LinearLayout) rootView, storesRecycle, swipeContainer,
          binding_tool);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
