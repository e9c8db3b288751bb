package com.zalteto.ecommerce.DataBase;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalteto.ecommerce.Module.AddOrder;
import com.zalteto.ecommerce.Module.CartModel;
import com.zalteto.ecommerce.Module.Category;
import com.zalteto.ecommerce.Module.HomeModel;
import com.zalteto.ecommerce.Module.HomePageData;
import com.zalteto.ecommerce.Module.LookUpData;
import com.zalteto.ecommerce.Module.OrderForApi;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's stored data, all in the SharedPreferences file "adi": the lookup data, the categories,
 * the cart (its CartModel rows, total and vendor; its AddOrder lines in the order object), the
 * checkout values and the saved address. Lists and objects are kept as Gson JSON.
 */
public class mSharedPreferences {

    private static final String FILE = "adi";
    private static final String LOOK_UP_DATA = "LOOK_UP_DATA";
    private static final String CATEGORIES = "CATEGORIES";
    private static final String ORDERS = "ORDERS";
    private static final String TOTAL_PRICE = "TOTAL_PRICE";
    private static final String VENDOR_ID = "VENDOR_ID";
    private static final String ORDER_OBJECT = "ORDER_OBJECT";
    private static final String FINAL_TOTAL_PRICE = "FINAL_TOTAL_PRICE";
    private static final String COUPON = "COUPON";
    private static final String DISCOUNT = "DISCOUNT";
    private static final String ADDRESS_ID = "ADDRESS_ID";
    private static final String ORDER_NUM = "ORDER_NUM";

    /**
     * The application context seen last, for deleteSharedPreferencesLaterOrder, which gets none.
     */
    private static Context appContext;
    /**
     * The order object is loaded once per application and then handed out itself, so the fields
     * set on it between loads are kept until it is saved.
     */
    private static OrderForApi orderObject;
    private static Context orderObjectContext;

    private final Gson gson = new Gson();

    private static SharedPreferences prefs(Context context) {
        appContext = context.getApplicationContext();
        return appContext.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public void saveLookUpData(Context context, LookUpData lookUpData) {
        prefs(context).edit().putString(LOOK_UP_DATA, gson.toJson(lookUpData)).apply();
    }

    public LookUpData getLookUpData(Context context) {
        return gson.fromJson(prefs(context).getString(LOOK_UP_DATA, ""), LookUpData.class);
    }

    /**
     * The first product home model of the cached home page, or null when it has none.
     */
    public HomeModel getHomeObject(Context context) {
        LookUpData lookUpData = getLookUpData(context);
        if (lookUpData == null || lookUpData.getHomePageLookUp() == null) return null;
        HomePageData homePageData = lookUpData.getHomePageLookUp().getHomePageData();
        if (homePageData == null || homePageData.getForProductList() == null
                || homePageData.getForProductList().isEmpty()) return null;
        return homePageData.getForProductList().get(0);
    }

    public void saveCategories(Context context, List<Category> categories) {
        prefs(context).edit().putString(CATEGORIES, gson.toJson(categories)).apply();
    }

    public List<Category> getCategories(Context context) {
        List<Category> categories = gson.fromJson(prefs(context).getString(CATEGORIES, ""),
                new TypeToken<List<Category>>() {
                }.getType());
        return categories == null ? new ArrayList<>() : categories;
    }

    /**
     * The cart's rows as shown to the user; empty when the cart is empty.
     */
    public List<CartModel> getOrders(Context context) {
        List<CartModel> orders = gson.fromJson(prefs(context).getString(ORDERS, ""),
                new TypeToken<List<CartModel>>() {
                }.getType());
        return orders == null ? new ArrayList<>() : orders;
    }

    /**
     * The sum of the cart rows' totals.
     */
    public float getTotalPrice(Context context) {
        return prefs(context).getFloat(TOTAL_PRICE, 0f);
    }

    /**
     * The vendor whose products the cart holds, or "" when the cart is empty.
     */
    public String getVendorId(Context context) {
        return prefs(context).getString(VENDOR_ID, "");
    }

    /**
     * Adds a product to the cart: its row (whose total is added to the cart's total), its line for
     * the server in the order object, and the vendor the cart belongs to.
     */
    public void addToCart(Context context, CartModel cartModel, AddOrder addOrder, String vendorId) {
        List<CartModel> orders = getOrders(context);
        orders.add(cartModel);
        float total = getTotalPrice(context) + cartModel.getTotal();
        prefs(context).edit()
                .putString(ORDERS, gson.toJson(orders))
                .putFloat(TOTAL_PRICE, total)
                .putString(VENDOR_ID, vendorId)
                .apply();
        OrderForApi order = getOrderObject(context);
        order.getCart().add(addOrder);
        saveOrderObject(context, order);
    }

    /**
     * The order being built; the same object on every call until the cart is cleared.
     */
    public OrderForApi getOrderObject(Context context) {
        SharedPreferences preferences = prefs(context);
        if (orderObject == null || orderObjectContext != appContext) {
            orderObject = gson.fromJson(preferences.getString(ORDER_OBJECT, ""), OrderForApi.class);
            if (orderObject == null) orderObject = new OrderForApi();
            if (orderObject.getCart() == null) orderObject.setCart(new ArrayList<>());
            orderObjectContext = appContext;
        }
        return orderObject;
    }

    public void saveOrderObject(Context context, OrderForApi orderForApi) {
        prefs(context).edit().putString(ORDER_OBJECT, gson.toJson(orderForApi)).apply();
    }

    public float getFinalTotalPrice(Context context) {
        return prefs(context).getFloat(FINAL_TOTAL_PRICE, 0f);
    }

    public void setFinalTotalPrice(Context context, float finalTotalPrice) {
        prefs(context).edit().putFloat(FINAL_TOTAL_PRICE, finalTotalPrice).apply();
    }

    /**
     * The accepted coupon, or "" when none was accepted.
     */
    public String getCoupon(Context context) {
        return prefs(context).getString(COUPON, "");
    }

    public void setCoupon(Context context, String coupon) {
        prefs(context).edit().putString(COUPON, coupon).apply();
    }

    public String getDiscount(Context context) {
        return prefs(context).getString(DISCOUNT, "");
    }

    public void setDiscount(Context context, String discount) {
        prefs(context).edit().putString(DISCOUNT, discount).apply();
    }

    /**
     * The id of the user's saved address, or "" when none is saved.
     */
    public String getAddressId(Context context) {
        return prefs(context).getString(ADDRESS_ID, "");
    }

    public void setAddressId(Context context, String addressId) {
        prefs(context).edit().putString(ADDRESS_ID, addressId).apply();
    }

    public void setOrderNum(Context context, String orderNum) {
        prefs(context).edit().putString(ORDER_NUM, orderNum).apply();
    }

    /**
     * Empties the cart and what the checkout stored for it, once the order is placed.
     */
    public void deleteSharedPreferencesLaterOrder() {
        orderObject = null;
        if (appContext == null) return;
        prefs(appContext).edit()
                .remove(ORDERS)
                .remove(TOTAL_PRICE)
                .remove(VENDOR_ID)
                .remove(ORDER_OBJECT)
                .remove(FINAL_TOTAL_PRICE)
                .remove(COUPON)
                .remove(DISCOUNT)
                .apply();
    }

    /**
     * Removes everything stored here (on logout).
     */
    public void deleteAllSharedPreferences(Context context) {
        orderObject = null;
        prefs(context).edit().clear().apply();
    }
}
