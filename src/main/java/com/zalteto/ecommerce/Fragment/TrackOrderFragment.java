/*
 * Fetches one order by its number and fills the tracking screen: header texts, a steps list of
 * cached status names with the current step passed in, and a map marker at the order's
 * coordinates. onCreate reads the number from the arguments. onViewCreated creates the client,
 * dialog and preferences, starts the MapView, wires the buttons and then sends the orderDetails
 * request. The reply is stored in orderDetails before showOrder runs. The call button checks that
 * field, and showOrder also reads the cached lookup data for the currency and the status names.
 */
package com.zalteto.ecommerce.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.zalteto.ecommerce.Adapter.StepsAdapter;
import com.zalteto.ecommerce.DataBase.mSharedPreferences;
import com.zalteto.ecommerce.Module.LookUpData;
import com.zalteto.ecommerce.Module.OrderDetails;
import com.zalteto.ecommerce.Module.ResultAPIModel;
import com.zalteto.ecommerce.R;
import com.zalteto.ecommerce.Utils.ApiClient;
import com.zalteto.ecommerce.Utils.ApiInterface;
import com.zalteto.ecommerce.Utils.CustomDialogLoading;
import com.zalteto.ecommerce.Utils.FragmentUtil;
import com.zalteto.ecommerce.Utils.GlobalMethods;
import com.zalteto.ecommerce.databinding.FragmentTrackOrderBinding;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Tracking of one order, filled from the orderDetails call: number, date, total, vendor, the status
 * steps of the lookup data with the order's one marked, and the location on the map; call dials the
 * vendor and chat opens the chats.
 */
public class TrackOrderFragment extends Fragment {

    /**
     * Bundle key for the order number, shared by newInstance and onCreate.
     */
    private static final String ARG_PARAM1 = "param1";

    private String orderNum;
    private FragmentTrackOrderBinding binding;
    private Activity activity;
    private ApiInterface apiService;
    private CustomDialogLoading customDialogLoading;
    private mSharedPreferences sharedPreferences;
    /**
     * Stays null until a successful reply, which is why the call button checks it first.
     */
    private OrderDetails orderDetails;

    public static TrackOrderFragment newInstance(String orderNum) {
        TrackOrderFragment fragment = new TrackOrderFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, orderNum);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orderNum = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTrackOrderBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        apiService = ApiClient.getRetrofitInstance().create(ApiInterface.class);
        customDialogLoading = new CustomDialogLoading(activity);
        sharedPreferences = new mSharedPreferences();
        // The MapView gets onCreate with the saved state here, before getMapAsync is called on it
        // in showOrder.
        binding.mapView.onCreate(savedInstanceState);
        FragmentUtil.forwardLifecycle(this, binding.mapView);
        setUpAction();
        // The request is sent last, after the button listeners exist, so an early reply finds the
        // screen already wired.
        orderDetails();
    }

    private void setUpAction() {
        FragmentUtil.setUpToolbar(activity, binding.tool);
        binding.imgCall.setOnClickListener(v -> {
            // A tap before the reply arrives does nothing.
            if (orderDetails != null) {
                // ACTION_DIAL opens the dialer with the vendor's number filled in and lets the
                // user place the call, so the app needs no call permission.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + orderDetails.getVendor_phone())));
            }
        });
        // Opens the general ChatsFragment in R.id.home on the back stack, with no order number
        // passed along.
        binding.imgChat.setOnClickListener(v -> FragmentUtil.replaceFragmentWithBackStack(activity, new ChatsFragment(), R.id.home, ""));
    }

    private void orderDetails() {
        // Request body: token, api_data and the order number under order_num.
        Map<String, Object> params = new HashMap<>();
        params.put("token", GlobalMethods.getToken());
        params.put("api_data", "API_DATA_PLACEHOLDER");
        params.put("order_num", orderNum);
        Call<ResultAPIModel<OrderDetails>> call = apiService.orderDetails(params);
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel<OrderDetails>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<OrderDetails>> call, Response<ResultAPIModel<OrderDetails>> response) {
                // Dismissed first, so the dialog closes whatever the reply holds.
                customDialogLoading.dismiss();
                ResultAPIModel<OrderDetails> result = response.body();
                if (response.isSuccessful()) {
                    if (result.status) {
                        // The field must be set before showOrder, which reads it, and it also
                        // enables the call button.
                        orderDetails = result.data;
                        showOrder();
                    } else {
                        Log.d("onResponse: ", result.msg);
                        Toast.makeText(activity, result.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    GlobalMethods.showError(activity, response);
                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel<OrderDetails>> call, Throwable t) {
                customDialogLoading.dismiss();
                t.printStackTrace();
                GlobalMethods.showFailure(activity);
            }
        });
    }

    private void showOrder() {
        // Cached lookup data supplies the currency and the status names, so it must already be
        // saved before this screen opens.
        LookUpData lookUpData = sharedPreferences.getLookUpData(activity);
        binding.tvOrderNum.setText("طلب رقم " + orderDetails.getOrder_num());
        binding.tvDate.setText(orderDetails.getDate());
        // The text is a fixed prefix, the final total, a space and the cached currency value; for
        // example, a total of 120 with a currency value of USD ends in "120 USD".
        binding.tvTotal.setText("الإجمالي: " + orderDetails.getFinal_total() + " " + lookUpData.getCurrency().getValue());
        binding.tvVendroName.setText(orderDetails.getVendorName());
        CircularProgressDrawable placeHolder = GlobalMethods.getPlaceHolder(activity);
        // The progress drawable is started so it spins as Glide's placeholder until the vendor
        // photo loads.
        placeHolder.start();
        Glide.with(activity).load(orderDetails.getVendorPhoto()).placeholder(placeHolder).into(binding.imgOrder);
        // The lookup's order statuses are indexed by status code.
        int status = Integer.parseInt(orderDetails.getStatus());
        // The status code is the index into the status names. For example, a status of "2" marks
        // the third name and is passed to StepsAdapter as 2.
        binding.stepsRecycle.setAdapter(new StepsAdapter(activity, lookUpData.getOrderStatus().getStatusList(), status));
        // Scrolls the steps list so the current step, position 2 in the example above, is in view.
        binding.stepsRecycle.scrollToPosition(status);
        // The callback runs once the map is ready and reads lat and lon from orderDetails as
        // strings parsed to doubles.
        binding.mapView.getMapAsync(googleMap -> {
            LatLng latLng = new LatLng(Double.parseDouble(orderDetails.getLat()), Double.parseDouble(orderDetails.getLon()));
            googleMap.addMarker(new MarkerOptions().position(latLng).title(orderDetails.getVendorName()));
            // Centres the camera on the marker at zoom level 15.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            // Only an Activity context is kept; the dialog, the toolbar, Glide and the fragment
            // replacements all rely on it.
            activity = (Activity) context;
        }
    }
}
