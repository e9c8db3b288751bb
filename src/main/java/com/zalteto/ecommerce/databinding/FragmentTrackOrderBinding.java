/*
 * Binds the track-order screen's layout to typed references. inflate builds the view tree from
 * R.layout.fragment_track_order and hands it to bind, which looks up each required child by ID,
 * checks it is present and stores it in a final field. The root must be a NestedScrollView. The
 * view found under R.id.tool is wrapped in its own ToolbarBinding, so its children are reached
 * through the tool field. Once built, the object only holds references and keeps no other state.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.MapView;
import com.zalteto.ecommerce.R;

public final class FragmentTrackOrderBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView imgCall;

  @NonNull
  public final ImageView imgChat;

  @NonNull
  public final ImageView imgOrder;

  @NonNull
  public final LinearLayout lin;

  /**
   * Only a reference: callers must forward lifecycle calls such as onCreate and onResume to it, as
   * the Maps SDK requires for MapView.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView stepsRecycle;

  /**
   * Holds a nested binding rather than a raw view, built from the child found under R.id.tool.
   */
  @NonNull
  public final ToolbarBinding tool;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvVendroName;

  @NonNull
  public final TextView tvv;

  /**
   * Private, so instances come only from inflate or bind, after every reference has been checked.
   */
  private FragmentTrackOrderBinding(@NonNull NestedScrollView rootView, @NonNull ImageView imgCall,
      @NonNull ImageView imgChat, @NonNull ImageView imgOrder, @NonNull LinearLayout lin,
      @NonNull MapView mapView, @NonNull RecyclerView stepsRecycle, @NonNull ToolbarBinding tool,
      @NonNull TextView tvDate, @NonNull TextView tvOrderNum, @NonNull TextView tvTotal,
      @NonNull TextView tvVendroName, @NonNull TextView tvv) {
    this.rootView = rootView;
    this.imgCall = imgCall;
    this.imgChat = imgChat;
    this.imgOrder = imgOrder;
    this.lin = lin;
    this.mapView = mapView;
    this.stepsRecycle = stepsRecycle;
    this.tool = tool;
    this.tvDate = tvDate;
    this.tvOrderNum = tvOrderNum;
    this.tvTotal = tvTotal;
    this.tvVendroName = tvVendroName;
    this.tvv = tvv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrackOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller places it later, for example by returning getRoot from a fragment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrackOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from the parent while still returning the root rather than the parent. attachToParent true
    // needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_track_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrackOrderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below. id is set
    // before each lookup, so after a break it still names the view that was not found, and the
    // first missing ID in this order is the one reported.
    missingId: {
      id = R.id.img_call;
      ImageView imgCall = rootView.findViewById(id);
      if (imgCall == null) {
        break missingId;
      }

      id = R.id.img_chat;
      ImageView imgChat = rootView.findViewById(id);
      if (imgChat == null) {
        break missingId;
      }

      id = R.id.img_order;
      ImageView imgOrder = rootView.findViewById(id);
      if (imgOrder == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = rootView.findViewById(id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.steps_recycle;
      RecyclerView stepsRecycle = rootView.findViewById(id);
      if (stepsRecycle == null) {
        break missingId;
      }

      id = R.id.tool;
      View tool = rootView.findViewById(id);
      if (tool == null) {
        break missingId;
      }
      // Reached only after the null check, so the nested binding is built from a view known to
      // exist.
      ToolbarBinding binding_tool = ToolbarBinding.bind(tool);

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = rootView.findViewById(id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_vendro_name;
      TextView tvVendroName = rootView.findViewById(id);
      if (tvVendroName == null) {
        break missingId;
      }

      id = R.id.tvv;
      TextView tvv = rootView.findViewById(id);
      if (tvv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NestedScrollView; any other root type throws
      // ClassCastException here.
      return new FragmentTrackOrderBinding((NestedScrollView) rootView, imgCall, imgChat, imgOrder,
          lin, mapView, stepsRecycle, binding_tool, tvDate, tvOrderNum, tvTotal, tvVendroName, tvv);
    }
    // Turns the numeric ID into its resource name so the message names the missing view. For
    // example, a layout without img_chat fails with that name, after img_call was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
