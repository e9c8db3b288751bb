package com.zalteto.ecommerce.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalteto.ecommerce.Activity.SubCategoryProductDetailsActivity;
import com.zalteto.ecommerce.Adapter.HomeSearchResultsAdapter;
import com.zalteto.ecommerce.Module.ErrorModel;
import com.zalteto.ecommerce.Module.ProductHome;
import com.zalteto.ecommerce.Module.ResultAPIModel;
import com.zalteto.ecommerce.R;
import com.zalteto.ecommerce.Utils.ApiClient;
import com.zalteto.ecommerce.Utils.ApiInterface;
import com.zalteto.ecommerce.Utils.CustomDialogLoading;
import com.zalteto.ecommerce.Utils.GlobalMethods;
import com.zalteto.ecommerce.databinding.FragmentFavoriteBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The logged-in user's favourite products from the server. A tap opens the product; the heart
 * removes it from the favourites after the warning dialog, and it leaves the list.
 */
public class FavoriteFragment extends Fragment implements HomeSearchResultsAdapter.onClick {

    private Activity activity;
    private FragmentFavoriteBinding binding;
    private ApiInterface apiService;
    private CustomDialogLoading customDialogLoading;
    private List<ProductHome> favoriteList;
    private HomeSearchResultsAdapter favoriteAdapter;
    private AlertDialog myDialog;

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
        binding.tool.imgBack.setOnClickListener(v -> getFragmentManager().popBackStack());
        if (GlobalMethods.checkLogin(activity)) viewFavorites();
    }

    private void viewFavorites() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", GlobalMethods.getToken());
        params.put("api_data", "YOUR_API_DATA_KEY");
        Call<ResultAPIModel<List<ProductHome>>> call = apiService.viewFavorites(params);
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel<List<ProductHome>>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<List<ProductHome>>> call, Response<ResultAPIModel<List<ProductHome>>> response) {
                customDialogLoading.dismiss();
                ResultAPIModel<List<ProductHome>> apiModel = response.body();
                if (response.isSuccessful()) {
                    if (apiModel.status) {
                        favoriteList.clear();
                        favoriteList.addAll(apiModel.data);
                        favoriteAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(activity, apiModel.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    showError(response);
                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel<List<ProductHome>>> call, Throwable t) {
                customDialogLoading.dismiss();
                t.printStackTrace();
            }
        });
    }

    /**
     * The product leaves the list once the server has removed it from the favourites.
     */
    private void removeFromFavorites(ProductHome product) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", GlobalMethods.getToken());
        map.put("api_data", "YOUR_API_DATA_KEY");
        map.put("product_id", product.getId());
        Call<ResultAPIModel> call = apiService.removeFromFavorites(map);
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel>() {
            @Override
            public void onResponse(Call<ResultAPIModel> call, Response<ResultAPIModel> response) {
                customDialogLoading.dismiss();
                ResultAPIModel resultAPIModel = response.body();
                if (response.isSuccessful()) {
                    if (resultAPIModel.status) {
                        favoriteList.remove(product);
                        favoriteAdapter.notifyDataSetChanged();
                    }
                    Toast.makeText(activity, resultAPIModel.msg, Toast.LENGTH_SHORT).show();
                } else {
                    showError(response);
                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel> call, Throwable t) {
                customDialogLoading.dismiss();
                t.printStackTrace();
            }
        });
    }

    private void showError(Response<?> response) {
        try {
            String error = response.errorBody().string();
            Log.d("onResponse: ", error);
            ErrorModel errorModel = new Gson().fromJson(error, new TypeToken<ErrorModel>() {
            }.getType());
            Toast.makeText(activity, errorModel.message, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * HomeFragment's confirm dialog: only its yes button removes the product.
     */
    private void showWarningDialog(ProductHome product) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View alertCustomDialog = LayoutInflater.from(activity).inflate(R.layout.dialog_warning, null);
        TextView tv_title = alertCustomDialog.findViewById(R.id.tv_title);
        TextView btn_yes = alertCustomDialog.findViewById(R.id.btn_yes);
        TextView btn_no = alertCustomDialog.findViewById(R.id.btn_no);
        tv_title.setText(getString(R.string.are_you_sure_delete));
        btn_yes.setOnClickListener(view -> {
            removeFromFavorites(product);
            myDialog.dismiss();
        });
        btn_no.setOnClickListener(view -> myDialog.dismiss());
        builder.setView(alertCustomDialog);
        myDialog = builder.create();
        myDialog.setCancelable(true);
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.show();
    }

    @Override
    public void onClickProductItem(int position) {
        Intent intent = new Intent(activity, SubCategoryProductDetailsActivity.class);
        intent.putExtra("product_id", favoriteList.get(position).getId());
        startActivity(intent);
    }

    @Override
    public void onClickFavoriteItem(int position) {
        showWarningDialog(favoriteList.get(position));
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }
}
