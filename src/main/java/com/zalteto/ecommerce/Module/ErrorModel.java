/*
 * Gson target for API error bodies. msg maps to message, which OrdersFragment shows as a toast,
 * and http_code, status and data keep their JSON names.
 */
package com.zalteto.ecommerce.Module;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorModel  {
    @Expose
    @SerializedName("msg")
    public String message;
    @Expose
    @SerializedName("http_code")
    public int http_code;
    @Expose
    @SerializedName("status")
    public boolean status;
    @Expose
    @SerializedName("data")
    public Object data;


}
