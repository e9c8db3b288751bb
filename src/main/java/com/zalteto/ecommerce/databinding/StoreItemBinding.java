/*
 * Gives typed access to the store_item layout, a CardView root holding a store image and a store
 * name text. Both inflate methods end in bind, which checks the two children and throws an
 * exception naming the first one that is absent.
 */
package com.zalteto.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalteto.ecommerce.R;

public final class StoreItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView mainLinear;

  @NonNull
  public final ImageView storeImg;

  @NonNull
  public final TextView tvStoreName;

  private StoreItemBinding(@NonNull CardView rootView, @NonNull CardView mainLinear,
      @NonNull ImageView storeImg, @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.mainLinear = mainLinear;
    this.storeImg = storeImg;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters; the explicit
    // addView then attaches when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.store_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its resource name.
    CardView mainLinear = (CardView) rootView;

    int id;
    missingId: {
      id = R.id.store_img;
      ImageView storeImg = rootView.findViewById(id);
      if (storeImg == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      return new StoreItemBinding((CardView) rootView, mainLinear, storeImg, tvStoreName);
    }
    // getResourceName turns the numeric ID into its package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
