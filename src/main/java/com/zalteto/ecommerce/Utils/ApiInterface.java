/*
 * Declares the app's server calls for Retrofit. ApiClient's Retrofit builds an implementation of
 * this interface with create(ApiInterface.class). Each method only returns a Call, and nothing is
 * sent until the Call is executed or enqueued, as FavoriteToggle.send does. Every request body is
 * a Map that the Gson converter writes as a JSON object. Every reply is a ResultAPIModel, and
 * Retrofit passes its full generic type to the converter, so the type argument decides what Gson
 * builds the reply into.
 */
package com.zalteto.ecommerce.Utils;

import com.zalteto.ecommerce.Module.AddOrderServer;
import com.zalteto.ecommerce.Module.Chat;
import com.zalteto.ecommerce.Module.Coupon;
import com.zalteto.ecommerce.Module.Customer;
import com.zalteto.ecommerce.Module.HomePageData;
import com.zalteto.ecommerce.Module.LookUpData;
import com.zalteto.ecommerce.Module.Order;
import com.zalteto.ecommerce.Module.OrderDetails;
import com.zalteto.ecommerce.Module.ProductDetails;
import com.zalteto.ecommerce.Module.ProductHome;
import com.zalteto.ecommerce.Module.ResultAPIModel;
import com.zalteto.ecommerce.Module.SellerDetails;
import com.zalteto.ecommerce.Module.StoreItem;
import com.zalteto.ecommerce.Module.SubCategory;
import com.zalteto.ecommerce.Module.VendorData;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The server's calls: each one is POST api/&lt;name&gt; with the params as a JSON body.
 */
public interface ApiInterface {

    /**
     * Unlike most calls here, the payload is one LookUpData object, not a list.
     */
    @POST("lookUpData")
    Call<ResultAPIModel<LookUpData>> lookUpData(@Body Map<String, Object> params);

    @POST("login")
    Call<ResultAPIModel<Customer>> login(@Body Map<String, Object> params);

    /**
     * Raw ResultAPIModel: no payload type is declared. For the raw calls of this kind,
     * FavoriteToggle reads only status and msg from the reply.
     */
    @POST("register")
    Call<ResultAPIModel> register(@Body Map<String, Object> params);

    @POST("forgetPassword")
    Call<ResultAPIModel> forgetPassword(@Body Map<String, Object> params);

    /**
     * The payload is a list of Customer, while login's is a single Customer.
     */
    @POST("viewUserData")
    Call<ResultAPIModel<List<Customer>>> viewUserData(@Body Map<String, Object> params);

    @POST("homePage")
    Call<ResultAPIModel<HomePageData>> homePage(@Body Map<String, Object> params);

    /**
     * addToFavorites and removeFromFavorites take the same body: FavoriteToggle sends token,
     * api_data and product_id to both and picks one by the wanted state.
     */
    @POST("addToFavorites")
    Call<ResultAPIModel> addToFavorites(@Body Map<String, Object> params);

    @POST("removeFromFavorites")
    Call<ResultAPIModel> removeFromFavorites(@Body Map<String, Object> params);

    @POST("stores")
    Call<ResultAPIModel<List<StoreItem>>> stores(@Body Map<String, Object> params);

    @POST("searchStoresApi")
    Call<ResultAPIModel<List<StoreItem>>> searchStoresApi(@Body Map<String, Object> params);

    @POST("searchSubCategorysApi")
    Call<ResultAPIModel<List<SubCategory>>> searchSubCategorysApi(@Body Map<String, Object> params);

    @POST("lookUpDataVendor")
    Call<ResultAPIModel<VendorData>> lookUpDataVendor(@Body Map<String, Object> params);

    @POST("checkCoupon")
    Call<ResultAPIModel<Coupon>> checkCoupon(@Body Map<String, Object> params);

    @POST("addOrder")
    Call<ResultAPIModel<List<AddOrderServer>>> addOrder(@Body Map<String, Object> params);

    @POST("viewOrdersUser")
    Call<ResultAPIModel<List<Order>>> viewOrdersUser(@Body Map<String, Object> params);

    @POST("searchOrdersApi")
    Call<ResultAPIModel<List<Order>>> searchOrdersApi(@Body Map<String, Object> params);

    /**
     * Here the payload is read as a plain String.
     */
    @POST("saveAddress")
    Call<ResultAPIModel<String>> saveAddress(@Body Map<String, Object> params);

    @POST("viewChats")
    Call<ResultAPIModel<List<Chat>>> viewChats(@Body Map<String, Object> params);

    @POST("viewFavorites")
    Call<ResultAPIModel<List<ProductHome>>> viewFavorites(@Body Map<String, Object> params);

    @POST("searchProductsApi")
    Call<ResultAPIModel<List<ProductHome>>> searchProductsApi(@Body Map<String, Object> params);

    @POST("viewProducts")
    Call<ResultAPIModel<List<ProductHome>>> viewProducts(@Body Map<String, Object> params);

    /**
     * A single SellerDetails, holding the seller's name and products, not a list of them.
     */
    @POST("viewSellerProducts")
    Call<ResultAPIModel<SellerDetails>> viewSellerProducts(@Body Map<String, Object> params);

    @POST("viewProductDetails")
    Call<ResultAPIModel<ProductDetails>> viewProductDetails(@Body Map<String, Object> params);

    @POST("orderDetails")
    Call<ResultAPIModel<OrderDetails>> orderDetails(@Body Map<String, Object> params);
}
