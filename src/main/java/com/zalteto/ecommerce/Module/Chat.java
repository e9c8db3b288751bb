package com.zalteto.ecommerce.Module;

import com.google.gson.annotations.SerializedName;

/**
 * One chat message. type "sent" is the user's own message (right side); any other is received.
 */
public class Chat {

    @SerializedName("msg")
    private String msg;

    @SerializedName("date")
    private String date;

    @SerializedName("photo")
    private String photo;

    @SerializedName("type")
    private String type;

    public String getMsg() {
        return msg;
    }

    public String getDate() {
        return date;
    }

    public String getPhoto() {
        return photo;
    }

    public String getType() {
        return type;
    }
}
