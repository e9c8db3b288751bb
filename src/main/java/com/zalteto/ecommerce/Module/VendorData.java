package com.zalteto.ecommerce.Module;

import com.google.gson.annotations.SerializedName;

/**
 * A vendor's checkout terms: delivery cost and tax rate (a fraction of the cart total), both as
 * numeric text.
 */
public class VendorData {

    @SerializedName("delivery_cost")
    private String delivery_cost;

    @SerializedName("tax")
    private String tax;

    public String getDelivery_cost() {
        return delivery_cost;
    }

    public String getTax() {
        return tax;
    }
}
