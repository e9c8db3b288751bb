/*
 * Binds R.layout.fragment_common_questions. inflate builds the view tree, and bind finds the
 * RecyclerView and the included toolbar under the LinearLayout root, wraps the toolbar with
 * ToolbarBinding.bind and stores the three references in final fields. bind throws rather than
 * return a binding with a missing view.
 */
package com.zalteto.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalteto.ecommerce.R;

public final class FragmentCommonQuestionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycleCommonQuestions;

  @NonNull
  public final ToolbarBinding tool;

  private FragmentCommonQuestionsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycleCommonQuestions, @NonNull ToolbarBinding tool) {
    this.rootView = rootView;
    this.recycleCommonQuestions = recycleCommonQuestions;
    this.tool = tool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller places getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_common_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonQuestionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // recycle_common_questions is checked before tool. When both are absent, the first break
    // leaves id at recycle_common_questions, so the exception names that ID.
    missingId: {
      id = R.id.recycle_common_questions;
      RecyclerView recycleCommonQuestions = rootView.findViewById(id);
      if (recycleCommonQuestions == null) {
        break missingId;
      }

      id = R.id.tool;
      View tool = rootView.findViewById(id);
      if (tool == null) {
        break missingId;
      }
      ToolbarBinding binding_tool = ToolbarBinding.bind(tool);

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when both child
      // lookups succeeded.
      return new FragmentCommonQuestionsBinding((LinearLayout) rootView, recycleCommonQuestions,
          binding_tool);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
