package com.zalteto.ecommerce.Module;

import com.google.gson.annotations.SerializedName;

/**
 * An accepted coupon: its code and the discount it takes off the total, as text.
 */
public class Coupon {

    @SerializedName("coupon")
    private String coupon;

    @SerializedName("discount")
    private String discount;

    public String getCoupon() {
        return coupon;
    }

    public String getDiscount() {
        return discount;
    }
}
