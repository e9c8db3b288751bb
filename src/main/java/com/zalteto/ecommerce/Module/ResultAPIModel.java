package com.zalteto.ecommerce.Module;

import com.google.gson.annotations.SerializedName;

/**
 * The reply of every call: "status" tells success, "msg" is shown to the user and "data" holds the
 * call's own result.
 */
public class ResultAPIModel<T> {

    @SerializedName("status")
    public boolean status;

    @SerializedName("msg")
    public String msg;

    @SerializedName("data")
    public T data;
}
