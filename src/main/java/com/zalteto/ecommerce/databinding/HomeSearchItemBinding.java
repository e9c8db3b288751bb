/*
 * Binds R.layout.home_search_item, whose root is a CardView, to typed references for twelve
 * children: a FrameLayout, a Guideline, three ImageViews, a plain View and six TextViews. inflate
 * builds the tree and passes it to bind. bind checks each ID in turn and either returns a binding
 * holding all twelve or throws naming the first one missing. With a parent and attachToParent
 * false, the item gets layout params from the parent but stays unattached, which is what a
 * RecyclerView adapter needs when it creates a holder.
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

public final class HomeSearchItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout frameOffer;

  /**
   * A Guideline draws nothing, but it is looked up like the other children and so must exist in
   * the layout.
   */
  @NonNull
  public final Guideline guid;

  @NonNull
  public final ImageView imgFav;

  @NonNull
  public final ImageView imgOffer;

  @NonNull
  public final ImageView imgProduct;

  /**
   * Typed only as View, so any view class under R.id.line satisfies bind.
   */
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

  private HomeSearchItemBinding(@NonNull CardView rootView, @NonNull FrameLayout frameOffer,
      @NonNull Guideline guid, @NonNull ImageView imgFav, @NonNull ImageView imgOffer,
      @NonNull ImageView imgProduct, @NonNull View line, @NonNull TextView tvCurrency,
      @NonNull TextView tvDesc, @NonNull TextView tvNewPrice, @NonNull TextView tvOldPrice,
      @NonNull TextView tvRate, @NonNull TextView tvVendorName) {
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
  public static HomeSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root CardView gets no layout params from a container; use the
    // three-argument overload when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_search_item, parent, false);
    // attachToParent true calls addView on parent, so parent must not be null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSearchItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first. On a null result the break skips construction and the code below
    // reports that id, so the one reported is the earliest in this order that the layout lacks.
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

      // Reached only when all lookups succeeded; the cast requires the layout's root to be a
      // CardView.
      return new HomeSearchItemBinding((CardView) rootView, frameOffer, guid, imgFav, imgOffer,
          imgProduct, line, tvCurrency, tvDesc, tvNewPrice, tvOldPrice, tvRate, tvVendorName);
    }
    // getResourceName converts the int ID back to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
