package com.zalteto.ecommerce.Module;

import com.google.gson.annotations.SerializedName;

/**
 * A lookup entry holding one text under "value": a rate (tax, delivery), a currency or a page's
 * text (privacy, terms, about, common questions).
 */
public class Tax {

    @SerializedName("value")
    private String value;

    public String getValue() {
        return value;
    }
}
