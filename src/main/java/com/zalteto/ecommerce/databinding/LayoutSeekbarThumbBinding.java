/*
 * Binds R.layout.layout_seekbar_thumb, a LinearLayout holding the tvProgress TextView, to a typed
 * object. inflate creates the view and calls bind, which returns the binding when tvProgress is
 * found and otherwise throws. With only one child there is no labeled block; the ID is used
 * directly in both the lookup and the error message.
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

public final class LayoutSeekbarThumbBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvProgress;

  private LayoutSeekbarThumbBinding(@NonNull LinearLayout rootView, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSeekbarThumbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSeekbarThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params without attaching; addView below runs only on request and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_seekbar_thumb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSeekbarThumbBinding bind(@NonNull View rootView) {
    TextView tvProgress = rootView.findViewById(R.id.tvProgress);
    if (tvProgress == null) {
      // The ID's resource name goes into the message so the missing child is named.
      String missingId = rootView.getResources().getResourceName(R.id.tvProgress);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's root to be a LinearLayout.
    return new LayoutSeekbarThumbBinding((LinearLayout) rootView, tvProgress);
  }
}
