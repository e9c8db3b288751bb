package com.zalteto.ecommerce.Utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.util.Log;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalteto.ecommerce.DataBase.Session;
import com.zalteto.ecommerce.Module.ErrorModel;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import retrofit2.Response;

public class GlobalMethods {

    /**
     * The logged-in customer's token, or "" for a guest.
     */
    public static String getToken() {
        if (Session.getInstanse().isLoggedIn()) {
            return Session.getInstanse().getUser().getToken();
        }
        return "";
    }

    /**
     * A refused call's error body: its message as a toast, as the home screen shows it.
     */
    public static void showError(Context context, Response<?> response) {
        try {
            String error = response.errorBody().string();
            Log.d("onResponse: ", error);
            ErrorModel errorModel = new Gson().fromJson(error, new TypeToken<ErrorModel>() {
            }.getType());
            Toast.makeText(context, errorModel.message, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            showFailure(context);
        }
    }

    /**
     * A call that failed, or whose error reply could not be read: a toast saying the server could
     * not be reached.
     */
    public static void showFailure(Context context) {
        Toast.makeText(context, "تعذر الاتصال بالخادم", Toast.LENGTH_SHORT).show();
    }

    /**
     * True for a logged-in customer; a guest gets a toast asking to log in first.
     */
    public static boolean checkLogin(Context context) {
        if (Session.getInstanse().isLoggedIn()) {
            return true;
        }
        Toast.makeText(context, "الرجاء تسجيل الدخول أولا", Toast.LENGTH_SHORT).show();
        return false;
    }

    /**
     * A spinning circle to show while an image loads; the caller starts it.
     */
    public static CircularProgressDrawable getPlaceHolder(Context context) {
        CircularProgressDrawable placeHolder = new CircularProgressDrawable(context);
        placeHolder.setStrokeWidth(5f);
        placeHolder.setCenterRadius(30f);
        return placeHolder;
    }

    /**
     * The address of a point: the first line of the host Geocoder's first match, else the
     * coordinates "lat ,lng" (ConfirmPaymentFragment's fallback).
     */
    public static String getAddress(Context context, double lat, double lng) {
        List<Address> addressList = null;
        try {
            addressList = new Geocoder(context, Locale.getDefault()).getFromLocation(lat, lng, 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (addressList != null && addressList.size() > 0 && addressList.get(0).getAddressLine(0) != null) {
            return addressList.get(0).getAddressLine(0);
        }
        return lat + " ," + lng;
    }

    /**
     * The point of the first place the host's Geocoder finds for a typed address, or null.
     */
    public static LatLng getLatLng(Context context, String address) {
        try {
            List<Address> addressList = new Geocoder(context, Locale.getDefault()).getFromLocationName(address, 1);
            if (addressList != null && addressList.size() > 0) {
                return new LatLng(addressList.get(0).getLatitude(), addressList.get(0).getLongitude());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
