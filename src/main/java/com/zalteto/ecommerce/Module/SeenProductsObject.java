package com.zalteto.ecommerce.Module;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A titled home row of products, read from "title" and "list".
 */
public class SeenProductsObject {

    @SerializedName("title")
    private String title;

    @SerializedName("list")
    private List<ProductHome> seenProductsList;

    public String getTitle() {
        return title;
    }

    public List<ProductHome> getSeenProductsList() {
        return seenProductsList;
    }
}
