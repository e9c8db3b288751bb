/*
 * Binds R.layout.last_companies_item, a CardView item, to typed references for a Guideline, an
 * ImageView, a plain View and a TextView. inflate creates the tree and calls bind. bind requires
 * all four children by ID in a fixed order and either returns a binding holding them or throws a
 * NullPointerException naming the first one it could not find.
 */
package com.zalteto.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zalteto.ecommerce.R;

public final class LastCompaniesItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Held even though a Guideline draws nothing, because bind treats it as a required child like
   * the others.
   */
  @NonNull
  public final Guideline guid;

  @NonNull
  public final ImageView imgCompany;

  /**
   * Declared as View, so any view type under R.id.line passes the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvName;

  private LastCompaniesItemBinding(@NonNull CardView rootView, @NonNull Guideline guid,
      @NonNull ImageView imgCompany, @NonNull View line, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.guid = guid;
    this.imgCompany = imgCompany;
    this.line = line;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LastCompaniesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LastCompaniesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params while attach stays false, so the returned CardView is the
    // item root. With attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.last_companies_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LastCompaniesItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so the code after the block reports exactly which
    // child was absent.
    missingId: {
      id = R.id.guid;
      Guideline guid = rootView.findViewById(id);
      if (guid == null) {
        break missingId;
      }

      id = R.id.img_company;
      ImageView imgCompany = rootView.findViewById(id);
      if (imgCompany == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView.
      return new LastCompaniesItemBinding((CardView) rootView, guid, imgCompany, line, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
