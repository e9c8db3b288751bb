/*
 * Binds R.layout.fragment_favorite: the LinearLayout root, a RecyclerView found by
 * R.id.fav_products_recycle, and an included toolbar found by R.id.tool and wrapped with
 * ToolbarBinding.bind. Callers build the tree with an inflate overload, or call bind on an
 * existing one, and then read the final fields.
 */
package com.zalteto.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalteto.ecommerce.R;

public final class FragmentFavoriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView favProductsRecycle;

  /**
   * A nested binding rather than a View, built from the include's root in bind.
   */
  @NonNull
  public final ToolbarBinding tool;

  private FragmentFavoriteBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView favProductsRecycle, @NonNull ToolbarBinding tool) {
    this.rootView = rootView;
    this.favProductsRecycle = favProductsRecycle;
    this.tool = tool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false in the inflater call so that the layout's own root is returned for
    // bind; addView attaches it afterward when requested.
    View root = inflater.inflate(R.layout.fragment_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fav_products_recycle;
      RecyclerView favProductsRecycle = rootView.findViewById(id);
      if (favProductsRecycle == null) {
        break missingId;
      }

      id = R.id.tool;
      // The include's root is checked for null before ToolbarBinding.bind is called, so a missing
      // include is reported as R.id.tool.
      View tool = rootView.findViewById(id);
      if (tool == null) {
        break missingId;
      }
      ToolbarBinding binding_tool = ToolbarBinding.bind(tool);

      return new FragmentFavoriteBinding((LinearLayout) rootView, favProductsRecycle, binding_tool);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
