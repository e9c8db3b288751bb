package com.zalteto.ecommerce.Module;

import com.google.gson.annotations.SerializedName;

/**
 * A placed order as addOrder returns it: its number, payment type and, for "bill", the payment
 * page's URL.
 */
public class AddOrderServer {

    @SerializedName("order_num")
    private String order_num;

    @SerializedName("payment_type")
    private String payment_type;

    @SerializedName("bill_pay_url")
    private String bill_pay_url;

    public String getOrder_num() {
        return order_num;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public String getBill_pay_url() {
        return bill_pay_url;
    }
}
