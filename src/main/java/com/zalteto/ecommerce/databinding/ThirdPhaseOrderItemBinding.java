/*
 * Binds the third_phase_order_item layout, a CardView with an order-details text and a rate-order
 * text, to typed fields. Inflation leads to bind, which requires both texts and throws an
 * exception naming the first one absent before anything is built.
 */
package com.zalteto.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalteto.ecommerce.R;

public final class ThirdPhaseOrderItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvOrderDetails;

  @NonNull
  public final TextView tvRateOrder;

  /**
   * Private, so instances come only from bind, after both views have been found non-null.
   */
  private ThirdPhaseOrderItemBinding(@NonNull CardView rootView,
      @NonNull TextView tvOrderDetails, @NonNull TextView tvRateOrder) {
    this.rootView = rootView;
    this.tvOrderDetails = tvOrderDetails;
    this.tvRateOrder = tvRateOrder;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ThirdPhaseOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThirdPhaseOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only provides layout parameters; the addView that follows
    // attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.third_phase_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThirdPhaseOrderItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.tv_order_details;
      TextView tvOrderDetails = rootView.findViewById(id);
      if (tvOrderDetails == null) {
        break missingId;
      }

      id = R.id.tv_rate_order;
      TextView tvRateOrder = rootView.findViewById(id);
      if (tvRateOrder == null) {
        break missingId;
      }

      // Casting to CardView happens only after both lookups succeed; any other root type throws
      // ClassCastException here.
      return new ThirdPhaseOrderItemBinding((CardView) rootView, tvOrderDetails, tvRateOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
