/*
 * Wraps R.layout.item_check_box, whose whole layout is a single CheckBox, so the root and the cb
 * field refer to the same view. bind does no child lookup; it only checks that the view is
 * non-null and casts it.
 */
package com.zalteto.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalteto.ecommerce.R;

public final class ItemCheckBoxBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  @NonNull
  public final CheckBox cb;

  private ItemCheckBoxBinding(@NonNull CheckBox rootView, @NonNull CheckBox cb) {
    this.rootView = rootView;
    this.cb = cb;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_check_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckBoxBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException naming rootView when a caller ignores the
    // NonNull annotation, before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the CheckBox itself, so no findViewById is needed; a root of any other type
    // throws ClassCastException.
    CheckBox cb = (CheckBox) rootView;

    return new ItemCheckBoxBinding((CheckBox) rootView, cb);
  }
}
