package com.zalteto.ecommerce.Module;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A cart line as the server gets it (inside the "cart" JSON of checkCoupon and addOrder): the
 * product, its quantity and the chosen options.
 */
public class AddOrder {

    @SerializedName("product_id")
    private String product_id;

    @SerializedName("quantity")
    private int quantity;

    @SerializedName("options")
    private List<OptionArray> options;

    public AddOrder(String product_id, int quantity, List<OptionArray> options) {
        this.product_id = product_id;
        this.quantity = quantity;
        this.options = options;
    }
}
