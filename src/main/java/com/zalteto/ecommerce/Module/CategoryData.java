/*
 * Holds one MainCategory that Gson reads from the key main_category. It has the same shape as
 * Category but is not Serializable.
 */
package com.zalteto.ecommerce.Module;

import com.google.gson.annotations.SerializedName;

public class CategoryData {

    @SerializedName("main_category")
    private MainCategory mainCategory;


    public CategoryData(MainCategory mainCategory) {
        this.mainCategory = mainCategory;
    }

    public MainCategory getMainCategory() {
        return mainCategory;
    }

    public void setMainCategory(MainCategory mainCategory) {
        this.mainCategory = mainCategory;
    }
}
