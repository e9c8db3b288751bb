/*
 * Gives typed access to the views of R.layout.fragment_categories. Both inflate overloads build
 * the view tree and pass its root to bind. bind looks up ten child views by ID and hands them,
 * with the root, to the private constructor, and it can also be called directly on a tree that is
 * already inflated. The fields are final, so the object does not change after bind returns, and
 * getRoot returns the top LinearLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalteto.ecommerce.R;

public final class FragmentCategoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clChart;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBasket;

  @NonNull
  public final ImageView imgCategories;

  @NonNull
  public final LinearLayout liner;

  @NonNull
  public final RecyclerView subCategoriesRecycle;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvMainCategory;

  @NonNull
  public final TextView tvSubCategory;

  private FragmentCategoriesBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clChart, @NonNull EditText edSearch, @NonNull ImageView imgBack,
      @NonNull ImageView imgBasket, @NonNull ImageView imgCategories, @NonNull LinearLayout liner,
      @NonNull RecyclerView subCategoriesRecycle, @NonNull TextView tvCount,
      @NonNull TextView tvMainCategory, @NonNull TextView tvSubCategory) {
    this.rootView = rootView;
    this.clChart = clChart;
    this.edSearch = edSearch;
    this.imgBack = imgBack;
    this.imgBasket = imgBasket;
    this.imgCategories = imgCategories;
    this.liner = liner;
    this.subCategoriesRecycle = subCategoriesRecycle;
    this.tvCount = tvCount;
    this.tvMainCategory = tvMainCategory;
    this.tvSubCategory = tvSubCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes have no container to build layout params
    // from, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested. A given parent still
    // supplies layout params for the root, and the addView below does the attaching, so bind
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_categories, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoriesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes its ID into id before searching, and a miss breaks out of this labeled
    // block, so after the block id names the first view, in the order below, that was not found.
    missingId: {
      id = R.id.clChart;
      ConstraintLayout clChart = rootView.findViewById(id);
      if (clChart == null) {
        break missingId;
      }

      id = R.id.ed_search;
      EditText edSearch = rootView.findViewById(id);
      if (edSearch == null) {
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

      id = R.id.liner;
      LinearLayout liner = rootView.findViewById(id);
      if (liner == null) {
        break missingId;
      }

      id = R.id.sub_categories_recycle;
      RecyclerView subCategoriesRecycle = rootView.findViewById(id);
      if (subCategoriesRecycle == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_main_category;
      TextView tvMainCategory = rootView.findViewById(id);
      if (tvMainCategory == null) {
        break missingId;
      }

      id = R.id.tv_sub_category;
      TextView tvSubCategory = rootView.findViewById(id);
      if (tvSubCategory == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new FragmentCategoriesBinding((LinearLayout) rootView, clChart, edSearch, imgBack,
          imgBasket, imgCategories, liner, subCategoriesRecycle, tvCount, tvMainCategory,
          tvSubCategory);
    }
    // getResourceName turns the numeric ID into its package:id/name form. For example, if clChart
    // is found but ed_search is not, id still holds R.id.ed_search and the message ends with the
    // full resource name of ed_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
