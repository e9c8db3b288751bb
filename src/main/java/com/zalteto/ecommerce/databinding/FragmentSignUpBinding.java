/*
 * Binds an inflated fragment_sign_up layout, whose root is a NestedScrollView, to its ten form
 * views: a button, a CountryCodePicker, a checkbox, four EditTexts, an ImageView and two
 * TextViews. bind resolves each by id once and builds the object only when all ten exist. The
 * inflate overloads create the view tree and end in bind, and getRoot returns the scroll view.
 */
package com.zalteto.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.hbb20.CountryCodePicker;
import com.zalteto.ecommerce.R;

/**
 * Binding for fragment_sign_up: the registration form, its country code picker, the terms
 * checkbox and the links to log in or skip.
 */
public final class FragmentSignUpBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, unlike the LinearLayout roots of the neighbouring bindings, so
   * getRoot gives callers the scrolling methods without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnSignUp;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText edEmail;

  @NonNull
  public final EditText edMobile;

  @NonNull
  public final EditText edName;

  @NonNull
  public final EditText edPassword;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvSkip;

  /**
   * Four parameters are EditTexts and two are TextViews. bind passes them in field order, and a
   * swap between two of the same type would compile yet bind the wrong field.
   */
  private FragmentSignUpBinding(@NonNull NestedScrollView rootView, @NonNull Button btnSignUp,
      @NonNull CountryCodePicker ccp, @NonNull CheckBox checkbox, @NonNull EditText edEmail,
      @NonNull EditText edMobile, @NonNull EditText edName, @NonNull EditText edPassword,
      @NonNull ImageView imgBack, @NonNull TextView tvLogin, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.btnSignUp = btnSignUp;
    this.ccp = ccp;
    this.checkbox = checkbox;
    this.edEmail = edEmail;
    this.edMobile = edMobile;
    this.edName = edName;
    this.edPassword = edPassword;
    this.imgBack = imgBack;
    this.tvLogin = tvLogin;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater returns the NestedScrollView itself, which bind requires;
    // adding it to parent, when wanted, is done by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_sign_up;
      Button btnSignUp = rootView.findViewById(id);
      if (btnSignUp == null) {
        break missingId;
      }

      // findViewById's generic result is cast to the declared type on assignment, so a view with
      // id ccp of some other class fails here with a ClassCastException rather than reaching the
      // missing-view error.
      id = R.id.ccp;
      CountryCodePicker ccp = rootView.findViewById(id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.ed_email;
      EditText edEmail = rootView.findViewById(id);
      if (edEmail == null) {
        break missingId;
      }

      id = R.id.ed_mobile;
      EditText edMobile = rootView.findViewById(id);
      if (edMobile == null) {
        break missingId;
      }

      id = R.id.ed_name;
      EditText edName = rootView.findViewById(id);
      if (edName == null) {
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

      // Reached only after all ten lookups returned non-null. The root is cast to
      // NestedScrollView, so a layout whose root is some other class throws here.
      return new FragmentSignUpBinding((NestedScrollView) rootView, btnSignUp, ccp, checkbox,
          edEmail, edMobile, edName, edPassword, imgBack, tvLogin, tvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
