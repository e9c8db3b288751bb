/*
 * Gives callers the inflated order_step_item root, typed as a TextView, through getRoot; inflate
 * builds it and bind checks and casts it.
 */
package com.zalteto.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalteto.ecommerce.R;

/**
 * Binding for order_step_item, the label of one checkout step. The root TextView is the whole
 * layout, so there is nothing to look up.
 */
public final class OrderStepItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private OrderStepItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderStepItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderStepItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_step_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderStepItemBinding bind(@NonNull View rootView) {
    // With no ids to look up, bind's only checks are this null test and the cast below. A root of
    // any other class throws a ClassCastException instead of the missing-view error the other
    // bindings raise.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new OrderStepItemBinding((TextView) rootView);
  }
}
