/*
 * Loads the user's orders from the API and shows them in two tabs, current and archived, and lets
 * the user search them. After the view is made, setUpFragment builds the API client, loading
 * dialog, lists and basket count; setUpAction wires the toolbar; and viewOrdersUser sends the
 * first request. Each response is split by status into currentOrdersList and archivedOrdersList,
 * which the inner pager adapter passes to the tab pages. Pressing Enter in the search box posts a
 * MessageEvent. onMessageEvent receives it only between onStart and onStop, and it calls
 * searchOrdersApi, which refills the same two lists and rebuilds the pages.
 */
package com.zalteto.ecommerce.Fragment.Tabs;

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
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalteto.ecommerce.Activity.MainActivity;
import com.zalteto.ecommerce.Activity.OrderStepsActivity;
import com.zalteto.ecommerce.DataBase.mSharedPreferences;
import com.zalteto.ecommerce.Fragment.HomeFragment;
import com.zalteto.ecommerce.Fragment.MainCategoriesFragment;
import com.zalteto.ecommerce.Fragment.TrackOrderFragment;
import com.zalteto.ecommerce.Module.ErrorModel;
import com.zalteto.ecommerce.Module.MessageEvent;
import com.zalteto.ecommerce.Module.Order;
import com.zalteto.ecommerce.Module.ResultAPIModel;
import com.zalteto.ecommerce.R;
import com.zalteto.ecommerce.Utils.ApiClient;
import com.zalteto.ecommerce.Utils.ApiInterface;
import com.zalteto.ecommerce.Utils.CustomDialogLoading;
import com.zalteto.ecommerce.Utils.FragmentUtil;
import com.zalteto.ecommerce.Utils.GlobalMethods;
import com.zalteto.ecommerce.databinding.FragmentOrdersBinding;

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

public class OrdersFragment extends Fragment {

    /**
     * Set in onCreateView, and every later view access goes through it, so it must not be read
     * before the view exists.
     */
    private FragmentOrdersBinding binding;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    private String mParam2;
    /**
     * Order number taken from the arguments and passed to TrackOrderFragment in onCreate.
     */
    private String order_num;

    /**
     * Set in onAttach and used as the Context for the dialog, toasts, preferences and fragment
     * swaps; it stays null if the host context is not an Activity.
     */
    private Activity activity;
    private ScreenSlidePagerAdapter pagerAdapter;
    private ApiInterface apiService;
    private CustomDialogLoading customDialogLoading;
    /**
     * Orders split by status. createFragment reads these two fields when it builds each page, so
     * they must be filled before an adapter is set.
     */
    private ArrayList<Order> archivedOrdersList;
    private ArrayList<Order> currentOrdersList;
    private Map<String, Object> params;
    private mSharedPreferences sharedPreferences;

    /**
     * One page per tab. createFragment and the tab labels handle only positions 0 and 1.
     */
    private static final int NUM_PAGES = 2;
    private Gson gson;

    /**
     * Arguments are set even when orderNum is null, so an instance made here opens
     * TrackOrderFragment in onCreate. An instance made with the empty constructor has null
     * arguments and skips that step.
     */
    public static OrdersFragment newInstance(String orderNum) {
        OrdersFragment fragment = new OrdersFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, orderNum);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            order_num = getArguments().getString(ARG_PARAM1);
            Log.e("getArguments", "getArguments: ");
            // Runs in onCreate, after onAttach has set activity. It puts TrackOrderFragment for
            // order_num into R.id.home and adds the change to the back stack, so Back can undo it.
            FragmentUtil.replaceFragmentWithBackStack(activity, TrackOrderFragment.newInstance(order_num), R.id.home, "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentOrdersBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: setUpFragment creates apiService, the dialog, both lists and
        // sharedPreferences, and the listeners from setUpAction and the request in viewOrdersUser
        // all use them.
        setUpFragment();
        setUpAction();
        viewOrdersUser();
    }

    private void setUpFragment() {
        apiService = ApiClient.getRetrofitInstance().create(ApiInterface.class);
        customDialogLoading = new CustomDialogLoading(activity);
        archivedOrdersList = new ArrayList<>();
        currentOrdersList = new ArrayList<>();
        sharedPreferences = new mSharedPreferences();
        // The badge shows how many orders sharedPreferences holds, e.g. 3 stored orders show "3".
        // It is read once here and is not refreshed later.
        binding.tool.tvCount.setText(String.valueOf(sharedPreferences.getOrders(activity).size()));
        gson = new Gson();

    }

    private void setUpAction() {
        binding.tool.imgBasket.setOnClickListener(view -> {
            // When no orders are stored, a short toast is shown instead of opening
            // OrderStepsActivity.
            if (sharedPreferences.getOrders(activity).size() == 0) {
                Toast.makeText(activity, "السلة فارغة", Toast.LENGTH_SHORT).show();
            } else {
                startActivity(new Intent(activity, OrderStepsActivity.class));
            }

        });
        binding.tool.imgBack.setOnClickListener(view -> {
            // Replaces the screen with HomeFragment without using the back stack, then moves the
            // navigation focus to home through MainActivity.
            FragmentUtil.replaceFragment(activity, new HomeFragment(), R.id.home);
            MainActivity.changeNavFocusForHome();
        });
        binding.tool.edSearch.setOnKeyListener((view, i, keyEvent) -> {
            // Only Enter's ACTION_DOWN is consumed (returns true) and posts the box text. Enter's
            // ACTION_UP and all other keys return false, so the EditText still handles them.
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                switch (i) {
                    case KeyEvent.KEYCODE_ENTER:
                        EventBus.getDefault().post(new MessageEvent(binding.tool.edSearch.getText().toString()));
                        return true;
                    default:
                        break;
                }
            }
            return false;
        });
        // Unlike the back button, opening categories adds the change to the back stack.
        binding.tool.imgCategories.setOnClickListener(view -> FragmentUtil.replaceFragmentWithBackStack(activity, new MainCategoriesFragment(), R.id.home, ""));

    }

    /**
     * The dialog shown before enqueue is dismissed first thing in both onResponse and onFailure,
     * so it closes on every outcome of the call.
     */
    private void viewOrdersUser() {
        params = new HashMap<>();
        params.put("token", GlobalMethods.getToken());
        params.put("api_data", "API_DATA_PLACEHOLDER");
        Call<ResultAPIModel<List<Order>>> call = apiService.viewOrdersUser(params);
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel<List<Order>>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<List<Order>>> call, Response<ResultAPIModel<List<Order>>> response) {
                customDialogLoading.dismiss();
                // body() is read before isSuccessful is checked. For a non-2xx code Retrofit
                // leaves it null, and only errorBody is used in that branch.
                ResultAPIModel resultAPIModel = response.body();
                if (response.isSuccessful()) {
                    if (resultAPIModel.status) {
                        Log.e("onResponse: ", "" + ((List) resultAPIModel.data).size());
                        for (int i = 0; i < ((List) resultAPIModel.data).size(); i++) {
                            // Status "0", "1" or "2" counts as current and any other value as
                            // archived. For example, orders with statuses "1", "2" and "4" give
                            // two current orders and one archived. Here the lists are only
                            // appended to, so they start empty from setUpFragment.
                            if (((Order) ((List) resultAPIModel.data).get(i)).getStatus().equals("0") || ((Order) ((List) resultAPIModel.data).get(i)).getStatus().equals("1") || ((Order) ((List) resultAPIModel.data).get(i)).getStatus().equals("2")) {
                                currentOrdersList.add(((List<Order>) resultAPIModel.data).get(i));
                            } else {
                                archivedOrdersList.add(((List<Order>) resultAPIModel.data).get(i));
                            }
                        }

                        // The adapter is created only after both lists are filled, because each
                        // page takes whatever its list holds when createFragment runs.
                        pagerAdapter = new ScreenSlidePagerAdapter(OrdersFragment.this);
                        binding.viewPager.setAdapter(pagerAdapter);
                        // Swiping is turned off, so pages change only when a tab is tapped.
                        binding.viewPager.setUserInputEnabled(false);

                        // attach needs the ViewPager2 adapter to be set already, which is why it
                        // comes after setAdapter. Positions 0 and 1 get the current and archived
                        // labels.
                        new TabLayoutMediator(binding.tabLayout, binding.viewPager,
                                (tab, position) -> {
                                    switch (position) {
                                        case 0:
                                            tab.setText("الطلبات الحالية");
                                            break;
                                        case 1:
                                            tab.setText("الطلبات المؤرشفة");
                                            break;
                                    }
                                }).attach();

                    } else {
                        // When status is false, the API's msg is logged and shown as a toast, and
                        // the tabs are not built.
                        Log.d("onResponse: ", resultAPIModel.msg);
                        Toast.makeText(activity, resultAPIModel.msg, Toast.LENGTH_SHORT).show();

                    }
                } else {
                    // The error body is parsed as ErrorModel and its msg is shown. A read or parse
                    // failure shows the failure toast instead.
                    try {
                        String errorResponse = response.errorBody().string();
                        Log.d("onResponse: ", errorResponse);
                        ErrorModel errorModel = new Gson().fromJson(errorResponse, new TypeToken<ErrorModel>() {
                        }.getType());
                        Toast.makeText(activity, errorModel.message, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                        GlobalMethods.showFailure(activity);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel<List<Order>>> call, Throwable t) {
                // A failed call, such as one with no connection, closes the dialog and shows the
                // generic failure message.
                customDialogLoading.dismiss();
                t.printStackTrace();
                GlobalMethods.showFailure(activity);
                if (t instanceof UnknownHostException) {
                    // network connection error
                } else if (t instanceof NoRouteToHostException) {
                    // server connection error
                }
            }
        });
    }

    /**
     * Uses the same request pattern as viewOrdersUser, adding the typed text and a fixed filter of
     * "9". A successful result replaces the contents of both lists.
     */
    private void searchOrdersApi(String search) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", GlobalMethods.getToken());
        map.put("api_data", "API_DATA_PLACEHOLDER");
        map.put("text", search);
        map.put("filter", "9");
        Call<ResultAPIModel<List<Order>>> call = apiService.searchOrdersApi(map);
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel<List<Order>>>() {

            @Override
            public void onResponse(Call<ResultAPIModel<List<Order>>> call, Response<ResultAPIModel<List<Order>>> response) {
                customDialogLoading.dismiss();
                ResultAPIModel resultAPIModel = response.body();
                if (response.isSuccessful()) {
                    if (resultAPIModel.status) {
                        Log.e("onResponse: ", gson.toJson(resultAPIModel.data));
                        // Both lists are cleared first, so the search result replaces the orders
                        // from the first load instead of adding to them.
                        currentOrdersList.clear();
                        archivedOrdersList.clear();
                        for (int i = 0; i < ((List) resultAPIModel.data).size(); i++) {
                            if (((Order) ((List) resultAPIModel.data).get(i)).getStatus().equals("0") || ((Order) ((List) resultAPIModel.data).get(i)).getStatus().equals("1") || ((Order) ((List) resultAPIModel.data).get(i)).getStatus().equals("2")) {
                                currentOrdersList.add(((List<Order>) resultAPIModel.data).get(i));
                            } else {
                                archivedOrdersList.add(((List<Order>) resultAPIModel.data).get(i));
                            }
                        }
                        // Setting the adapter again rebuilds the pages from the lists (notifyDataSetChanged
                        // keeps the pages already made).
                        binding.viewPager.setAdapter(pagerAdapter);
                        // The box is emptied once the results are shown, so the next Enter sends
                        // only newly typed text.
                        binding.tool.edSearch.setText("");
                    } else {
                        Log.d("onResponse: ", resultAPIModel.msg);
                        Toast.makeText(activity, resultAPIModel.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    try {
                        String errorResponse = response.errorBody().string();
                        Log.d("onResponse: ", errorResponse);
                        ErrorModel errorModel = new Gson().fromJson(errorResponse, new TypeToken<ErrorModel>() {
                        }.getType());
                        Toast.makeText(activity, errorModel.message, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                        GlobalMethods.showFailure(activity);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel<List<Order>>> call, Throwable t) {
                customDialogLoading.dismiss();
                t.printStackTrace();
                GlobalMethods.showFailure(activity);
                if (t instanceof UnknownHostException) {
                    // network connection error
                } else if (t instanceof NoRouteToHostException) {
                    // server connection error
                }
            }
        });
    }


    // The search text that Enter posts (setUpAction) is received here while the screen is shown.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        searchOrdersApi(event.getText());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Register here and unregister in onStop form a matched pair, so search events reach this
        // fragment only while it is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public OrdersFragment() {
        // Required empty public constructor
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only an Activity context is kept. Any other context leaves activity null.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }


    /**
     * A non-static inner class, so createFragment reads the fragment's current lists at the moment
     * each page is made.
     */
    private class ScreenSlidePagerAdapter extends FragmentStateAdapter {
        public ScreenSlidePagerAdapter(Fragment fragment) {
            super(fragment);
        }

        @Override
        public int getItemCount() {
            return NUM_PAGES;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            Fragment fragment = null;

            // Position 0 gets currentOrdersList with a null second argument, and position 1 gets
            // archivedOrdersList. Any other position would return null, but getItemCount of 2
            // never asks for one.
            switch (position) {
                case 0:
                    fragment = CurrentOrdersFragment.newInstance(currentOrdersList,null);
                    break;
                case 1:
                    fragment = ArchivedOrdersFragment.newInstance(archivedOrdersList);
                    break;

            }
            return fragment;
        }
    }

}
