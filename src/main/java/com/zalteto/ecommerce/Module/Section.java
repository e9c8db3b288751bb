package com.zalteto.ecommerce.Module;

import com.google.gson.annotations.SerializedName;

/**
 * A section shown by MainSectionAdapter; a tap opens its products by id.
 */
public class Section {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("photo")
    private String photo;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }
}
