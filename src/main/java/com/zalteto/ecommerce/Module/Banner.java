package com.zalteto.ecommerce.Module;

import com.google.gson.annotations.SerializedName;

/**
 * One home banner, routed like a slide by its type and type_val.
 */
public class Banner {

    @SerializedName("photo")
    private String photo;

    @SerializedName("type")
    private String type;

    @SerializedName("type_val")
    private String type_val;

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
