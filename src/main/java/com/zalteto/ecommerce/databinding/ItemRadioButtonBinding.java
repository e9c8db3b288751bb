/*
 * Wraps R.layout.item_radio_button, a layout made of one RadioButton, so getRoot and rb return the
 * same object. bind casts the given view after a null check and looks up no children; both inflate
 * overloads feed it the freshly inflated root.
 */
package com.zalteto.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalteto.ecommerce.R;

public final class ItemRadioButtonBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  @NonNull
  public final RadioButton rb;

  private ItemRadioButtonBinding(@NonNull RadioButton rootView, @NonNull RadioButton rb) {
    this.rootView = rootView;
    this.rb = rb;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false and added by hand only on request, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadioButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no child lookup, the only failures are a null view, caught above, and a root that is
    // not a RadioButton, which throws ClassCastException.
    RadioButton rb = (RadioButton) rootView;

    return new ItemRadioButtonBinding((RadioButton) rootView, rb);
  }
}
