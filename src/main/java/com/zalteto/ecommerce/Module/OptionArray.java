/*
 * Holds two id strings with no @SerializedName, so when Gson reads or writes it the field names
 * type_id and type_list_id are used directly as JSON keys. Renaming a field therefore changes its
 * key.
 */
package com.zalteto.ecommerce.Module;

public class OptionArray {

    private String type_id;
    private String type_list_id;

    public OptionArray(String type_id, String type_list_id) {
        this.type_id = type_id;
        this.type_list_id = type_list_id;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getType_list_id() {
        return type_list_id;
    }

    public void setType_list_id(String type_list_id) {
        this.type_list_id = type_list_id;
    }
}
