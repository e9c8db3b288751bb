/*
 * A Serializable wrapper that Gson fills with one MainCategory from the JSON key main_category.
 * CompanyModel's category list holds these.
 */
package com.zalteto.ecommerce.Module;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Category implements Serializable {

    @SerializedName("main_category")
    private MainCategory mainCategory;


    public Category(  MainCategory mainCategory) {
        this.mainCategory = mainCategory;
    }

    public MainCategory getMainCategory() {
        return mainCategory;
    }

    public void setMainCategory(MainCategory mainCategory) {
        this.mainCategory = mainCategory;
    }
}
