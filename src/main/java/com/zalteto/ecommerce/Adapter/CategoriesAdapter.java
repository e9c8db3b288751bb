package com.zalteto.ecommerce.Adapter;

import android.content.Context;

import com.zalteto.ecommerce.Module.Category;

import java.util.List;

/**
 * The home's categories row: the same cells and callback as MainCategoryAdapter.
 */
public class CategoriesAdapter extends MainCategoryAdapter {

    public CategoriesAdapter(Context context, List<Category> categoryDataList, onClick click) {
        super(context, categoryDataList, click);
    }

    public interface onClick extends MainCategoryAdapter.onClick {
    }
}
