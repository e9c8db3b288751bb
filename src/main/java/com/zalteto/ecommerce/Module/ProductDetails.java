package com.zalteto.ecommerce.Module;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A product as its details page shows it (viewProductDetails): price is a string as received, and
 * options holds its option groups, each with its choices.
 */
public class ProductDetails {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("photo")
    private String photo;

    @SerializedName("price")
    private String price;

    @SerializedName("currency")
    private String currency;

    @SerializedName("vendor_id")
    private String vendor_id;

    @SerializedName("vendorName")
    private String vendorName;

    @SerializedName("options")
    private List<OptionOrder> options;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPrice() {
        return price;
    }

    public String getCurrency() {
        return currency;
    }

    public String getVendor_id() {
        return vendor_id;
    }

    public String getVendorName() {
        return vendorName;
    }

    public List<OptionOrder> getOptions() {
        return options;
    }
}
