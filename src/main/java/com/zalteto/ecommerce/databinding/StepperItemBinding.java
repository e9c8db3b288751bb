/*
 * Wraps the views of the stepper_item layout in typed fields so callers don't repeat lookups.
 * Callers get an instance from either inflate method, both of which end in bind, or by passing an
 * already inflated root straight to bind. bind checks each required child in a fixed order and
 * wraps the order_step_item child in its own OrderStepItemBinding. It builds the instance only
 * when every child is present, and otherwise throws an exception naming the first missing one.
 */
package com.zalteto.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalteto.ecommerce.R;

public final class StepperItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final View hLine;

  @NonNull
  public final TextView innerCircle;

  @NonNull
  public final View line0;

  @NonNull
  public final View line1;

  @NonNull
  public final OrderStepItemBinding orderStepItem;

  @NonNull
  public final TextView outerCircle;

  private StepperItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frame,
      @NonNull View hLine, @NonNull TextView innerCircle, @NonNull View line0, @NonNull View line1,
      @NonNull OrderStepItemBinding orderStepItem, @NonNull TextView outerCircle) {
    this.rootView = rootView;
    this.frame = frame;
    this.hLine = hLine;
    this.innerCircle = innerCircle;
    this.line0 = line0;
    this.line1 = line1;
    this.orderStepItem = orderStepItem;
    this.outerCircle = outerCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepperItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepperItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters for it; attaching happens in
    // the next step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.stepper_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepperItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it holds the ID of the first view
    // found missing. For example, if frame and h_line exist but inner_circle does not, the message
    // carries inner_circle's resource name.
    missingId: {
      id = R.id.frame;
      FrameLayout frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.h_line;
      View hLine = rootView.findViewById(id);
      if (hLine == null) {
        break missingId;
      }

      id = R.id.inner_circle;
      TextView innerCircle = rootView.findViewById(id);
      if (innerCircle == null) {
        break missingId;
      }

      id = R.id.line0;
      View line0 = rootView.findViewById(id);
      if (line0 == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.order_step_item;
      View orderStepItem = rootView.findViewById(id);
      if (orderStepItem == null) {
        break missingId;
      }
      // Runs before outer_circle is looked up, so whatever this call does with the nested children
      // happens first.
      OrderStepItemBinding binding_orderStepItem = OrderStepItemBinding.bind(orderStepItem);

      id = R.id.outer_circle;
      TextView outerCircle = rootView.findViewById(id);
      if (outerCircle == null) {
        break missingId;
      }

      return new StepperItemBinding((LinearLayout) rootView, frame, hLine, innerCircle, line0,
          line1, binding_orderStepItem, outerCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
