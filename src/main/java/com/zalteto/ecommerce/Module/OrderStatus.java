package com.zalteto.ecommerce.Module;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Lookup entry "10": the names of the order statuses under "value", in order, so an order's status
 * code ("0", "1", ...) is the index of its name.
 */
public class OrderStatus {

    @SerializedName("value")
    private List<String> statusList;

    public List<String> getStatusList() {
        return statusList;
    }
}
