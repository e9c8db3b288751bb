package com.zalteto.ecommerce.Module;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A main category with its subcategories. It travels inside Category through a Bundle, so it and
 * SubCategory are Serializable.
 */
public class MainCategory implements Serializable {

    @SerializedName("category_id")
    private String category_id;

    @SerializedName("category_name")
    private String category_name;

    @SerializedName("category_photo")
    private String category_photo;

    @SerializedName("sub_categories")
    private List<SubCategory> subCategoryList;

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getCategory_photo() {
        return category_photo;
    }

    public List<SubCategory> getSubCategoryList() {
        return subCategoryList;
    }
}
