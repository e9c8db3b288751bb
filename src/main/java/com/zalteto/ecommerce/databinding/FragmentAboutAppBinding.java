/*
 * Binds an inflated fragment_about_app layout. The included toolbar becomes a nested
 * ToolbarBinding and the single text view becomes a field, and bind resolves both once. The
 * inflate overloads create the view and hand it to bind; getRoot returns the LinearLayout a
 * fragment would give back as its view.
 */
package com.zalteto.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalteto.ecommerce.R;

/**
 * Binding for fragment_about_app: an included toolbar, bound as ToolbarBinding, above one text.
 */
public final class FragmentAboutAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding tool;

  @NonNull
  public final TextView tvText;

  private FragmentAboutAppBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding tool,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tool = tool;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_about_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutAppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tool;
      View tool = rootView.findViewById(id);
      if (tool == null) {
        break missingId;
      }
      // The include is found by its own id, tool, as a plain View, and ToolbarBinding.bind then
      // resolves the toolbar's children inside that subtree, so they are reached as tool's fields
      // rather than listed here.
      ToolbarBinding binding_tool = ToolbarBinding.bind(tool);

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root class ends in a
      // ClassCastException here, not in the missing-view error below.
      return new FragmentAboutAppBinding((LinearLayout) rootView, binding_tool, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
