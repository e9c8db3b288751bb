package com.zalteto.ecommerce.Module;

import com.google.gson.annotations.SerializedName;

/**
 * A product in an offers list: a ProductHome's keys plus "old_price", the price before the offer.
 */
public class SeenProducts {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("vendorName")
    private String vendorName;

    @SerializedName("photo")
    private String photo;

    @SerializedName("price")
    private String price;

    @SerializedName("old_price")
    private String old_price;

    @SerializedName("currency")
    private String currency;

    @SerializedName("avg")
    private String avg;

    @SerializedName("isFavorite")
    private int isFavorite;

    @SerializedName("type")
    private String type;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getVendorName() {
        return vendorName;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPrice() {
        return price;
    }

    public String getOld_price() {
        return old_price;
    }

    public String getCurrency() {
        return currency;
    }

    public String getAvg() {
        return avg;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public String getType() {
        return type;
    }
}
