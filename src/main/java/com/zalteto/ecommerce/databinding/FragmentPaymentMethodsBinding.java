/*
 * Binds an inflated fragment_payment_methods layout to its RecyclerView and its total TextView,
 * which bind finds once and keeps as final fields. inflate builds the view tree and delegates to
 * bind; getRoot returns the LinearLayout root.
 */
package com.zalteto.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalteto.ecommerce.R;

/**
 * Binding for fragment_payment_methods: the order total and the list of payment types.
 */
public final class FragmentPaymentMethodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView paymentMethodsRecycle;

  @NonNull
  public final TextView tvTotal;

  /**
   * Only bind calls this, and only after both lookups succeeded, so code holding a binding can use
   * paymentMethodsRecycle and tvTotal without null checks.
   */
  private FragmentPaymentMethodsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView paymentMethodsRecycle, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.paymentMethodsRecycle = paymentMethodsRecycle;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payment_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentMethodsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.payment_methods_recycle;
      // findViewById searches the root and its descendants depth-first and returns the first
      // match, so if payment_methods_recycle appeared twice, whichever comes first in the tree
      // would be bound.
      RecyclerView paymentMethodsRecycle = rootView.findViewById(id);
      if (paymentMethodsRecycle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      return new FragmentPaymentMethodsBinding((LinearLayout) rootView, paymentMethodsRecycle,
          tvTotal);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message says which layout id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
