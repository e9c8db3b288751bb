package com.zalteto.ecommerce.Fragment;

import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.zalteto.ecommerce.Activity.OrderStepsActivity;
import com.zalteto.ecommerce.databinding.FragmentChooseLocationBinding;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Step 1 of the checkout: the delivery location is the map's centre (moved by a tap on the map or
 * by an address typed in the search box), its address is shown below, and the save button hands
 * both to OrderStepsActivity.
 */
public class ChooseLocationFragment extends Fragment {

    // Where the map starts: the centre of Riyadh.
    private static final LatLng START = new LatLng(24.7136, 46.6753);

    private FragmentChooseLocationBinding binding;
    private Activity activity;
    private GoogleMap googleMap;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentChooseLocationBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.include3.map.onCreate(savedInstanceState);
        binding.include3.map.getMapAsync(map -> {
            googleMap = map;
            // The address below follows the centre each time the map stops moving.
            googleMap.setOnCameraIdleListener(() -> binding.edAddress.setText(getLocation(googleMap.getCameraPosition().target)));
            googleMap.setOnMapClickListener(latLng -> googleMap.animateCamera(CameraUpdateFactory.newLatLng(latLng)));
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(START, 15));
        });
        // Enter (also what the keyboard's search action sends) looks the typed address up.
        binding.include3.edSearchAddress.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                searchAddress(binding.include3.edSearchAddress.getText().toString());
                return true;
            }
            return false;
        });
        binding.imgSave.setOnClickListener(v -> {
            if (googleMap == null) {
                return;
            }
            LatLng target = googleMap.getCameraPosition().target;
            ((OrderStepsActivity) activity).setLocation(target.latitude, target.longitude, getLocation(target));
            Toast.makeText(activity, "تم حفظ الموقع", Toast.LENGTH_SHORT).show();
        });
    }

    private void searchAddress(String text) {
        List<Address> addressList = null;
        try {
            addressList = new Geocoder(activity, Locale.getDefault()).getFromLocationName(text, 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (googleMap != null && addressList != null && addressList.size() > 0) {
            googleMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(addressList.get(0).getLatitude(), addressList.get(0).getLongitude())));
        } else {
            Toast.makeText(activity, "لم يتم العثور على العنوان", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The Geocoder's address of the point, or its coordinates where it finds none (as
     * ConfirmPaymentFragment.getLocation does).
     */
    private String getLocation(LatLng latLng) {
        try {
            List<Address> addressList = new Geocoder(activity, Locale.getDefault()).getFromLocation(latLng.latitude, latLng.longitude, 1);
            if (addressList != null && addressList.size() > 0) {
                return addressList.get(0).getAddressLine(0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return latLng.latitude + " ," + latLng.longitude;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }
}
