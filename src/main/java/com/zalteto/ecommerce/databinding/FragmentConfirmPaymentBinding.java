/*
 * Binds R.layout.fragment_confirm_payment, whose root is a NestedScrollView. bind looks up ten
 * views by ID (an EditText, an ImageView, a RecyclerView, a RelativeLayout and six TextViews) and
 * passes them with the root to the private constructor. The inflate overloads inflate the layout
 * and then call bind. getRoot is typed as NestedScrollView, so callers get the scrolling container
 * without a cast.
 */
package com.zalteto.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalteto.ecommerce.R;

public final class FragmentConfirmPaymentBinding implements ViewBinding {
  /**
   * The scroll container itself; the public fields point to views that bind found inside it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText edCoupon;

  @NonNull
  public final ImageView imgSuccess;

  @NonNull
  public final RecyclerView ordersRecycle;

  @NonNull
  public final RelativeLayout relDiscount;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDelivery;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvTax;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalPayment;

  private FragmentConfirmPaymentBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText edCoupon, @NonNull ImageView imgSuccess,
      @NonNull RecyclerView ordersRecycle, @NonNull RelativeLayout relDiscount,
      @NonNull TextView tvAddress, @NonNull TextView tvDelivery, @NonNull TextView tvDiscount,
      @NonNull TextView tvTax, @NonNull TextView tvTotal, @NonNull TextView tvTotalPayment) {
    this.rootView = rootView;
    this.edCoupon = edCoupon;
    this.imgSuccess = imgSuccess;
    this.ordersRecycle = ordersRecycle;
    this.relDiscount = relDiscount;
    this.tvAddress = tvAddress;
    this.tvDelivery = tvDelivery;
    this.tvDiscount = tvDiscount;
    this.tvTax = tvTax;
    this.tvTotal = tvTotal;
    this.tvTotalPayment = tvTotalPayment;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves parent null and attachToParent false, so the returned root is free to be added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the NestedScrollView root. Attaching is
    // left to the explicit addView, so the value passed to bind is that root, not the parent.
    View root = inflater.inflate(R.layout.fragment_confirm_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ten lookups run in a fixed order, from ed_coupon through tv_total_payment. Before each
    // search, id is set to the target, so breaking out at the first null leaves the failing ID in
    // id.
    missingId: {
      id = R.id.ed_coupon;
      EditText edCoupon = rootView.findViewById(id);
      if (edCoupon == null) {
        break missingId;
      }

      id = R.id.img_success;
      ImageView imgSuccess = rootView.findViewById(id);
      if (imgSuccess == null) {
        break missingId;
      }

      id = R.id.orders_recycle;
      RecyclerView ordersRecycle = rootView.findViewById(id);
      if (ordersRecycle == null) {
        break missingId;
      }

      id = R.id.rel_discount;
      RelativeLayout relDiscount = rootView.findViewById(id);
      if (relDiscount == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_delivery;
      TextView tvDelivery = rootView.findViewById(id);
      if (tvDelivery == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_tax;
      TextView tvTax = rootView.findViewById(id);
      if (tvTax == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_payment;
      TextView tvTotalPayment = rootView.findViewById(id);
      if (tvTotalPayment == null) {
        break missingId;
      }

      // Reached only when all ten views were found; the cast fails with ClassCastException if the
      // root is not a NestedScrollView.
      return new FragmentConfirmPaymentBinding((NestedScrollView) rootView, edCoupon, imgSuccess,
          ordersRecycle, relDiscount, tvAddress, tvDelivery, tvDiscount, tvTax, tvTotal,
          tvTotalPayment);
    }
    // For example, with every view present except tv_tax, id is R.id.tv_tax and the exception
    // message ends with the resource name whose entry is id/tv_tax.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
