package com.zalteto.ecommerce.Module;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Lookup entry "0": the categories under "value". Nothing reads it yet; the field keeps them when
 * the lookup data is cached.
 */
public class CategoryLookUp {

    @SerializedName("value")
    private List<Category> categoryList;
}
