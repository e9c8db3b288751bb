package com.zalteto.ecommerce.Module;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A seller's page (viewSellerProducts): the seller's name and products.
 */
public class SellerDetails {

    @SerializedName("name")
    private String name;

    @SerializedName("products")
    private List<SeenProducts> products;

    public String getName() {
        return name;
    }

    public List<SeenProducts> getProducts() {
        return products;
    }
}
