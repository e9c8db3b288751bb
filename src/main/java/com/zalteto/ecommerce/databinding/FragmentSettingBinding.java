/*
 * Binds an inflated fragment_setting layout to fifteen views: one ConstraintLayout, three
 * ImageViews and eleven TextViews. bind resolves each by id once and keeps it in a final field.
 * The two inflate overloads create the view tree and pass its root to bind, and getRoot returns
 * the LinearLayout root. Because bind either finds all fifteen or throws, a binding in hand means
 * every field is usable; the constructor only stores what bind found.
 */
package com.zalteto.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalteto.ecommerce.R;

/**
 * Binding for fragment_setting: the top bar with its cart badge, the user's name and photo, and
 * one text row per setting.
 */
public final class FragmentSettingBinding implements ViewBinding {
  /**
   * The layout root, cast to LinearLayout in bind and handed out by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clChart;

  @NonNull
  public final ImageView imageProfile;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCategories;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvCommonQuestions;

  @NonNull
  public final TextView tvContactCenter;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvFavorite;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView username;

  /**
   * The argument order must match the order bind passes. Eleven of the parameters are TextViews,
   * so swapping two of them still compiles and quietly binds the wrong view to a field.
   */
  private FragmentSettingBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clChart,
      @NonNull ImageView imageProfile, @NonNull ImageView imgBack, @NonNull ImageView imgCategories,
      @NonNull TextView tvAddress, @NonNull TextView tvChat, @NonNull TextView tvCommonQuestions,
      @NonNull TextView tvContactCenter, @NonNull TextView tvCount, @NonNull TextView tvFavorite,
      @NonNull TextView tvLanguage, @NonNull TextView tvLogout, @NonNull TextView tvPrivacy,
      @NonNull TextView tvProfile, @NonNull TextView username) {
    this.rootView = rootView;
    this.clChart = clChart;
    this.imageProfile = imageProfile;
    this.imgBack = imgBack;
    this.imgCategories = imgCategories;
    this.tvAddress = tvAddress;
    this.tvChat = tvChat;
    this.tvCommonQuestions = tvCommonQuestions;
    this.tvContactCenter = tvContactCenter;
    this.tvCount = tvCount;
    this.tvFavorite = tvFavorite;
    this.tvLanguage = tvLanguage;
    this.tvLogout = tvLogout;
    this.tvPrivacy = tvPrivacy;
    this.tvProfile = tvProfile;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true, the root is added with addView
    // afterwards, so bind always receives the layout's root rather than parent.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    int id;
    // The fifteen lookups run in alphabetical order of id name, clChart first and username last.
    // Each assigns id before searching, so when one comes back null, the break leaves id pointing
    // at it.
    missingId: {
      id = R.id.clChart;
      ConstraintLayout clChart = rootView.findViewById(id);
      if (clChart == null) {
        break missingId;
      }

      id = R.id.image_profile;
      ImageView imageProfile = rootView.findViewById(id);
      if (imageProfile == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_categories;
      ImageView imgCategories = rootView.findViewById(id);
      if (imgCategories == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = rootView.findViewById(id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_common_questions;
      TextView tvCommonQuestions = rootView.findViewById(id);
      if (tvCommonQuestions == null) {
        break missingId;
      }

      id = R.id.tv_contact_center;
      TextView tvContactCenter = rootView.findViewById(id);
      if (tvContactCenter == null) {
        break missingId;
      }

      // tv_count is looked up like every other text. Its position in the order only decides which
      // id a failure names when several are absent: with tv_count and tv_logout both missing, the
      // message names tv_count.
      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_favorite;
      TextView tvFavorite = rootView.findViewById(id);
      if (tvFavorite == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_profile;
      TextView tvProfile = rootView.findViewById(id);
      if (tvProfile == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      // The cast at the front needs a LinearLayout root, and the remaining fifteen arguments
      // follow the constructor's parameter order exactly.
      return new FragmentSettingBinding((LinearLayout) rootView, clChart, imageProfile, imgBack,
          imgCategories, tvAddress, tvChat, tvCommonQuestions, tvContactCenter, tvCount, tvFavorite,
          tvLanguage, tvLogout, tvPrivacy, tvProfile, username);
    }
    // The labeled block is left only by a break, so this line runs only for a missing view. The
    // resource name, ending in id/ and the missing entry, becomes part of the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
