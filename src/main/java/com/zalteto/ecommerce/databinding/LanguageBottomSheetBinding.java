/*
 * Binds R.layout.language_bottom_sheet to typed references for a Button, a Spinner and the sheet's
 * LinearLayout. inflate builds the tree and calls bind, which finds the button and spinner by ID
 * and throws naming the first one absent. rootView and languageSheet are the same object, so
 * either reaches the sheet container.
 */
package com.zalteto.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalteto.ecommerce.R;

public final class LanguageBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final LinearLayout languageSheet;

  @NonNull
  public final Spinner spLanguage;

  private LanguageBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull Button btnEdit,
      @NonNull LinearLayout languageSheet, @NonNull Spinner spLanguage) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.languageSheet = languageSheet;
    this.spLanguage = spLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the returned view is the sheet root. addView runs only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.language_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it naming the missing view. No id is
    // set for languageSheet because it is taken from the root, not looked up, and so cannot be
    // reported missing.
    missingId: {
      id = R.id.btn_edit;
      Button btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      // The root layout itself is the language sheet
      LinearLayout languageSheet = (LinearLayout) rootView;

      id = R.id.sp_language;
      Spinner spLanguage = rootView.findViewById(id);
      if (spLanguage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout twice, once above and once here; both casts require the
      // layout's root to be a LinearLayout.
      return new LanguageBottomSheetBinding((LinearLayout) rootView, btnEdit, languageSheet,
          spLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
