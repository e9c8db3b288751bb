/*
 * Binds R.layout.fragment_chats. inflate builds the tree and passes its root to bind, which finds
 * a RecyclerView and an included toolbar view by ID, wraps the toolbar through ToolbarBinding.bind
 * and stores both with the LinearLayout root. A missing view makes bind throw instead of returning
 * a partial object.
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

public final class FragmentChatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView chatsRecycle;

  @NonNull
  public final ToolbarBinding tool;

  private FragmentChatsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView chatsRecycle,
      @NonNull ToolbarBinding tool) {
    this.rootView = rootView;
    this.chatsRecycle = chatsRecycle;
    this.tool = tool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching, when asked for, happens
    // through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.chats_recycle;
      RecyclerView chatsRecycle = rootView.findViewById(id);
      if (chatsRecycle == null) {
        break missingId;
      }

      id = R.id.tool;
      // The include is looked up as a plain View and checked for null before ToolbarBinding.bind
      // runs on it, so a missing include is reported under R.id.tool.
      View tool = rootView.findViewById(id);
      if (tool == null) {
        break missingId;
      }
      ToolbarBinding binding_tool = ToolbarBinding.bind(tool);

      return new FragmentChatsBinding((LinearLayout) rootView, chatsRecycle, binding_tool);
    }
    // id names the lookup that failed; chats_recycle is checked first, so if both views are
    // missing the message reports chats_recycle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
