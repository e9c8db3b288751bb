/*
 * Holds typed references to the ten views of activity_sub_category_product_details that the
 * product screen uses: image, name, vendor, price, the quantity's minus, value and plus, the
 * options container, back and add to cart. inflate creates the layout and hands it to bind, which
 * finds every view by id once. The fields are final, so the same views serve for the binding's
 * whole life.
 */
package com.zalteto.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.zalteto.ecommerce.R;

/**
 * Binds R.layout.activity_sub_category_product_details. Its root must be a NestedScrollView; the
 * option groups are added to optionsLinear by the activity.
 */
public final class ActivitySubCategoryProductDetailsBinding implements ViewBinding {
  /**
   * getRoot returns it typed as a NestedScrollView, so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnAddToCart;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final LinearLayout optionsLinear;

  @NonNull
  public final TextView tvMinus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlus;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvVendorName;

  /**
   * Private, so a binding can only come from inflate or bind, which check every view first.
   */
  private ActivitySubCategoryProductDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnAddToCart, @NonNull ImageView imgBack, @NonNull ImageView imgProduct,
      @NonNull LinearLayout optionsLinear, @NonNull TextView tvMinus, @NonNull TextView tvName,
      @NonNull TextView tvPlus, @NonNull TextView tvPrice, @NonNull TextView tvQuantity,
      @NonNull TextView tvVendorName) {
    this.rootView = rootView;
    this.btnAddToCart = btnAddToCart;
    this.imgBack = imgBack;
    this.imgProduct = imgProduct;
    this.optionsLinear = optionsLinear;
    this.tvMinus = tvMinus;
    this.tvName = tvName;
    this.tvPlus = tvPlus;
    this.tvPrice = tvPrice;
    this.tvQuantity = tvQuantity;
    this.tvVendorName = tvVendorName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubCategoryProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and attach false: the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubCategoryProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies the root's layout params. The root is added to the parent
    // only when attachToParent is true, and a null parent with true fails at addView.
    View root = inflater.inflate(R.layout.activity_sub_category_product_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubCategoryProductDetailsBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      // Views are checked in this order, so when several are missing, the exception names the
      // first, for example btn_add_to_cart before img_back.
      id = R.id.btn_add_to_cart;
      Button btnAddToCart = rootView.findViewById(id);
      if (btnAddToCart == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_product;
      ImageView imgProduct = rootView.findViewById(id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.options_linear;
      LinearLayout optionsLinear = rootView.findViewById(id);
      if (optionsLinear == null) {
        break missingId;
      }

      id = R.id.tv_minus;
      TextView tvMinus = rootView.findViewById(id);
      if (tvMinus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_plus;
      TextView tvPlus = rootView.findViewById(id);
      if (tvPlus == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = rootView.findViewById(id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_vendor_name;
      TextView tvVendorName = rootView.findViewById(id);
      if (tvVendorName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is another type, even when all ten
      // views were found.
      return new ActivitySubCategoryProductDetailsBinding((NestedScrollView) rootView,
          btnAddToCart, imgBack, imgProduct, optionsLinear, tvMinus, tvName, tvPlus, tvPrice,
          tvQuantity, tvVendorName);
    }
    // id still holds the id of the failed lookup. getResourceName gives its full name, so a
    // missing tv_price is named in the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
