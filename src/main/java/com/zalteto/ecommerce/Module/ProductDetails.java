package com.zalteto.ecommerce.Module;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A product as its details page shows it (viewProductDetails): a ProductHome's keys plus the
 * vendor's id and options, its option groups, each with its choices.
 */
public class ProductDetails extends ProductHome {

    @SerializedName("vendor_id")
    private String vendor_id;

    @SerializedName("options")
    private List<OptionOrder> options;

    public String getVendor_id() {
        return vendor_id;
    }

    public List<OptionOrder> getOptions() {
        return options;
    }
}
