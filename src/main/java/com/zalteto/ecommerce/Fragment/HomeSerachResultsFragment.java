/*
 * Shows the products the server returns for a search text in a recycler, and lets the user search
 * again, open a product or flip its favourite. newInstance stores the text in the arguments and
 * onCreate reads it back. onViewCreated then runs setUpFragment, setUpAction and
 * viewProducts(firstCall()) in that order, because viewProducts needs the dialog, list and adapter
 * that setUpFragment creates. productList is the one list shared by the adapter, the response
 * handler and both click callbacks, so it is refilled in place and never reassigned. firstCall and
 * params are protected so a subclass can load a different call into the same screen.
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

import com.zalteto.ecommerce.Activity.SubCategoryProductDetailsActivity;
import com.zalteto.ecommerce.Adapter.HomeSearchResultsAdapter;
import com.zalteto.ecommerce.DataBase.mSharedPreferences;
import com.zalteto.ecommerce.Module.ProductHome;
import com.zalteto.ecommerce.Module.ResultAPIModel;
import com.zalteto.ecommerce.R;
import com.zalteto.ecommerce.Utils.ApiClient;
import com.zalteto.ecommerce.Utils.ApiInterface;
import com.zalteto.ecommerce.Utils.CustomDialogLoading;
import com.zalteto.ecommerce.Utils.FavoriteToggle;
import com.zalteto.ecommerce.Utils.FragmentUtil;
import com.zalteto.ecommerce.Utils.GlobalMethods;
import com.zalteto.ecommerce.databinding.FragmentHomeSerachResultsBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The products that match a search text, from the server. Enter in the toolbar's box searches
 * again; a tap opens the product's details and the heart adds or removes the favourite.
 * SubCategoryProductsFragment shows another list of products on the same screen.
 */
public class HomeSerachResultsFragment extends Fragment implements HomeSearchResultsAdapter.onClick {

    /**
     * Bundle key under which newInstance stores the search text and onCreate reads it back.
     */
    private static final String ARG_PARAM1 = "param1";

    /**
     * The text the screen opened with. It stays null if no arguments were set, and setUpFragment
     * puts it in the toolbar's box.
     */
    private String text;
    private Activity activity;
    protected ApiInterface apiService;
    private CustomDialogLoading customDialogLoading;
    private mSharedPreferences sharedPreferences;
    private FragmentHomeSerachResultsBinding binding;
    private List<ProductHome> productList;
    private HomeSearchResultsAdapter resultsAdapter;

    /**
     * Putting the text in the arguments rather than a constructor lets it survive the system
     * recreating the fragment.
     */
    public static HomeSerachResultsFragment newInstance(String text) {
        HomeSerachResultsFragment fragment = new HomeSerachResultsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, text);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            text = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeSerachResultsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpFragment();
        setUpAction();
        // setUpFragment must run before viewProducts, which shows customDialogLoading and fills
        // productList; both are created there.
        viewProducts(firstCall());
    }

    private void setUpFragment() {
        apiService = ApiClient.getRetrofitInstance().create(ApiInterface.class);
        customDialogLoading = new CustomDialogLoading(activity);
        sharedPreferences = new mSharedPreferences();

        // The recycler's grid layout manager comes from the layout.
        productList = new ArrayList<>();
        // viewProducts later clears and refills this same list object, then notifies the adapter.
        resultsAdapter = new HomeSearchResultsAdapter(activity, productList, this);
        binding.resultsRecycle.setAdapter(resultsAdapter);
        // The box starts with the opening text, so Enter repeats or edits the same search.
        binding.tool.edSearch.setText(text);
    }

    private void setUpAction() {
        // The toolbar as the other screens wire it, but Enter searches again here.
        FragmentUtil.setUpToolbar(activity, binding.tool);
        // Enter on key down sends whatever the box holds now. Returning true consumes the key;
        // other keys, and Enter's key up, return false and behave normally.
        binding.tool.edSearch.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                viewProducts(searchCall(binding.tool.edSearch.getText().toString()));
                return true;
            }
            return false;
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every resume, so orders added on a screen opened from here show when the
        // user comes back. The badge is the size of the stored orders list.
        binding.tool.tvCount.setText(String.valueOf(sharedPreferences.getOrders(activity).size()));
    }

    /**
     * Base fields for every request from this screen: the token from GlobalMethods and the
     * api_data value. Each caller adds its own keys to the fresh map this returns.
     */
    protected Map<String, Object> params() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", GlobalMethods.getToken());
        map.put("api_data", "YOUR_API_DATA_KEY");
        return map;
    }

    /**
     * The call whose products the screen shows first: here the search for the text it was opened
     * with.
     */
    protected Call<ResultAPIModel<List<ProductHome>>> firstCall() {
        return searchCall(text);
    }

    /**
     * Adds the keyword under "text" to a new params map. An empty keyword is still sent.
     */
    private Call<ResultAPIModel<List<ProductHome>>> searchCall(String keyword) {
        Map<String, Object> map = params();
        map.put("text", keyword);
        return apiService.searchProductsApi(map);
    }

    /**
     * The call's products replace the list; none at all is told with a toast.
     */
    private void viewProducts(Call<ResultAPIModel<List<ProductHome>>> call) {
        // The dialog stays up until one of the two callbacks runs.
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel<List<ProductHome>>>() {
            @Override
            public void onResponse(@NonNull Call<ResultAPIModel<List<ProductHome>>> call, @NonNull Response<ResultAPIModel<List<ProductHome>>> response) {
                customDialogLoading.dismiss();
                ResultAPIModel<List<ProductHome>> apiResponse = response.body();
                // Non-2xx codes go to showError. On a 2xx reply the status flag decides whether
                // data replaces the list or msg is shown.
                if (response.isSuccessful()) {
                    if (apiResponse.status) {
                        // Clearing before addAll makes a new search replace the old results rather
                        // than append to them. For example, 12 results followed by a search
                        // returning 3 leaves exactly 3.
                        productList.clear();
                        productList.addAll(apiResponse.data);
                        resultsAdapter.notifyDataSetChanged();
                        // The check runs after the refill, so an empty result also removes the
                        // previous products from the screen before the toast appears.
                        if (productList.size() == 0) {
                            Toast.makeText(activity, R.string.no_products, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.d("onResponse: ", apiResponse.msg);
                        Toast.makeText(activity, apiResponse.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    GlobalMethods.showError(activity, response);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResultAPIModel<List<ProductHome>>> call, @NonNull Throwable t) {
                customDialogLoading.dismiss();
                t.printStackTrace();
                GlobalMethods.showFailure(activity);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    @Override
    public void onClickProductItem(int position) {
        Intent intent = new Intent(activity, SubCategoryProductDetailsActivity.class);
        // The position indexes productList as it was last refilled. The details screen receives
        // only the product id, under "product_id".
        intent.putExtra("product_id", productList.get(position).getId());
        startActivity(intent);
    }

    @Override
    public void onClickFavoriteItem(int position) {
        ProductHome product = productList.get(position);
        // FavoriteToggle receives the current flag and reports the new one. Only then is the
        // product updated and the adapter refreshed, so the heart shows the value the callback
        // passes back.
        FavoriteToggle.toggle(activity, product.getId(), product.getIsFavorite(), isFavorite -> {
            product.setIsFavorite(isFavorite);
            resultsAdapter.notifyDataSetChanged();
        });
    }
}
