/*
 * Binds the search-results layout, a NestedScrollView holding a RecyclerView and an included
 * toolbar. inflate builds the layout and passes it to bind. bind checks results_recycle first and
 * tool second, throwing a NullPointerException naming whichever is missing. It wraps the toolbar
 * view in its own ToolbarBinding before building the instance.
 */
package com.zalteto.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalteto.ecommerce.R;

public final class FragmentHomeSerachResultsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView resultsRecycle;

  /**
   * Holds a nested binding instead of the toolbar view itself, so the toolbar's views are reached
   * through tool.
   */
  @NonNull
  public final ToolbarBinding tool;

  private FragmentHomeSerachResultsBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView resultsRecycle, @NonNull ToolbarBinding tool) {
    this.rootView = rootView;
    this.resultsRecycle = resultsRecycle;
    this.tool = tool;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeSerachResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeSerachResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_serach_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeSerachResultsBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.results_recycle;
      RecyclerView resultsRecycle = rootView.findViewById(id);
      if (resultsRecycle == null) {
        break missingId;
      }

      id = R.id.tool;
      // Looked up only as a plain View, since just ToolbarBinding.bind works on its type and
      // children.
      View tool = rootView.findViewById(id);
      if (tool == null) {
        break missingId;
      }
      ToolbarBinding binding_tool = ToolbarBinding.bind(tool);

      // The root is cast to NestedScrollView only after both lookups pass, so a root of another
      // type fails here with ClassCastException.
      return new FragmentHomeSerachResultsBinding((NestedScrollView) rootView, resultsRecycle,
          binding_tool);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
