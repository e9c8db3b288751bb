/*
 * A titled group of CompanyItem entries that Gson fills from the JSON keys title and list.
 * CompanyModel keeps lists of these for main_section1 and main_section2.
 */
package com.zalteto.ecommerce.Module;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CompanyItemObject {

    @SerializedName("title")
    private String title;
    /**
     * The JSON key is list, not the field name.
     */
    @SerializedName("list")
    private List<CompanyItem> companyItemList;

    public CompanyItemObject(String title, List<CompanyItem> companyItemList) {
        this.title = title;
        this.companyItemList = companyItemList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<CompanyItem> getCompanyItemList() {
        return companyItemList;
    }

    public void setCompanyItemList(List<CompanyItem> companyItemList) {
        this.companyItemList = companyItemList;
    }
}
