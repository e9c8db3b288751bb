/*
 * Maps the sub_category_product_item layout, a product card rooted in a CardView, onto twelve
 * typed fields for its offer frame, guideline, favourite, offer and product images, divider line
 * and six text views. Both inflate methods create the view and defer to bind, and bind may also be
 * called directly on an existing view. bind checks every child in a set order and returns a new
 * instance only if none is missing. The first absent child ends the checks with an exception
 * carrying its resource name.
 */
package com.zalteto.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zalteto.ecommerce.R;

public final class SubCategoryProductItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the root it receives.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout frameOffer;

  @NonNull
  public final Guideline guid;

  @NonNull
  public final ImageView imgFav;

  /**
   * Looked up under img_offer, right after img_fav, so a layout that names this view image_offer
   * fails here.
   */
  @NonNull
  public final ImageView imgOffer;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNewPrice;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvVendorName;

  private SubCategoryProductItemBinding(@NonNull CardView rootView,
      @NonNull FrameLayout frameOffer, @NonNull Guideline guid, @NonNull ImageView imgFav,
      @NonNull ImageView imgOffer, @NonNull ImageView imgProduct, @NonNull View line,
      @NonNull TextView tvCurrency, @NonNull TextView tvDesc, @NonNull TextView tvNewPrice,
      @NonNull TextView tvOldPrice, @NonNull TextView tvRate, @NonNull TextView tvVendorName) {
    this.rootView = rootView;
    this.frameOffer = frameOffer;
    this.guid = guid;
    this.imgFav = imgFav;
    this.imgOffer = imgOffer;
    this.imgProduct = imgProduct;
    this.line = line;
    this.tvCurrency = tvCurrency;
    this.tvDesc = tvDesc;
    this.tvNewPrice = tvNewPrice;
    this.tvOldPrice = tvOldPrice;
    this.tvRate = tvRate;
    this.tvVendorName = tvVendorName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubCategoryProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflation applies no parent layout parameters and the result stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubCategoryProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; the parent, if any, only decides its layout
    // parameters, and addView attaches it afterwards when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.sub_category_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubCategoryProductItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its resource name.
    int id;
    // Only one missing view is reported per call even if several are absent. For example, if
    // everything up to tv_new_price is present but tv_old_price is not, id still holds
    // tv_old_price at the break, so the message names it, and tv_rate and tv_vendor_name are never
    // looked up.
    missingId: {
      id = R.id.frame_offer;
      FrameLayout frameOffer = rootView.findViewById(id);
      if (frameOffer == null) {
        break missingId;
      }

      id = R.id.guid;
      Guideline guid = rootView.findViewById(id);
      if (guid == null) {
        break missingId;
      }

      id = R.id.img_fav;
      ImageView imgFav = rootView.findViewById(id);
      if (imgFav == null) {
        break missingId;
      }

      id = R.id.img_offer;
      ImageView imgOffer = rootView.findViewById(id);
      if (imgOffer == null) {
        break missingId;
      }

      id = R.id.img_product;
      ImageView imgProduct = rootView.findViewById(id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = rootView.findViewById(id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_new_price;
      TextView tvNewPrice = rootView.findViewById(id);
      if (tvNewPrice == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      TextView tvOldPrice = rootView.findViewById(id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = rootView.findViewById(id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_vendor_name;
      TextView tvVendorName = rootView.findViewById(id);
      if (tvVendorName == null) {
        break missingId;
      }

      // The CardView cast is reached only after all twelve lookups succeed; a root of another type
      // throws ClassCastException at this point.
      return new SubCategoryProductItemBinding((CardView) rootView, frameOffer, guid, imgFav,
          imgOffer, imgProduct, line, tvCurrency, tvDesc, tvNewPrice, tvOldPrice, tvRate,
          tvVendorName);
    }
    // Resolves the failing numeric ID to its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
