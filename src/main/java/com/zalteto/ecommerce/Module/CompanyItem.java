/*
 * Gson fills the three fields from the JSON keys named in the annotations, and nothing changes
 * them afterwards because only getters are exposed.
 */
package com.zalteto.ecommerce.Module;

import com.google.gson.annotations.SerializedName;

/**
 * A company (vendor) in the home's company rows.
 */
public class CompanyItem {

    /**
     * This key is snake_case while the other two are camelCase, so each annotation must match the
     * server's spelling exactly.
     */
    @SerializedName("vendor_id")
    private String vendorID;

    @SerializedName("vendorName")
    private String vendorName;

    @SerializedName("vendorPhoto")
    private String vendorPhoto;

    public String getVendorID() {
        return vendorID;
    }

    public String getVendorName() {
        return vendorName;
    }

    public String getVendorPhoto() {
        return vendorPhoto;
    }
}
