package com.zalteto.ecommerce.Module;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Lookup entry "11": the payment types offered at checkout, under "value".
 */
public class PaymentType {

    @SerializedName("value")
    private List<PaymentTypeContent> paymentTypeContentList;

    public List<PaymentTypeContent> getPaymentTypeContentList() {
        return paymentTypeContentList;
    }
}
