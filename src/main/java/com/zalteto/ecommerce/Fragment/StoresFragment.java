/*
 * Shows a list of stores loaded from the API, with swipe-to-refresh, keyword search, and buttons
 * for the basket, main categories and back. onAttach keeps the hosting Activity, which
 * setUpFragment then uses as the Context for the loading dialog, adapter, layout manager and
 * toasts. onViewCreated wires the views and listeners first, then calls stores() for the first
 * load. stores() and searchStores() both refill the one storesList in place and notify
 * storesAdapter, so a clicked adapter position always indexes the list currently on screen.
 */
package com.zalteto.ecommerce.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalteto.ecommerce.Activity.OrderStepsActivity;
import com.zalteto.ecommerce.Adapter.StoresAdapter;
import com.zalteto.ecommerce.DataBase.mSharedPreferences;
import com.zalteto.ecommerce.Module.ErrorModel;
import com.zalteto.ecommerce.Module.ResultAPIModel;
import com.zalteto.ecommerce.Module.StoreItem;
import com.zalteto.ecommerce.R;
import com.zalteto.ecommerce.Utils.ApiClient;
import com.zalteto.ecommerce.Utils.ApiInterface;
import com.zalteto.ecommerce.Utils.CustomDialogLoading;
import com.zalteto.ecommerce.Utils.FragmentUtil;
import com.zalteto.ecommerce.Utils.GlobalMethods;
import com.zalteto.ecommerce.databinding.FragmentStoresBinding;

import java.net.NoRouteToHostException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Passes itself to StoresAdapter as the item click listener and to the swipe container as its
 * refresh listener, so both callbacks reach this instance.
 */
public class StoresFragment extends Fragment implements StoresAdapter.onClick, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Bundle keys that newInstance writes and onCreate reads back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Hold the two strings given to newInstance, restored from the arguments in onCreate.
     */
    private String mParam1;
    private String mParam2;
    /**
     * Set in onAttach, which the fragment lifecycle runs before onViewCreated, so it is already
     * set when setUpFragment builds views with it.
     */
    private Activity activity;
    private ApiInterface apiService;
    private CustomDialogLoading customDialogLoading;
    private mSharedPreferences sharedPreferences;
    private FragmentStoresBinding binding;
    private StoresAdapter storesAdapter;
    /**
     * The same instance backs storesAdapter for the fragment's lifetime; loads clear and refill it
     * rather than replacing it, so the adapter keeps seeing the current data.
     */
    private List<StoreItem> storesList;

    /**
     * Storing the values in the argument Bundle lets them survive the fragment being recreated by
     * the system.
     */
    public static StoresFragment newInstance(String param1, String param2) {
        StoresFragment fragment = new StoresFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent is passed only for layout params; the fragment manager attaches the returned
        // root itself.
        binding = FragmentStoresBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // setUpFragment must run first: it creates the adapter, dialog and API service that the
        // listeners and stores() use.
        setUpFragment();
        setUpAction();

        // for first load
        stores();
    }

    private void setUpFragment() {
        sharedPreferences = new mSharedPreferences();

        // Builds the API service from the shared Retrofit instance; both network methods use it.
        apiService = ApiClient.getRetrofitInstance().create(ApiInterface.class);
        customDialogLoading = new CustomDialogLoading(activity);

        // add store List to List
        storesList = new ArrayList<>();
        // The adapter gets storesList itself, so later clear/addAll calls followed by a notify are
        // what update the screen.
        storesAdapter = new StoresAdapter(activity, storesList, this);
        binding.storesRecycle.setLayoutManager(new LinearLayoutManager(activity));
        binding.swipeContainer.setOnRefreshListener(this);

        // Configure the refreshing colors
        binding.swipeContainer.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark, android.R.color.holo_blue_dark);
        // The basket count below is read once here and is not refreshed later in this class.
        binding.storesRecycle.setAdapter(storesAdapter);

        // set count result only for size
        binding.tool.tvCount.setText(String.valueOf(sharedPreferences.getOrders(activity).size()));

    }

    private void setUpAction() {
        // A login check gates the basket; when logged in, an empty order list shows a toast,
        // otherwise the checkout activity opens.
        binding.tool.imgBasket.setOnClickListener(v -> {
            if (GlobalMethods.checkLogin(activity)) {
                if (sharedPreferences.getOrders(activity).size() == 0) {
                    Toast.makeText(activity, "السلة فارغة", Toast.LENGTH_SHORT).show();
                } else {
                    startActivity(new Intent(activity, OrderStepsActivity.class));
                }
            }
        });

        // Only the key-down of Enter starts a search; returning true consumes it, and every other
        // key or action returns false so the field handles it normally.
        binding.tool.edSearch.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN &&
                    keyCode == KeyEvent.KEYCODE_ENTER) {
                // perform action on key press
                String keyword = binding.tool.edSearch.getText().toString();
                // The text is sent as typed, so pressing Enter on an empty field still sends a
                // search with an empty keyword.
                searchStores(keyword);
                return true;
            }
            return false;
        });

        // Back pops the top entry of the fragment back stack.
        binding.tool.imgBack.setOnClickListener(v -> getFragmentManager().popBackStack());

        // Replaces the content of the R.id.home container with the main categories screen and adds
        // the change to the back stack under an empty name.
        binding.tool.imgCategories.setOnClickListener(v -> {
            FragmentUtil.replaceFragmentWithBackStack(activity,
                    new MainCategoriesFragment(),
                    R.id.home,
                    "");
        });
    }

    /**
     * Loads the full store list with the current token and the api_data value; on success the
     * server's list replaces whatever is shown.
     */
    private void stores() {
        String token = GlobalMethods.getToken();
        HashMap<String, Object> searchRequest = new HashMap<>();
        searchRequest.put("token", token);
        searchRequest.put("api_data", "YOUR_API_DATA_KEY");

        Call<ResultAPIModel<List<StoreItem>>> call = apiService.stores(searchRequest);

        // The dialog opens before the request is queued, and every callback path below dismisses
        // it first.
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel<List<StoreItem>>>() {
            @Override
            public void onResponse(@NonNull Call<ResultAPIModel<List<StoreItem>>> call, @NonNull Response<ResultAPIModel<List<StoreItem>>> response) {
                customDialogLoading.dismiss();

                ResultAPIModel<List<StoreItem>> apiResponse = response.body();
                // A body with status true replaces the list: 5 stores shown and 3 returned leaves
                // 3, and an empty data list leaves the list empty.
                if (response.isSuccessful()) {
                    if (apiResponse.status) {
                        storesList.clear();
                        storesList.addAll(apiResponse.data);
                        storesAdapter.notifyDataSetChanged();
                    } else {
                        // With status false the server's msg is logged and shown as a toast, and
                        // the list keeps its previous contents.
                        Log.d("onResponse: ", apiResponse.msg);
                        Toast.makeText(activity, apiResponse.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // On a non-2xx response, the error body is parsed as ErrorModel to get a
                    // message. An exception while reading or parsing shows the failure toast
                    // instead.
                    try {
                        String errorJson = response.errorBody().string();
                        Log.d("onResponse: ", errorJson);
                        Gson gson = new Gson();
                        ErrorModel errorModel = gson.fromJson(errorJson, new TypeToken<ErrorModel>() {
                        }.getType());
                        Toast.makeText(activity, errorModel.message, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                        GlobalMethods.showFailure(activity);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResultAPIModel<List<StoreItem>>> call, @NonNull Throwable t) {
                // On a transport failure the dialog is closed and the failure shown. The list
                // keeps its previous contents.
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
     * Works like stores() but also sends the keyword as text and filter "1"; the matching stores
     * replace the whole list.
     */
    private void searchStores(String keyword) {
        String token = GlobalMethods.getToken();
        HashMap<String, Object> searchRequest = new HashMap<>();
        searchRequest.put("token", token);
        searchRequest.put("api_data", "YOUR_API_DATA_KEY");
        searchRequest.put("text", keyword);
        searchRequest.put("filter", "1");

        Call<ResultAPIModel<List<StoreItem>>> call = apiService.searchStoresApi(searchRequest);

        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel<List<StoreItem>>>() {
            @Override
            public void onResponse(@NonNull Call<ResultAPIModel<List<StoreItem>>> call, @NonNull Response<ResultAPIModel<List<StoreItem>>> response) {
                customDialogLoading.dismiss();

                ResultAPIModel<List<StoreItem>> apiResponse = response.body();
                if (response.isSuccessful()) {
                    if (apiResponse.status) {

                        // Search results replace the list as in stores(); refreshing reloads the
                        // full list.
                        storesList.clear();
                        storesList.addAll(apiResponse.data);
                        storesAdapter.notifyDataSetChanged();
                    } else {
                        Log.d("onResponse: ", apiResponse.msg);
                        Toast.makeText(activity, apiResponse.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    try {
                        String errorJson = response.errorBody().string();
                        Log.d("onResponse: ", errorJson);
                        Gson gson = new Gson();
                        ErrorModel errorModel = gson.fromJson(errorJson, new TypeToken<ErrorModel>() {
                        }.getType());
                        Toast.makeText(activity, errorModel.message, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                        GlobalMethods.showFailure(activity);
                    }
                }
            }

            // On a transport failure the dialog closes, the failure message shows, and the current
            // list stays.
            @Override
            public void onFailure(@NonNull Call<ResultAPIModel<List<StoreItem>>> call, @NonNull Throwable t) {
                customDialogLoading.dismiss();
                t.printStackTrace();
                GlobalMethods.showFailure(activity);
                if (t instanceof UnknownHostException) {

                } else if (t instanceof NoRouteToHostException) {

                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only an Activity context is stored; activity is the Context for every dialog, toast and
        // intent in this class.
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    @Override
    public void onClickItemStore(int position) {
        // The position indexes storesList, the list backing the adapter, so it picks the clicked
        // store; its id is given to SellerDetailsFragment, which replaces this screen and can be
        // popped back.
        FragmentUtil.replaceFragmentWithBackStack(activity,
                SellerDetailsFragment.newInstance(storesList.get(position).getId()),
                R.id.home,
                "");
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is hidden at once, since stores() shows its own loading dialog for the
        // request.
        binding.swipeContainer.setRefreshing(false);
        // Clearing the search field keeps it in step with the unfiltered list that stores() loads.
        binding.tool.edSearch.setText("");

        stores();
    }

}
