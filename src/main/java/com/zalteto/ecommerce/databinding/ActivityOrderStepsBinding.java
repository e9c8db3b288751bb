/*
 * Gives typed access to activity_order_steps' three views: the steps list, the container for the
 * current step and the next button. inflate builds the layout and hands it to bind. bind finds
 * each view once by id and throws if any is absent, so the final fields are never null.
 */
package com.zalteto.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalteto.ecommerce.R;

/**
 * Binding for activity_order_steps: the stepper, the container of the current step and the button
 * that moves on, under a LinearLayout root.
 */
public final class ActivityOrderStepsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final FrameLayout orderContainer;

  @NonNull
  public final RecyclerView stepsRecycle;

  private ActivityOrderStepsBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull FrameLayout orderContainer, @NonNull RecyclerView stepsRecycle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.orderContainer = orderContainer;
    this.stepsRecycle = stepsRecycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderStepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps the parent's layout params while attaching
    // only on request. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_order_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderStepsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Views are checked in this order, so if several are missing, the exception names btn_next
      // first.
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.order_container;
      FrameLayout orderContainer = rootView.findViewById(id);
      if (orderContainer == null) {
        break missingId;
      }

      id = R.id.steps_recycle;
      RecyclerView stepsRecycle = rootView.findViewById(id);
      if (stepsRecycle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, even when all three views were
      // found.
      return new ActivityOrderStepsBinding((LinearLayout) rootView, btnNext, orderContainer,
          stepsRecycle);
    }
    // getResourceName turns the failed id into its full resource name, for example the one for
    // steps_recycle when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
