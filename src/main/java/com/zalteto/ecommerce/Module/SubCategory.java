package com.zalteto.ecommerce.Module;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A subcategory of a main category, as cached with the categories and as the search returns it.
 */
public class SubCategory implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("photo")
    private String photo;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }
}
