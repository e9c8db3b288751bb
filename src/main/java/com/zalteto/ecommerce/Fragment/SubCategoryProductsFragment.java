package com.zalteto.ecommerce.Fragment;

import android.os.Bundle;

import com.zalteto.ecommerce.Module.ProductHome;
import com.zalteto.ecommerce.Module.ResultAPIModel;

import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * The products of a subcategory, a category or a section, from the server by that id, on the
 * search results' screen (its box, taps and hearts work as there).
 */
public class SubCategoryProductsFragment extends HomeSerachResultsFragment {

    private static final String ARG_ID = "id";

    public static SubCategoryProductsFragment newInstance(String id) {
        SubCategoryProductsFragment fragment = new SubCategoryProductsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Call<ResultAPIModel<List<ProductHome>>> firstCall() {
        Map<String, Object> map = params();
        map.put("id", getArguments().getString(ARG_ID));
        return apiService.viewProducts(map);
    }
}
