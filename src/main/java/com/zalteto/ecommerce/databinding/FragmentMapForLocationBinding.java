/*
 * Binds the location-map layout, a LinearLayout root with an address text, a save image and two
 * included layouts. inflate builds the layout and passes it to bind. bind checks three ids in
 * order, then wraps each included view in its own nested binding. A missing id raises a
 * NullPointerException naming it.
 */
package com.zalteto.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalteto.ecommerce.R;

public final class FragmentMapForLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, taken by casting the root rather than by a lookup.
   */
  @NonNull
  public final LinearLayout ccccc;

  @NonNull
  public final TextView edAddress;

  @NonNull
  public final ImageView imgSave;

  @NonNull
  public final LayoutMapBinding include3;

  @NonNull
  public final ToolbarBinding tool;

  private FragmentMapForLocationBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ccccc,
      @NonNull TextView edAddress, @NonNull ImageView imgSave, @NonNull LayoutMapBinding include3,
      @NonNull ToolbarBinding tool) {
    this.rootView = rootView;
    this.ccccc = ccccc;
    this.edAddress = edAddress;
    this.imgSave = imgSave;
    this.include3 = include3;
    this.tool = tool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapForLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapForLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_map_for_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapForLocationBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      // The root is cast before any lookup. A root that is not a LinearLayout therefore fails with
      // ClassCastException at once, and this view is never the one reported missing.
      LinearLayout ccccc = (LinearLayout) rootView;

      id = R.id.ed_address;
      TextView edAddress = rootView.findViewById(id);
      if (edAddress == null) {
        break missingId;
      }

      id = R.id.img_save;
      ImageView imgSave = rootView.findViewById(id);
      if (imgSave == null) {
        break missingId;
      }

      id = R.id.include3;
      // An included layout is looked up as a plain View and wrapped only after its null check, so
      // a missing include3 is reported by this method.
      View include3 = rootView.findViewById(id);
      if (include3 == null) {
        break missingId;
      }
      LayoutMapBinding binding_include3 = LayoutMapBinding.bind(include3);

      id = R.id.tool;
      View tool = rootView.findViewById(id);
      if (tool == null) {
        break missingId;
      }
      ToolbarBinding binding_tool = ToolbarBinding.bind(tool);

      // rootView is cast again here, giving the same object as ccccc.
      return new FragmentMapForLocationBinding((LinearLayout) rootView, ccccc, edAddress, imgSave,
          binding_include3, binding_tool);
    }
    // For example, a missing img_save is reported as "Missing required view with ID:
    // com.zalteto.ecommerce:id/img_save".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
