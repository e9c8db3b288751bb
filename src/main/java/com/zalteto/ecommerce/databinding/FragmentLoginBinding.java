/*
 * Binds the login layout, a NestedScrollView with three buttons, two text fields, a back image and
 * three text views. inflate builds the layout and passes it to bind. bind finds the nine views in
 * field order and stops at the first one missing, throwing a NullPointerException that names it.
 * Only a complete set reaches the private constructor.
 */
package com.zalteto.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.zalteto.ecommerce.R;

/**
 * Each field is final and non-null once built, so code using the binding can read any of the nine
 * views without checking for null.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnFacebook;

  @NonNull
  public final Button btnGoogle;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText edEmail;

  @NonNull
  public final EditText edPassword;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvSkip;

  private FragmentLoginBinding(@NonNull NestedScrollView rootView, @NonNull Button btnFacebook,
      @NonNull Button btnGoogle, @NonNull Button btnLogin, @NonNull EditText edEmail,
      @NonNull EditText edPassword, @NonNull ImageView imgBack,
      @NonNull TextView tvForgotPassword, @NonNull TextView tvLogin, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.btnFacebook = btnFacebook;
    this.btnGoogle = btnGoogle;
    this.btnLogin = btnLogin;
    this.edEmail = edEmail;
    this.edPassword = edPassword;
    this.imgBack = imgBack;
    this.tvForgotPassword = tvForgotPassword;
    this.tvLogin = tvLogin;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because parent.addView is then called on
   * it.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, because attachToRoot is false; attaching happens
    // on its own next, before bind runs.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    // Checks run from btn_facebook to tv_skip. When several views are absent, only the earliest in
    // this order is reported.
    missingId: {
      id = R.id.btn_facebook;
      Button btnFacebook = rootView.findViewById(id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btn_google;
      Button btnGoogle = rootView.findViewById(id);
      if (btnGoogle == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.ed_email;
      EditText edEmail = rootView.findViewById(id);
      if (edEmail == null) {
        break missingId;
      }

      id = R.id.ed_password;
      EditText edPassword = rootView.findViewById(id);
      if (edPassword == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tv_forgot_password;
      TextView tvForgotPassword = rootView.findViewById(id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      // The NestedScrollView cast is reached only after all nine lookups pass, so a root of
      // another type fails here with ClassCastException.
      return new FragmentLoginBinding((NestedScrollView) rootView, btnFacebook, btnGoogle, btnLogin,
          edEmail, edPassword, imgBack, tvForgotPassword, tvLogin, tvSkip);
    }
    // For example, a missing btn_login is reported as "Missing required view with ID:
    // com.zalteto.ecommerce:id/btn_login".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException although nothing was dereferenced, so a caller
    // can tell it from a real null access only by its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
