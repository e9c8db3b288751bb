package com.zalteto.ecommerce.Module;

import com.google.gson.annotations.SerializedName;

/**
 * A store in the stores list; its id is the vendor id SellerDetailsFragment opens.
 */
public class StoreItem {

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
