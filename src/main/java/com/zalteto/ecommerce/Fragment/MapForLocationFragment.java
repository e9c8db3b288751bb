/*
 * Lets the user pick a point on a map and save it, with its address text, as their address on the
 * server. onCreateView creates the MapView, and FragmentUtil.forwardLifecycle passes the
 * fragment's lifecycle on to it. getMapAsync later calls onMapReady, which stores googleMap and
 * attaches the camera and click listeners. Until then googleMap is null, so the search and save
 * handlers check it first. Every time the camera stops, the address field is rewritten, and
 * saveAddress sends the camera target together with that field's text.
 */
package com.zalteto.ecommerce.Fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.zalteto.ecommerce.DataBase.mSharedPreferences;
import com.zalteto.ecommerce.Module.ResultAPIModel;
import com.zalteto.ecommerce.R;
import com.zalteto.ecommerce.Utils.ApiClient;
import com.zalteto.ecommerce.Utils.ApiInterface;
import com.zalteto.ecommerce.Utils.CustomDialogLoading;
import com.zalteto.ecommerce.Utils.GlobalMethods;
import com.zalteto.ecommerce.databinding.FragmentMapForLocationBinding;
import com.zalteto.ecommerce.Utils.FragmentUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's address: the point under the marker at the map's centre, moved by an address typed in
 * the search box (or a tap on the map), shown as an address. The save icon sends it to the server
 * as the user's address; the id it returns is kept for the orders (getAddressId).
 */
public class MapForLocationFragment extends Fragment implements OnMapReadyCallback {

    private Activity activity;
    private FragmentMapForLocationBinding binding;
    /**
     * Null until onMapReady runs. The search and save handlers check it; showAddress is reached
     * only after it is set.
     */
    private GoogleMap googleMap;
    private ApiInterface apiService;
    private CustomDialogLoading customDialogLoading;
    private mSharedPreferences sharedPreferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMapForLocationBinding.inflate(inflater, container, false);
        // The MapView gets onCreate with the saved state before getMapAsync; its later lifecycle
        // calls come through forwardLifecycle.
        binding.include3.map.onCreate(savedInstanceState);
        FragmentUtil.forwardLifecycle(this, binding.include3.map);
        binding.include3.map.getMapAsync(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        apiService = ApiClient.getRetrofitInstance().create(ApiInterface.class);
        customDialogLoading = new CustomDialogLoading(activity);
        sharedPreferences = new mSharedPreferences();

        FragmentUtil.setUpToolbar(activity, binding.tool);
        binding.include3.edSearchAddress.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                // Geocodes the typed text through GlobalMethods.getLatLng. A null result means no
                // match and shows address_not_found.
                LatLng latLng = GlobalMethods.getLatLng(activity, binding.include3.edSearchAddress.getText().toString());
                if (latLng == null) {
                    Toast.makeText(activity, getString(R.string.address_not_found), Toast.LENGTH_SHORT).show();
                } else if (googleMap != null) {
                    // Zooms to level 15 on the found point. When the animation stops, the camera
                    // idle listener fills in the address.
                    googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
                }
                // Enter is consumed whether or not the address was found. Other keys return false
                // and behave normally.
                return true;
            }
            return false;
        });
        binding.imgSave.setOnClickListener(v -> {
            // saveAddress runs only when the map is ready and checkLogin passes.
            if (googleMap != null && GlobalMethods.checkLogin(activity)) saveAddress();
        });
    }

    /**
     * The address follows the centre: shown now and after every camera move.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // Registered here rather than in onViewCreated, because the listeners belong to the map
        // object, which exists only from this point.
        googleMap.setOnCameraIdleListener(this::showAddress);
        // A tap animates the camera to the tapped point. The idle listener then updates the
        // address, so tapping and searching end on the same path.
        googleMap.setOnMapClickListener(latLng -> googleMap.animateCamera(CameraUpdateFactory.newLatLng(latLng)));
        showAddress();
    }

    private void showAddress() {
        // Reads the centre from the camera, so the shown address always matches the point
        // saveAddress would send.
        LatLng target = googleMap.getCameraPosition().target;
        binding.edAddress.setText(GlobalMethods.getAddress(activity, target.latitude, target.longitude));
    }

    private void saveAddress() {
        // Sends the current centre, not the last geocoded point, together with the text in the
        // address field at the moment of the click.
        LatLng target = googleMap.getCameraPosition().target;
        Map<String, Object> params = new HashMap<>();
        params.put("token", GlobalMethods.getToken());
        params.put("api_data", "YOUR_API_DATA_KEY");
        params.put("lat", target.latitude);
        params.put("lng", target.longitude);
        params.put("address", binding.edAddress.getText().toString());
        Call<ResultAPIModel<String>> call = apiService.saveAddress(params);
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel<String>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<String>> call, Response<ResultAPIModel<String>> response) {
                customDialogLoading.dismiss();
                ResultAPIModel<String> apiModel = response.body();
                if (response.isSuccessful()) {
                    // The id is stored only when status is true, but msg is shown for either
                    // status.
                    if (apiModel.status) {
                        // PaymentMethodsFragment sends this id with the order.
                        sharedPreferences.setAddressId(activity, apiModel.data);
                    }
                    Toast.makeText(activity, apiModel.msg, Toast.LENGTH_SHORT).show();
                } else {
                    GlobalMethods.showError(activity, response);
                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel<String>> call, Throwable t) {
                customDialogLoading.dismiss();
                t.printStackTrace();
                GlobalMethods.showFailure(activity);
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }
}
