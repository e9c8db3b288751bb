/*
 * Binds the main-categories layout, a LinearLayout root with a search field, four images, a
 * RecyclerView, a count text and two Guidelines. inflate builds the layout and passes it to bind.
 * bind finds the nine ids in field order and throws a NullPointerException naming the first one
 * absent. It builds the binding only when all nine are present.
 */
package com.zalteto.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalteto.ecommerce.R;

public final class FragmentMainCategoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBasket;

  @NonNull
  public final ImageView imgShop;

  /**
   * A Guideline only positions other views in a ConstraintLayout, yet it is looked up like any
   * other view here, so removing it from the layout makes bind fail.
   */
  @NonNull
  public final Guideline leftGuid;

  @NonNull
  public final RecyclerView mainCategoriesRecycle;

  @NonNull
  public final Guideline rightGuid;

  @NonNull
  public final TextView tvCount;

  private FragmentMainCategoriesBinding(@NonNull LinearLayout rootView, @NonNull EditText edSearch,
      @NonNull ImageView img, @NonNull ImageView imgBack, @NonNull ImageView imgBasket,
      @NonNull ImageView imgShop, @NonNull Guideline leftGuid,
      @NonNull RecyclerView mainCategoriesRecycle, @NonNull Guideline rightGuid,
      @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.img = img;
    this.imgBack = imgBack;
    this.imgBasket = imgBasket;
    this.imgShop = imgShop;
    this.leftGuid = leftGuid;
    this.mainCategoriesRecycle = mainCategoriesRecycle;
    this.rightGuid = rightGuid;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without container layout params and detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root comes back even when parent is given, and
    // the parent supplies only layout params here.
    View root = inflater.inflate(R.layout.fragment_main_categories, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this addView call has no target.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainCategoriesBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    // Every step sets id before searching, so the name built after the block is always that of the
    // view whose check failed.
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

      id = R.id.img_shop;
      ImageView imgShop = rootView.findViewById(id);
      if (imgShop == null) {
        break missingId;
      }

      // Guidelines are found by the same generic findViewById as the other views, so a view of
      // another class with this id fails with ClassCastException.
      id = R.id.left_guid;
      Guideline leftGuid = rootView.findViewById(id);
      if (leftGuid == null) {
        break missingId;
      }

      id = R.id.main_categories_recycle;
      RecyclerView mainCategoriesRecycle = rootView.findViewById(id);
      if (mainCategoriesRecycle == null) {
        break missingId;
      }

      id = R.id.right_guid;
      Guideline rightGuid = rootView.findViewById(id);
      if (rightGuid == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all nine lookups, so a root of another type fails here
      // with ClassCastException, not with the missing-view message.
      return new FragmentMainCategoriesBinding((LinearLayout) rootView, edSearch, img, imgBack,
          imgBasket, imgShop, leftGuid, mainCategoriesRecycle, rightGuid, tvCount);
    }
    // For example, a missing right_guid produces "Missing required view with ID:
    // com.zalteto.ecommerce:id/right_guid".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
