/*
 * Full detail of one order, read by Gson from the keys shown: ids, location, amounts, payment and
 * status fields, vendor fields, flags, a bill payment link, rating data and the list of Cart
 * items. Every scalar is a String, so amounts and coordinates arrive as text, and any arithmetic
 * or parsing is left to callers. The class implements Serializable, so an instance can travel
 * whole through Java serialization. The no-arg constructor lets it be built empty and filled with
 * setters.
 */
package com.zalteto.ecommerce.Module;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding, removing or
 * retyping a field changes it, and bytes written under the old shape then fail to deserialize.
 */
public class OrderDetails implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("order_num")
    private String order_num;

    @SerializedName("user_id")
    private String user_id;

    @SerializedName("address_id")
    private String address_id;

    /**
     * lat and lon are kept as strings, so code that uses them as numbers must parse them. An empty
     * or malformed value fails at that parse.
     */
    @SerializedName("lat")
    private String lat;

    @SerializedName("lon")
    private String lon;

    /**
     * tax_value, delivery, capone, discount and final_total are separate strings. Nothing here
     * checks that final_total agrees with the others, so the value shown is whatever the JSON
     * held.
     */
    @SerializedName("tax_value")
    private String tax_value;

    @SerializedName("delivery")
    private String delivery;

    @SerializedName("capone")
    private String capone;

    @SerializedName("discount")
    private String discount;

    @SerializedName("final_total")
    private String final_total;

    @SerializedName("payment_type")
    private String payment_type;

    /**
     * status and statusName are stored independently, so updating one through its setter leaves
     * the other unchanged.
     */
    @SerializedName("status")
    private String status;

    @SerializedName("statusName")
    private String statusName;

    @SerializedName("date")
    private String date;

    @SerializedName("vendorName")
    private String vendorName;

    @SerializedName("vendorPhoto")
    private String vendorPhoto;

    @SerializedName("vendor_id")
    private String vendor_id;

    @SerializedName("vendor_phone")
    private String vendor_phone;

    @SerializedName("is_rated")
    private String is_rated;

    @SerializedName("is_paid")
    private String is_paid;

    /**
     * The link is stored as given; nothing here checks its form or whether it is empty.
     */
    @SerializedName("bill_pay_url")
    private String bill_pay_url;

    /**
     * Java serialization of this object succeeds only if the runtime list objects and every
     * OrderRateData and Cart element in them are serializable too. Otherwise writeObject throws
     * NotSerializableException.
     */
    @SerializedName("rate_data")
    private List<OrderRateData> rate_data;

    /**
     * Holds Cart elements, while OrderForApi's cart field holds AddOrder elements, so a list from
     * one cannot be assigned to the other without conversion.
     */
    @SerializedName("cart")
    private List<Cart> cartList;

    /**
     * Arguments follow field declaration order. With twenty-four parameters, twenty-two of them
     * String, the compiler cannot catch two swapped values, so positional calls need care.
     */
    public OrderDetails(String id, String order_num, String user_id, String address_id, String lat, String lon, String tax_value, String delivery, String capone, String discount, String final_total, String payment_type, String status, String statusName, String date, String vendorName, String vendorPhoto, String vendor_id, String vendor_phone, String is_rated, String is_paid, String bill_pay_url, List<OrderRateData> rate_data, List<Cart> cartList) {
        this.id = id;
        this.order_num = order_num;
        this.user_id = user_id;
        this.address_id = address_id;
        this.lat = lat;
        this.lon = lon;
        this.tax_value = tax_value;
        this.delivery = delivery;
        this.capone = capone;
        this.discount = discount;
        this.final_total = final_total;
        this.payment_type = payment_type;
        this.status = status;
        this.statusName = statusName;
        this.date = date;
        this.vendorName = vendorName;
        this.vendorPhoto = vendorPhoto;
        this.vendor_id = vendor_id;
        this.vendor_phone = vendor_phone;
        this.is_rated = is_rated;
        this.is_paid = is_paid;
        this.bill_pay_url = bill_pay_url;
        this.rate_data = rate_data;
        this.cartList = cartList;
    }

    /**
     * Gson uses this constructor when it builds instances, so fields without a matching key stay
     * null.
     */
    public OrderDetails() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getTax_value() {
        return tax_value;
    }

    public void setTax_value(String tax_value) {
        this.tax_value = tax_value;
    }

    public String getDelivery() {
        return delivery;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public String getCapone() {
        return capone;
    }

    public void setCapone(String capone) {
        this.capone = capone;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getFinal_total() {
        return final_total;
    }

    public void setFinal_total(String final_total) {
        this.final_total = final_total;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public String getVendorPhoto() {
        return vendorPhoto;
    }

    public void setVendorPhoto(String vendorPhoto) {
        this.vendorPhoto = vendorPhoto;
    }

    public String getIs_rated() {
        return is_rated;
    }

    public void setIs_rated(String is_rated) {
        this.is_rated = is_rated;
    }

    public String getIs_paid() {
        return is_paid;
    }

    public void setIs_paid(String is_paid) {
        this.is_paid = is_paid;
    }

    public List<OrderRateData> getRate_data() {
        return rate_data;
    }

    public void setRate_data(List<OrderRateData> rate_data) {
        this.rate_data = rate_data;
    }

    public List<Cart> getCartList() {
        return cartList;
    }

    public void setCartList(List<Cart> cartList) {
        this.cartList = cartList;
    }

    public String getVendor_id() {
        return vendor_id;
    }

    public void setVendor_id(String vendor_id) {
        this.vendor_id = vendor_id;
    }

    public String getVendor_phone() {
        return vendor_phone;
    }

    public void setVendor_phone(String vendor_phone) {
        this.vendor_phone = vendor_phone;
    }

    public String getBill_pay_url() {
        return bill_pay_url;
    }

    public void setBill_pay_url(String bill_pay_url) {
        this.bill_pay_url = bill_pay_url;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }
}
