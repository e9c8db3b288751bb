/*
 * Summary of one order, filled by Gson from the keys shown and also Parcelable, so it can be
 * written into a Parcel (for instance inside a Bundle) and rebuilt. writeToParcel and the Parcel
 * constructor form a pair: they must handle the same fields in the same order with matching Parcel
 * calls. If they drift apart, every later value shifts into the wrong field.
 */
package com.zalteto.ecommerce.Module;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Order implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("order_num")
    private String order_num;

    @SerializedName("day")
    private String day;

    @SerializedName("date")
    private String date;

    @SerializedName("status")
    private String status;

    @SerializedName("vendor")
    private String vendor;

    @SerializedName("photo")
    private String photo;

    @SerializedName("is_paid")
    private String is_paid;

    @SerializedName("is_rated")
    private String is_rated;

    @SerializedName("total")
    private String total;

    @SerializedName("rate_data")
    private List<OrderRateData> rate_data;

    /**
     * This parameter order puts rate_data before total, while the Parcel order puts total before
     * rate_data; the two orders are independent of each other.
     */
    public Order(String id, String order_num, String day, String date, String status, String vendor, String photo, String is_paid, String is_rated, List<OrderRateData> rate_data, String total) {
        this.id = id;
        this.order_num = order_num;
        this.day = day;
        this.date = date;
        this.status = status;
        this.vendor = vendor;
        this.photo = photo;
        this.is_paid = is_paid;
        this.is_rated = is_rated;
        this.rate_data = rate_data;
        this.total = total;
    }

    /**
     * Reads the ten strings in exactly the order writeToParcel wrote them, then the list last, to
     * match writeList.
     */
    public Order(Parcel in) {
        id = in.readString();
        order_num = in.readString();
        day = in.readString();
        date = in.readString();
        status = in.readString();
        vendor = in.readString();
        photo = in.readString();
        is_paid = in.readString();
        is_rated = in.readString();
        total = in.readString();
        // A fresh ArrayList is assigned before readList fills it, so rate_data on a rebuilt Order
        // is never null. OrderRateData's class loader is passed so Parcel can load that class
        // while rebuilding the elements.
        rate_data = new ArrayList();
        in.readList(rate_data,OrderRateData.class.getClassLoader());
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

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getIs_paid() {
        return is_paid;
    }

    public void setIs_paid(String is_paid) {
        this.is_paid = is_paid;
    }

    public String getIs_rated() {
        return is_rated;
    }

    public void setIs_rated(String is_rated) {
        this.is_rated = is_rated;
    }

    public List<OrderRateData> getRate_data() {
        return rate_data;
    }

    public void setRate_data(List<OrderRateData> rate_data) {
        this.rate_data = rate_data;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(order_num);
        parcel.writeString(day);
        parcel.writeString(date);
        parcel.writeString(status);
        parcel.writeString(vendor);
        parcel.writeString(photo);
        parcel.writeString(is_paid);
        parcel.writeString(is_rated);
        parcel.writeString(total);
        // The list goes last to match the Parcel constructor. writeList writes each element
        // through Parcel's generic value writing, so elements must be of a type Parcel can write.
        parcel.writeList(rate_data);
    }

    /**
     * Android looks up a public static field named exactly CREATOR to rebuild instances.
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of nulls
     * of the requested size.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public Order createFromParcel(Parcel in) {
            return new Order(in);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };
}
