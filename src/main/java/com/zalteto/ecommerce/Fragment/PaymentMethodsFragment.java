/*
 * Shows the available payment types in a two-column grid with the stored final total, and submits
 * the order when an EventBus event with flag 3 arrives. Payment types, tax, delivery, coupon and
 * cart come from mSharedPreferences; latitude and longitude come from the host OrderStepsActivity.
 * Tapping a grid item only changes the selected type, and submission reads that type at the moment
 * the event arrives. Events are only received between onStart and onStop. onAttach must have set
 * the activity before onViewCreated runs the setup.
 */
package com.zalteto.ecommerce.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalteto.ecommerce.Activity.MainActivity;
import com.zalteto.ecommerce.Activity.OrderStepsActivity;
import com.zalteto.ecommerce.Adapter.PaymentTypeAdapter;
import com.zalteto.ecommerce.DataBase.mSharedPreferences;
import com.zalteto.ecommerce.Module.AddOrderServer;
import com.zalteto.ecommerce.Module.ErrorModel;
import com.zalteto.ecommerce.Module.MessageEvent;
import com.zalteto.ecommerce.Module.OrderForApi;
import com.zalteto.ecommerce.Module.PaymentTypeContent;
import com.zalteto.ecommerce.Module.ResultAPIModel;
import com.zalteto.ecommerce.Utils.ApiClient;
import com.zalteto.ecommerce.Utils.ApiInterface;
import com.zalteto.ecommerce.Utils.CustomDialogLoading;
import com.zalteto.ecommerce.Utils.GlobalMethods;
import com.zalteto.ecommerce.databinding.FragmentPaymentMethodsBinding;

import java.net.NoRouteToHostException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the adapter's click callback so taps in the payment grid reach onClickItemPayment and
 * change paymentType.
 */
public class PaymentMethodsFragment extends Fragment implements PaymentTypeAdapter.onClick {


    /**
     * Keys for the arguments Bundle, written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    /**
     * Set in onAttach and used as the Context for preferences, dialogs and toasts; addOrder also
     * casts it to OrderStepsActivity.
     */
    private Activity activity;
    private mSharedPreferences sharedPreferences;
    private ApiInterface apiService;
    private OrderForApi orderForApi;
    private Gson gson;
    private CustomDialogLoading customDialogLoading;


    private FragmentPaymentMethodsBinding binding;

    private List<PaymentTypeContent> paymentTypeContentList;
    /**
     * Name of the chosen payment type: it starts as the first list entry, changes on each tap and
     * is sent as payment_type.
     */
    private String paymentType;
    private PaymentTypeAdapter paymentTypeAdapter;
    public PaymentMethodsFragment() {
        // Required empty public constructor
    }

    /**
     * Putting the values in the arguments Bundle, not the constructor, means the framework
     * restores them when it recreates the fragment.
     */
    public static PaymentMethodsFragment newInstance(String param1, String param2) {
        PaymentMethodsFragment fragment = new PaymentMethodsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentPaymentMethodsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run after onCreateView, because setup writes into binding views.
        setUpFragment();
        setUpAction();
    }

    /**
     * Reads all stored state once per view creation, builds the API client and loading dialog, and
     * fills the grid.
     */
    private void setUpFragment() {
        gson = new Gson();
        sharedPreferences = new mSharedPreferences();

        // Gson parses the order JSON stored under ORDER_OBJECT in the private preferences file
        // "adi".
        SharedPreferences mPrefs = activity.getSharedPreferences("adi", Context.MODE_PRIVATE);
        String json = mPrefs.getString("ORDER_OBJECT", "");
        orderForApi = gson.fromJson(json, OrderForApi.class);
        apiService = ApiClient.getRetrofitInstance().create(ApiInterface.class);
        customDialogLoading = new CustomDialogLoading(activity);
        binding.tvTotal.setText(String.valueOf(sharedPreferences.getFinalTotalPrice(activity)));
        paymentTypeContentList = new ArrayList<>();
        // A copy of the lookup list is made so the adapter and the click handler index the same
        // list.
        paymentTypeContentList.addAll(sharedPreferences.getLookUpData(activity).getPaymentType().getPaymentTypeContentList());
        // The payment type list must hold at least one entry, because get(0) throws on an empty
        // list.
        paymentType = paymentTypeContentList.get(0).getName();
        paymentTypeAdapter = new PaymentTypeAdapter(activity,paymentTypeContentList,this);
        binding.paymentMethodsRecycle.setAdapter(paymentTypeAdapter);
        // Two columns, so, for example, four payment types fill two rows.
        binding.paymentMethodsRecycle.setLayoutManager(new GridLayoutManager(activity,2));
    }


    /**
     * MAIN thread mode delivers the event on the UI thread, which the dialog and toasts need;
     * events with any flag other than 3 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
       if (event.getFlag() == 3){
           Log.e("PaymentMethodsFragmen", gson.toJson(sharedPreferences.getOrderObject(activity).getCart()));
           addOrder();
       }
    }

    /**
     * Builds the request map from stored values and the activity's coordinates and posts it
     * asynchronously; the host must be an OrderStepsActivity or the casts throw
     * ClassCastException.
     */
    private void addOrder () {
        Log.e("addOrder: ", ((OrderStepsActivity)activity).getLat()+((OrderStepsActivity)activity).getLng()+paymentType );
        // The tax rate string times the final total: "0.15" and 200 gives 30.0. parseFloat throws
        // NumberFormatException on text that is not a number.
        float tax_value = Float.parseFloat(sharedPreferences.getLookUpData(activity).getTax().getValue()) * sharedPreferences.getFinalTotalPrice(activity);
        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("token", GlobalMethods.getToken());
        jsonParams.put("api_data","YOUR_API_DATA_KEY");
        jsonParams.put("address_id",sharedPreferences.getAddressId(activity));
        jsonParams.put("lat",((OrderStepsActivity)activity).getLat());
        jsonParams.put("lon",((OrderStepsActivity)activity).getLng());
        // The cart is sent as a JSON string nested inside the request, not as a structured object.
        jsonParams.put("cart",gson.toJson(sharedPreferences.getOrderObject(activity).getCart()));
        jsonParams.put("tax_value",tax_value);
        jsonParams.put("delivery",sharedPreferences.getLookUpData(activity).getDelivery().getValue());
        jsonParams.put("final_total",sharedPreferences.getFinalTotalPrice(activity));
        jsonParams.put("payment_type",paymentType );
        // The capone and discount keys are always present: they hold the stored values when a
        // coupon exists and empty strings when it does not.
        if (!sharedPreferences.getCoupon(activity).isEmpty()){
            Log.e("addOrder: ",sharedPreferences.getCoupon(activity)+" "+sharedPreferences.getDiscount(activity) );
            jsonParams.put("capone",sharedPreferences.getCoupon(activity));
            jsonParams.put("discount",sharedPreferences.getDiscount(activity));
        }else {
            jsonParams.put("capone","");
            jsonParams.put("discount","");
        }

        Call<ResultAPIModel<List<AddOrderServer>>> call = apiService.addOrder(jsonParams);
        // Shown before enqueue and dismissed first thing in onResponse and onFailure.
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel<List<AddOrderServer>>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<List<AddOrderServer>>> call, Response<ResultAPIModel<List<AddOrderServer>>> response) {
                customDialogLoading.dismiss();
                if (response.isSuccessful()) {
                    ResultAPIModel<List<AddOrderServer>> result = response.body();
                    // status is the server's own success flag, separate from the HTTP code checked
                    // above.
                    if (result.status) {
                        Toast.makeText(activity, result.msg, Toast.LENGTH_SHORT).show();
                        // Clears the saved later order and stores the returned order number before
                        // leaving, so MainActivity can read either the extra or the stored value.
                        sharedPreferences.deleteSharedPreferencesLaterOrder();
                        sharedPreferences.setOrderNum(activity,result.data.get(0).getOrder_num());
                        Intent intent = new Intent(activity, MainActivity.class);
                        intent.putExtra("order",result.data.get(0).getOrder_num());
                        // CLEAR_TOP finishes any activities above an existing MainActivity in the
                        // task, which removes the order steps screens.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);

                        // Only a "bill" payment type opens the returned payment URL, and it opens
                        // on top of the MainActivity just started.
                        if (result.data.get(0).getPayment_type().equals("bill")){
                            openPaymentUrl(result.data.get(0).getBill_pay_url());
                        }

                    } else {
                        Log.d("onResponse: ", result.msg);
                        Toast.makeText(activity, result.msg, Toast.LENGTH_SHORT).show();
                    }

                } else {
                    // A non-2xx body is parsed as ErrorModel; if reading or parsing fails, the
                    // failure toast is shown.
                    try {
                        String json = response.errorBody().string();
                        Log.d("onResponse: ", json);
                        Gson g = new Gson();
                        ErrorModel errorModel;
                        String msg;
                        // The TypeToken gives Gson the target type; a missing message field leaves
                        // errorModel.message null.
                        errorModel = g.fromJson(json, new TypeToken<ErrorModel>() {
                        }.getType());
                        Toast.makeText(activity, errorModel.message, Toast.LENGTH_SHORT).show();
                        msg = errorModel.message;
                    } catch (Exception e) {
                        e.printStackTrace();
                        GlobalMethods.showFailure(activity);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel<List<AddOrderServer>>> call, Throwable t) {
                // Dismissed first so the dialog closes on network errors as well as on server
                // responses.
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
     * ACTION_VIEW lets the system choose an app for the URL; startActivity throws
     * ActivityNotFoundException if no installed app handles it.
     */
    private void openPaymentUrl (String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW , Uri.parse(url));
        startActivity(intent);
    }
    @Override
    public void onStart() {
        super.onStart();
        // Pairs with the unregister in onStop, so addOrder can only be triggered while the
        // fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only an Activity context is kept; setUpFragment and addOrder then depend on that
        // Activity.
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    private void setUpAction() {
    }

    @Override
    public void onClickItemPayment(int position) {
        Log.e("onClickItemPayment: ",paymentTypeContentList.get(position).getName() );
        paymentType = paymentTypeContentList.get(position).getName();
    }
}
