/*
 * Binds the toolbar layout, rooted in an AppBarLayout, to typed fields for a search box, four
 * images, two guidelines, an inner Toolbar and a count text. Both inflate methods hand the created
 * root to bind, which also accepts an existing view. bind treats the root itself as appbar, then
 * checks the nine children in order. It returns an instance only when all nine exist, and
 * otherwise throws an exception naming the first one absent.
 */
package com.zalteto.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.zalteto.ecommerce.R;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * The same object as rootView, because bind assigns both from the one root.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBasket;

  @NonNull
  public final ImageView imgCategories;

  @NonNull
  public final Guideline leftGuid;

  @NonNull
  public final Guideline rightGuid;

  /**
   * The inner Toolbar, found by its own ID inside the AppBarLayout and distinct from the root.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCount;

  private ToolbarBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull EditText edSearch, @NonNull ImageView img, @NonNull ImageView imgBack,
      @NonNull ImageView imgBasket, @NonNull ImageView imgCategories, @NonNull Guideline leftGuid,
      @NonNull Guideline rightGuid, @NonNull Toolbar toolbar, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.edSearch = edSearch;
    this.img = img;
    this.imgBack = imgBack;
    this.imgBasket = imgBasket;
    this.imgCategories = imgCategories;
    this.leftGuid = leftGuid;
    this.rightGuid = rightGuid;
    this.toolbar = toolbar;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only determines layout parameters; addView then
    // attaches when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its resource name.
    AppBarLayout appbar = (AppBarLayout) rootView;

    int id;
    // tv_count is checked last. For example, if only it is missing, the eight other views are
    // found first, id ends at tv_count, and the message names that resource.
    missingId: {
      id = R.id.ed_search;
      EditText edSearch = rootView.findViewById(id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_basket;
      ImageView imgBasket = rootView.findViewById(id);
      if (imgBasket == null) {
        break missingId;
      }

      id = R.id.img_categories;
      ImageView imgCategories = rootView.findViewById(id);
      if (imgCategories == null) {
        break missingId;
      }

      id = R.id.left_guid;
      Guideline leftGuid = rootView.findViewById(id);
      if (leftGuid == null) {
        break missingId;
      }

      id = R.id.right_guid;
      Guideline rightGuid = rootView.findViewById(id);
      if (rightGuid == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      return new ToolbarBinding((AppBarLayout) rootView, appbar, edSearch, img, imgBack, imgBasket,
          imgCategories, leftGuid, rightGuid, toolbar, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException, not as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
