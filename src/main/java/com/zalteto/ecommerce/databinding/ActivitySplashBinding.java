/*
 * Wraps activity_splash, whose only bound view is its root. bind checks for a null root and reuses
 * that same view for the login field, so the two fields are one FrameLayout.
 */
package com.zalteto.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalteto.ecommerce.R;

/**
 * Binding for activity_splash: its root is the FrameLayout login, the container of the welcome,
 * login, sign-up and forgotten-password screens.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout login;

  private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout login) {
    this.rootView = rootView;
    this.login = login;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // A null root throws with the message "rootView". No child id is checked here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // login is the root itself, so any FrameLayout passes; a root of another type throws
    // ClassCastException in this cast.
    FrameLayout login = (FrameLayout) rootView;

    return new ActivitySplashBinding((FrameLayout) rootView, login);
  }
}
