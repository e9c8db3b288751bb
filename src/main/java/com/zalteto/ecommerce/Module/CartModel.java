package com.zalteto.ecommerce.Module;

import com.google.gson.annotations.SerializedName;

/**
 * A cart row as the user sees it: product name, quantity, currency and the line's total (price
 * with its options, times quantity).
 */
public class CartModel {

    @SerializedName("name")
    private String name;

    @SerializedName("quantity")
    private int quantity;

    @SerializedName("currency")
    private String currency;

    @SerializedName("total")
    private float total;

    public CartModel(String name, int quantity, String currency, float total) {
        this.name = name;
        this.quantity = quantity;
        this.currency = currency;
        this.total = total;
    }

    public String getName() {
        return name;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getCurrency() {
        return currency;
    }

    public float getTotal() {
        return total;
    }
}
