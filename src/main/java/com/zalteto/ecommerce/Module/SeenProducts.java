package com.zalteto.ecommerce.Module;

import com.google.gson.annotations.SerializedName;

/**
 * A product in an offers list: a ProductHome's keys plus "old_price", the price before the offer.
 */
public class SeenProducts extends ProductHome {

    @SerializedName("old_price")
    private String old_price;

    public String getOld_price() {
        return old_price;
    }
}
