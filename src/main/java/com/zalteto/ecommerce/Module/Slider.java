package com.zalteto.ecommerce.Module;

import com.google.gson.annotations.SerializedName;

/**
 * One home slide. type is "product", "link", "category" or "company" and type_val is what it
 * points at.
 */
public class Slider {

    @SerializedName("id")
    private String id;

    @SerializedName("photo")
    private String photo;

    @SerializedName("type")
    private String type;

    @SerializedName("type_val")
    private String type_val;

    public String getId() {
        return id;
    }

    public String getPhoto() {
        return photo;
    }

    public String getType() {
        return type;
    }

    public String getType_val() {
        return type_val;
    }
}
