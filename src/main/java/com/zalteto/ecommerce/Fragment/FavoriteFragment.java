/*
 * Fetches the favourites once the view exists and lets each row either open the product or
 * un-favourite it. onViewCreated hands an empty list to HomeSearchResultsAdapter, and
 * viewFavorites fills it when checkLogin returns true. The fragment itself is the adapter's
 * onClick. A row tap starts SubCategoryProductDetailsActivity with the product id, and a heart tap
 * goes through FavoriteToggle, whose callback drops the product from the list. Both handlers index
 * favoriteList by the position the adapter reports.
 */
package com.zalteto.ecommerce.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.zalteto.ecommerce.Activity.SubCategoryProductDetailsActivity;
import com.zalteto.ecommerce.Adapter.HomeSearchResultsAdapter;
import com.zalteto.ecommerce.Module.ProductHome;
import com.zalteto.ecommerce.Module.ResultAPIModel;
import com.zalteto.ecommerce.Utils.ApiClient;
import com.zalteto.ecommerce.Utils.ApiInterface;
import com.zalteto.ecommerce.Utils.CustomDialogLoading;
import com.zalteto.ecommerce.Utils.FavoriteToggle;
import com.zalteto.ecommerce.Utils.GlobalMethods;
import com.zalteto.ecommerce.databinding.FragmentFavoriteBinding;
import com.zalteto.ecommerce.Utils.FragmentUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The logged-in user's favourite products from the server. A tap opens the product; the heart
 * removes it from the favourites after the confirm dialog, and it leaves the list.
 */
public class FavoriteFragment extends Fragment implements HomeSearchResultsAdapter.onClick {

    private Activity activity;
    private FragmentFavoriteBinding binding;
    private ApiInterface apiService;
    private CustomDialogLoading customDialogLoading;
    /**
     * Given to HomeSearchResultsAdapter and only changed in place afterwards: cleared and refilled
     * on load, and shrunk by one on each removal.
     */
    private List<ProductHome> favoriteList;
    private HomeSearchResultsAdapter favoriteAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFavoriteBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        apiService = ApiClient.getRetrofitInstance().create(ApiInterface.class);
        customDialogLoading = new CustomDialogLoading(activity);
        favoriteList = new ArrayList<>();
        favoriteAdapter = new HomeSearchResultsAdapter(activity, favoriteList, this);
        binding.favProductsRecycle.setAdapter(favoriteAdapter);
        FragmentUtil.setUpToolbar(activity, binding.tool);
        if (GlobalMethods.checkLogin(activity)) viewFavorites();
    }

    /**
     * Uses the same request shape as viewChats: the token and api_data in a map, with the loading
     * dialog shown until a callback arrives.
     */
    private void viewFavorites() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", GlobalMethods.getToken());
        params.put("api_data", "YOUR_API_DATA_KEY");
        Call<ResultAPIModel<List<ProductHome>>> call = apiService.viewFavorites(params);
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel<List<ProductHome>>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<List<ProductHome>>> call, Response<ResultAPIModel<List<ProductHome>>> response) {
                // Both callbacks dismiss the dialog before branching, so no outcome leaves it
                // showing.
                customDialogLoading.dismiss();
                ResultAPIModel<List<ProductHome>> apiModel = response.body();
                if (response.isSuccessful()) {
                    // A successful HTTP reply can still carry status false, and then its msg is
                    // shown as a toast while the list keeps its previous contents.
                    if (apiModel.status) {
                        favoriteList.clear();
                        // Clearing first means a reload replaces the favourites rather than
                        // appending duplicates.
                        favoriteList.addAll(apiModel.data);
                        favoriteAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(activity, apiModel.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A non-2xx reply is passed to GlobalMethods.showError with the raw response.
                    GlobalMethods.showError(activity, response);
                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel<List<ProductHome>>> call, Throwable t) {
                customDialogLoading.dismiss();
                t.printStackTrace();
                GlobalMethods.showFailure(activity);
            }
        });
    }

    @Override
    public void onClickProductItem(int position) {
        Intent intent = new Intent(activity, SubCategoryProductDetailsActivity.class);
        // The id is passed under the "product_id" extra key.
        intent.putExtra("product_id", favoriteList.get(position).getId());
        startActivity(intent);
    }

    /**
     * Every row is a favourite, so FavoriteToggle asks to confirm; the product leaves the list once
     * the server has removed it.
     */
    @Override
    public void onClickFavoriteItem(int position) {
        // The product is captured now, not its index, so the removal in the callback still targets
        // the right item if positions shift while the request runs.
        ProductHome product = favoriteList.get(position);
        // The callback ignores isFavorite and drops the product whatever value it carries.
        FavoriteToggle.toggle(activity, product.getId(), 1, isFavorite -> {
            // remove(Object) matches through ProductHome's equals, which defaults to identity;
            // that still works here because this same instance came from the list.
            favoriteList.remove(product);
            // The whole list is redrawn. Later rows move up one position, so a row that was at 3
            // is now at 2.
            favoriteAdapter.notifyDataSetChanged();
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
