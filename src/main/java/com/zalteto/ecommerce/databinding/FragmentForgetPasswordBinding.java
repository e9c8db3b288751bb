/*
 * Binds R.layout.fragment_forget_password, whose NestedScrollView root contains a Button, an
 * EditText and an ImageView that bind finds by ID. inflate inflates the layout and delegates to
 * bind. bind either returns a binding holding the three views and the root, or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.zalteto.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.zalteto.ecommerce.R;

public final class FragmentForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText edEmail;

  @NonNull
  public final ImageView imgBack;

  /**
   * Private so that instances come only from bind, after its null checks.
   */
  private FragmentForgetPasswordBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnSend, @NonNull EditText edEmail, @NonNull ImageView imgBack) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.edEmail = edEmail;
    this.imgBack = imgBack;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView does so only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgetPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go btn_send, ed_email, img_back. If btn_send is present but ed_email is not, the
    // block exits with id equal to R.id.ed_email and img_back is never searched.
    missingId: {
      id = R.id.btn_send;
      Button btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.ed_email;
      EditText edEmail = rootView.findViewById(id);
      if (edEmail == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView, or it throws ClassCastException.
      return new FragmentForgetPasswordBinding((NestedScrollView) rootView, btnSend, edEmail,
          imgBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
