package com.zalteto.ecommerce.Module;

import com.google.gson.annotations.SerializedName;

/**
 * Lookup entry "6": the home page data under "value". A refresh puts the new home data here
 * before the lookup data is cached again.
 */
public class HomePageLookUp {

    @SerializedName("value")
    private HomePageData homePageData;

    public HomePageData getHomePageData() {
        return homePageData;
    }

    public void setHomePageData(HomePageData homePageData) {
        this.homePageData = homePageData;
    }
}
