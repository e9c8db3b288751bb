/*
 * Shows the checkout confirmation step: it lists the stored cart, asks the server for the vendor's
 * delivery cost and tax rate to compute the amount to pay, lets the user apply a coupon, and
 * copies the results into the stored order object when an event with flag 2 arrives. onAttach
 * keeps the host activity, and onViewCreated then runs setUpFragment, setUpAction and
 * lookUpDataVendor in that order, because the first one creates the API service, preferences
 * wrapper, Gson and loading dialog the others use. The numeric fields tax, total, deliveryCost and
 * total_pay are written by the vendor lookup and read by checkCoupon and onMessageEvent. The
 * fragment receives EventBus events only between onStart and onStop.
 */
package com.zalteto.ecommerce.Fragment;

import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalteto.ecommerce.Activity.OrderStepsActivity;
import com.zalteto.ecommerce.Adapter.ConfirmOrderAdapter;
import com.zalteto.ecommerce.DataBase.mSharedPreferences;
import com.zalteto.ecommerce.Module.CartModel;
import com.zalteto.ecommerce.Module.Coupon;
import com.zalteto.ecommerce.Module.ErrorModel;
import com.zalteto.ecommerce.Module.MessageEvent;
import com.zalteto.ecommerce.Module.ResultAPIModel;
import com.zalteto.ecommerce.Module.VendorData;
import com.zalteto.ecommerce.Utils.ApiClient;
import com.zalteto.ecommerce.Utils.ApiInterface;
import com.zalteto.ecommerce.Utils.CustomDialogLoading;
import com.zalteto.ecommerce.Utils.GlobalMethods;
import com.zalteto.ecommerce.databinding.FragmentConfirmPaymentBinding;

import java.io.IOException;
import java.net.NoRouteToHostException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConfirmPaymentFragment extends Fragment {


    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private FragmentConfirmPaymentBinding binding;
    /**
     * Set only in onAttach, and only when the context is an Activity; every preferences call,
     * dialog, toast and adapter here uses it.
     */
    private Activity activity;
    private List<CartModel> productList;
    private mSharedPreferences sharedPreferences;
    private ConfirmOrderAdapter confirmOrderAdapter;
    /**
     * Tax rate from the vendor lookup, multiplied by the cart total; it stays 0 until that lookup
     * succeeds.
     */
    private  double tax;
    private Gson gson;
    private float deliveryCost;
    private float total;
    /**
     * Starts as the cart total and becomes cart plus tax plus delivery after the lookup;
     * checkCoupon subtracts from it into a local, so a second coupon is taken from the same base
     * rather than stacking.
     */
    private float total_pay;
    private String currency;

    private ApiInterface apiService;
    /**
     * Reused request map; each request method replaces it with a fresh HashMap before filling it.
     */
    Map<String, Object> params;
    private CustomDialogLoading customDialogLoading;

    public ConfirmPaymentFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ConfirmPaymentFragment.
     */
    public static ConfirmPaymentFragment newInstance(String param1, String param2) {
        ConfirmPaymentFragment fragment = new ConfirmPaymentFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built with the bare constructor, and then both
        // strings stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding=FragmentConfirmPaymentBinding.inflate(inflater,container,false);
    return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setUpFragment must run first, since lookUpDataVendor and the coupon listeners call
        // through the objects it creates.
        setUpFragment();
        setUpAction();
        lookUpDataVendor();


    }

    private void setUpFragment() {
        apiService = ApiClient.getRetrofitInstance().create(ApiInterface.class);

        // Built with the activity from onAttach, so onAttach has to have run with an Activity
        // context before this point.
        customDialogLoading = new CustomDialogLoading(activity);
        this.sharedPreferences=new mSharedPreferences();
        // Currency text that every amount on this screen is suffixed with.
        currency = sharedPreferences.getLookUpData(activity).getCurrency().getValue();
        // The cart items come from stored orders, and the adapter and vertical list show them.
        this.productList = sharedPreferences.getOrders(activity);
        this.confirmOrderAdapter = new ConfirmOrderAdapter(activity, productList);
        binding.ordersRecycle.setAdapter(confirmOrderAdapter);
        binding.ordersRecycle.setLayoutManager(new LinearLayoutManager(activity));
        this.gson = new Gson();


      // The host must be an OrderStepsActivity or this cast throws. When hasNoAddress is true
      // the address line is left blank.
      if(((OrderStepsActivity)activity).hasNoAddress()){

          binding.tvAddress.setText("");
      }else{
          binding.tvAddress.setText(((OrderStepsActivity)activity).getAddress());
      }

      // This shows the stored cart total before tax and delivery, which are filled in only after
      // the vendor lookup returns. Until then it is also the total a coupon is taken from.
      binding.tvTotal.setText(sharedPreferences.getTotalPrice(activity)+" "+currency);
      total_pay=sharedPreferences.getTotalPrice(activity);


    }

    /**
     * Two triggers send a coupon check: the keyboard's Go action and the field's text reaching
     * exactly five characters.
     */
    private void setUpAction() {
        binding.edCoupon.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    checkCoupon(binding.edCoupon.getText().toString());


                    return true; // consume.
                }
                return false; // pass on to other listeners.
            }
        });
        binding.edCoupon.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Typing "ABCDE" sends a check as E is entered; pressing Go afterwards sends the
                // same code again, and each later edit that brings the length back to five sends
                // once more.
                if (s.length() == 5) {

                    checkCoupon(s.toString());
                }
            }
        });
    }

    private void lookUpDataVendor() {
        // The request carries the token, the API data value and the stored vendor id under the key
        // vendorId.
        params = new HashMap<>();
        params.put("token", GlobalMethods.getToken());
        params.put("api_data", "API_DATA_PLACEHOLDER");
        params.put("vendorId",sharedPreferences.getVendorId(activity));
        Call<ResultAPIModel<VendorData>> call = apiService.lookUpDataVendor(params);

        // The dialog is shown before the call is queued, and each callback dismisses it first.
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel<VendorData>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<VendorData>> call, Response<ResultAPIModel<VendorData>> response) {

                customDialogLoading.dismiss();
                // Retrofit gives a null body for a non-2xx response, which is why the error branch
                // reads errorBody instead.
                ResultAPIModel<VendorData> result = response.body();
                if (response.isSuccessful()) {
                    if (result.status) {
                        deliveryCost=(Float.parseFloat(result.data.getDelivery_cost()));

                        binding.tvDelivery.setText(deliveryCost+" "+currency);
                        total=sharedPreferences.getTotalPrice(activity);
                        tax=Double.parseDouble(result.data.getTax());


                       // With a tax rate of 0.14 and a cart total of 100.0, tax_value is 14.0;
                       // adding a delivery cost of 11.0 makes total_pay 125.0.
                       float tax_value=(float) (tax*total);
                        binding.tvTax.setText(tax_value+" "+currency);

                        total_pay=tax_value+total+deliveryCost;
                         binding.tvTotalPayment.setText(total_pay+" "+currency);
                        // The stored final total is what onMessageEvent writes into the order; a
                        // successful coupon overwrites it with the discounted amount.
                        sharedPreferences.setFinalTotalPrice(activity,total_pay);
                    } else {
                        Log.d("onResponse: ", result.msg);
                        // On a false status, total_pay keeps the plain cart total and the tax and
                        // delivery labels are left as they were.
                        Toast.makeText(activity, result.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A missing or malformed error body ends in the catch, which shows the failure
                    // toast.
                    try {
                        final String errorBody = response.errorBody().string();
                        Log.d("onResponse: ", errorBody);

                        Gson gson = new Gson();
                        ErrorModel errorModel = gson.fromJson(errorBody, new TypeToken<ErrorModel>() {
                        }.getType());
                        Toast.makeText(activity, errorModel.message, Toast.LENGTH_SHORT).show();

                    } catch (Exception e) {
                        e.printStackTrace();
                        GlobalMethods.showFailure(activity);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel<VendorData>> call, Throwable t) {
                // Any transport failure gets the same generic failure message once the dialog is
                // dismissed.
                customDialogLoading.dismiss();
                t.printStackTrace();
                GlobalMethods.showFailure(activity);
                if (t instanceof UnknownHostException) {
                } else if (t instanceof NoRouteToHostException) {
                }
            }
        });

    }


    /**
     * Asks the server whether the coupon applies to the current vendor and cart, then updates the
     * payable total.
     */
    private void checkCoupon(String coupon) {

        // Logs the vendor id and the cart JSON that are about to be sent.
        Log.e("checkCoupon: ",sharedPreferences.getVendorId(activity)+"\n"+gson.toJson(sharedPreferences.getOrderObject(activity).getCart()));
        params = new HashMap<>();
        params.put("token", GlobalMethods.getToken());
        params.put("api_data", "API_DATA_PLACEHOLDER");
        params.put("vendor_id",sharedPreferences.getVendorId(activity));
        params.put("coupon",coupon);
        // The cart from the stored order object is sent as one JSON string inside the form map.
        params.put("cart",gson.toJson(sharedPreferences.getOrderObject(activity).getCart()));


        Call<ResultAPIModel<Coupon>> call = apiService.checkCoupon(params);

        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel<Coupon>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<Coupon>> call, Response<ResultAPIModel<Coupon>> response) {
                customDialogLoading.dismiss();
                ResultAPIModel<Coupon> result = response.body();
                if (response.isSuccessful()) {
                    if (result.status) {
                        // A valid coupon shows the success mark and the discount row with the
                        // server's discount amount.
                        binding.imgSuccess.setVisibility(View.VISIBLE);
                        binding.relDiscount.setVisibility(View.VISIBLE);
                        binding.tvDiscount.setText(result.data.getDiscount()+" "+currency);
                          // The discount is taken from total_pay as set by the vendor lookup.
                          // Until that response arrives it holds the cart total. With 125.0 and a
                          // discount of "5" the result is 120.0.
                          float totalPay=(total_pay-Float.parseFloat(result.data.getDiscount()));



                        binding.tvTotalPayment.setText(totalPay+" "+currency);
                        sharedPreferences.setFinalTotalPrice(activity,totalPay);
                        // Coupon and discount are stored so that onMessageEvent can copy them into
                        // the order object.
                        sharedPreferences.setCoupon(activity,result.data.getCoupon());
                        sharedPreferences.setDiscount(activity,result.data.getDiscount());


                    } else {
                        Log.d("onResponse: ", result.msg);
                        // An invalid code hides the discount row and puts the message on the
                        // field; the final total, coupon and discount stored by an earlier success
                        // are not changed here.
                        binding.imgSuccess.setVisibility(View.GONE);
                        binding.relDiscount.setVisibility(View.GONE);
                        binding.edCoupon.setError(result.msg);
                    }
                } else {
                    // Error bodies are handled as in the vendor lookup: the server's message is
                    // shown if it parses, the generic failure if it does not.
                    try {
                        final String errorBody = response.errorBody().string();
                        Log.d("onResponse: ", errorBody);

                        Gson gson = new Gson();
                        ErrorModel errorModel = gson.fromJson(errorBody, new TypeToken<ErrorModel>() {
                        }.getType());
                        Toast.makeText(activity, errorModel.message, Toast.LENGTH_SHORT).show();

                    } catch (Exception e) {
                        e.printStackTrace();
                        GlobalMethods.showFailure(activity);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel<Coupon>> call, Throwable t) {
                customDialogLoading.dismiss();
                t.printStackTrace();
                GlobalMethods.showFailure(activity);
                if (t instanceof UnknownHostException) {
                } else if (t instanceof NoRouteToHostException) {
                }
            }
        });


    }




        // Called on the main thread when a MessageEvent is posted
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onMessageEvent(MessageEvent event) {
            Gson gson=new Gson();

            // Only flag 2 is handled; events with any other flag do nothing here.
            switch (event.getFlag()) {
                case 2:

                    // The order object gets the totals this screen computed: the final total (with
                    // any discount), the tax value, the coupon, the delivery and the discount.
                    sharedPreferences.getOrderObject(activity).setFinal_total(String.valueOf(sharedPreferences.getFinalTotalPrice(activity)));
                    // The tax value is recomputed from the fields, so before the vendor lookup
                    // returns it is 0.0, and delivery is likewise 0.0.
                    sharedPreferences.getOrderObject(activity).setTax_value(String.valueOf((float) (tax*total)));
                    sharedPreferences.getOrderObject(activity).setCapone(sharedPreferences.getCoupon(activity));
                    sharedPreferences.getOrderObject(activity).setDelivery(String.valueOf(deliveryCost));
                    sharedPreferences.getOrderObject(activity).setDiscount(sharedPreferences.getDiscount(activity));
                    Log.e("onMessageEvent: ",gson.toJson(sharedPreferences.getOrderObject(activity)));
                    // The order object is written back through saveOrderObject after the setters.
                    sharedPreferences.saveOrderObject(activity,sharedPreferences.getOrderObject(activity));
                    break;

            }


        }

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            // A non-Activity context leaves activity null.
            if(context instanceof Activity){
                activity=(Activity) context;
            }
        }
        /**
         * Reverse-geocodes a coordinate into one line of text, using the first result only.
         */
        private String getLocation(double lat, double lon) {


            Geocoder geocoder = new Geocoder(activity, Locale.getDefault());

            List<Address> addressList = null;
            try {
                // An IOException leaves addressList null, which falls through to the coordinate
                // text.
                addressList = geocoder.getFromLocation(lat, lon, 1);
            } catch (IOException e) {
                e.printStackTrace();
            }
            StringBuilder address = new StringBuilder();
            if(addressList != null && addressList.size()>0) {
                Address obj = addressList.get(0);

                // The bound is inclusive; getMaxAddressLineIndex returns -1 when there are no
                // lines, and then the loop is skipped.
                for (int i = 0; i <= obj.getMaxAddressLineIndex(); i++) {
                    address.append(obj.getAddressLine(i)).append(" ");
                }

                // StringBuilder appends a null locality, postal code or country as the text
                // "null".
                return address.append(obj.getLocality()).append(" ")

                        .append(obj.getPostalCode()).append(" ")
                        .append(obj.getCountryName()).toString();
            }else {
                // With no result, 30.0 and 31.2 give "30.0 ,31.2".
                return lat+" ,"+lon;
            }


        }

        @Override
        public void onStart() {
            super.onStart();
            // Registering here and unregistering in onStop means events posted while the fragment
            // is stopped do not reach onMessageEvent.
            EventBus.getDefault().register(this);

        }

        @Override
        public void onStop() {
            super.onStop();
            EventBus.getDefault().unregister(this);

        }


}
