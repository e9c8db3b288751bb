/*
 * Top-level home-page payload: Gson maps "ForProduct" to a list of HomeModel objects, "ForCompany"
 * to a list of CompanyModel objects and "homeView" to a plain string.
 */
package com.zalteto.ecommerce.Module;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomePageData {

    @SerializedName("ForProduct")
    private List<HomeModel> forProductList;

    @SerializedName("ForCompany")
    private List<CompanyModel> forCompanyList;

    /**
     * Kept as raw text, and nothing in this class reads or checks it, so any meaning of its value
     * is settled by the code that calls getHomeView.
     */
    @SerializedName("homeView")
    private  String homeView;

    public HomePageData(List<HomeModel> forProductList, List<CompanyModel> forCompanyList, String homeView) {
        this.forProductList = forProductList;
        this.forCompanyList = forCompanyList;
        this.homeView = homeView;
    }

    public List<HomeModel> getForProductList() {
        return forProductList;
    }

    public void setForProductList(List<HomeModel> forProductList) {
        this.forProductList = forProductList;
    }

    public List<CompanyModel> getForCompanyList() {
        return forCompanyList;
    }

    public void setForCompanyList(List<CompanyModel> forCompanyList) {
        this.forCompanyList = forCompanyList;
    }

    public String getHomeView() {
        return homeView;
    }

    public void setHomeView(String homeView) {
        this.homeView = homeView;
    }
}
