/*
 * Binds R.layout.layout_map, a FrameLayout containing a CardView, an EditText, a MapView and two
 * ImageViews, to typed fields. inflate creates the tree and calls bind, which looks up the five
 * children by ID and throws naming the first one absent. The binding only exposes the views and
 * drives none of them.
 */
package com.zalteto.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.MapView;
import com.zalteto.ecommerce.R;

public final class LayoutMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final EditText edSearchAddress;

  /**
   * Only a reference: lifecycle calls such as onCreate and onResume must be forwarded to it by the
   * caller, as the Maps SDK requires for MapView.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final ImageView markerStop;

  @NonNull
  public final ImageView savedLocationsImg;

  private LayoutMapBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
      @NonNull EditText edSearchAddress, @NonNull MapView map, @NonNull ImageView markerStop,
      @NonNull ImageView savedLocationsImg) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.edSearchAddress = edSearchAddress;
    this.map = map;
    this.markerStop = markerStop;
    this.savedLocationsImg = savedLocationsImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params but attaching is left to the check below, so the FrameLayout
    // root is returned either way. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapBinding bind(@NonNull View rootView) {
    int id;
    // The break target lets any failed lookup skip construction. Because id is reassigned before
    // each lookup, the exception reports the failing one; for example, a layout lacking markerStop
    // is reported by that name after card_view, ed_search_address and map were found.
    missingId: {
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ed_search_address;
      EditText edSearchAddress = rootView.findViewById(id);
      if (edSearchAddress == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.markerStop;
      ImageView markerStop = rootView.findViewById(id);
      if (markerStop == null) {
        break missingId;
      }

      id = R.id.saved_locations_img;
      ImageView savedLocationsImg = rootView.findViewById(id);
      if (savedLocationsImg == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new LayoutMapBinding((FrameLayout) rootView, cardView, edSearchAddress, map, markerStop,
          savedLocationsImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
