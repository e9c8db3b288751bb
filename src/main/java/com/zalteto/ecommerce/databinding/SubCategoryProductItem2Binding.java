/*
 * Binds the sub_category_product_item2 layout, a CardView product card, to twelve typed child
 * fields covering images, prices, rating, vendor and an offer frame. Callers get an instance from
 * inflate, which builds the view and passes it on, or from bind on a view they already hold. bind
 * looks up each child in a fixed order and builds the instance only when all twelve exist.
 * Otherwise it throws a NullPointerException naming the first absent one. Its offer image uses the
 * image_offer ID and the imageOffer field, where SubCategoryProductItemBinding uses img_offer and
 * imgOffer.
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

public final class SubCategoryProductItem2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout frameOffer;

  @NonNull
  public final Guideline guid;

  /**
   * Looked up under image_offer, so a layout that uses img_offer instead fails this check.
   */
  @NonNull
  public final ImageView imageOffer;

  @NonNull
  public final ImageView imgFav;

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

  private SubCategoryProductItem2Binding(@NonNull CardView rootView,
      @NonNull FrameLayout frameOffer, @NonNull Guideline guid, @NonNull ImageView imageOffer,
      @NonNull ImageView imgFav, @NonNull ImageView imgProduct, @NonNull View line,
      @NonNull TextView tvCurrency, @NonNull TextView tvDesc, @NonNull TextView tvNewPrice,
      @NonNull TextView tvOldPrice, @NonNull TextView tvRate, @NonNull TextView tvVendorName) {
    this.rootView = rootView;
    this.frameOffer = frameOffer;
    this.guid = guid;
    this.imageOffer = imageOffer;
    this.imgFav = imgFav;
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
  public static SubCategoryProductItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubCategoryProductItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the parent only shapes layout parameters and
    // the addView below does any attaching; passing true with a null parent fails there.
    View root = inflater.inflate(R.layout.sub_category_product_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubCategoryProductItem2Binding bind(@NonNull View rootView) {
    // On a missing view, break out and report its resource name.
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the view just checked. For
    // example, with frame_offer, guid and image_offer present but img_fav absent, the block breaks
    // on img_fav, the message carries its resource name, and the later views are never looked up.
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

      id = R.id.image_offer;
      ImageView imageOffer = rootView.findViewById(id);
      if (imageOffer == null) {
        break missingId;
      }

      id = R.id.img_fav;
      ImageView imgFav = rootView.findViewById(id);
      if (imgFav == null) {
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

      // The root is cast to CardView only here, after all children are found, so a root of another
      // type throws ClassCastException.
      return new SubCategoryProductItem2Binding((CardView) rootView, frameOffer, guid, imageOffer,
          imgFav, imgProduct, line, tvCurrency, tvDesc, tvNewPrice, tvOldPrice, tvRate,
          tvVendorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException whose message is the fixed prefix plus the
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
