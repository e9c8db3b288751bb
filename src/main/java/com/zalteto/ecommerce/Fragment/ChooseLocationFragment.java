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
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.zalteto.ecommerce.Activity.OrderStepsActivity;
import com.zalteto.ecommerce.R;
import com.zalteto.ecommerce.Utils.FragmentUtil;
import com.zalteto.ecommerce.Utils.GlobalMethods;
import com.zalteto.ecommerce.databinding.FragmentChooseLocationBinding;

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
        FragmentUtil.forwardLifecycle(this, binding.include3.map);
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
        LatLng latLng = GlobalMethods.getLatLng(activity, text);
        if (googleMap != null && latLng != null) {
            googleMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
        } else {
            Toast.makeText(activity, getString(R.string.address_not_found), Toast.LENGTH_SHORT).show();
        }
    }

    private String getLocation(LatLng latLng) {
        return GlobalMethods.getAddress(activity, latLng.latitude, latLng.longitude);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }
}
