package com.zalteto.ecommerce.Module;

import com.google.gson.annotations.SerializedName;

/**
 * One payment type; its name (for example "cash" or "bill") is what addOrder sends as
 * payment_type.
 */
public class PaymentTypeContent {

    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
