/*
 * Binds R.layout.fragment_current_orders, a LinearLayout root holding one required RecyclerView.
 * inflate builds the tree and passes its root to bind, which finds the RecyclerView by
 * R.id.orders_recycle and stores it with the root. If it is absent, bind throws a
 * NullPointerException naming that ID.
 */
package com.zalteto.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalteto.ecommerce.R;

public final class FragmentCurrentOrdersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView ordersRecycle;

  private FragmentCurrentOrdersBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView ordersRecycle) {
    this.rootView = rootView;
    this.ordersRecycle = ordersRecycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCurrentOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCurrentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so addView does the attaching, and a true attachToParent
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_current_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCurrentOrdersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.orders_recycle;
      RecyclerView ordersRecycle = rootView.findViewById(id);
      if (ordersRecycle == null) {
        break missingId;
      }

      // There is only one lookup, so reaching this line means orders_recycle was found; the cast
      // still requires a LinearLayout root.
      return new FragmentCurrentOrdersBinding((LinearLayout) rootView, ordersRecycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
