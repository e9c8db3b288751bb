/*
 * Gson target for one API response made of seven lists, each read from its own JSON key: slider,
 * category, banner1, banner2, main_section1, main_section2 and offers_section. Each category entry
 * wraps a MainCategory, and the two section lists hold titled CompanyItemObject groups. The class
 * only stores and returns these lists. A key missing from the JSON leaves its field null rather
 * than an empty list, so a getter can return null.
 */
package com.zalteto.ecommerce.Module;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CompanyModel {

    @SerializedName("slider")
    private List<Slider> sliderList;
    /**
     * The JSON key is category, while the field and its accessors are named mainCategoryList.
     */
    @SerializedName("category")
    private List<Category> mainCategoryList;
    @SerializedName("banner1")
    private List<Banner> banner1List;
    @SerializedName("banner2")
    private List<Banner> banner2List;
    /**
     * The two main sections share the CompanyItemObject shape and differ only by JSON key.
     */
    @SerializedName("main_section1")
    private List<CompanyItemObject> mainSection1Object;
    @SerializedName("main_section2")
    private List<CompanyItemObject> mainSection2Object;
    @SerializedName("offers_section")
    private List<OfferSectionObject> offers_section;

    /**
     * Takes the lists in JSON-key order. Because there is no no-argument constructor, Gson does
     * not call this one and fills the fields directly.
     */
    public CompanyModel(List<Slider> sliderList, List<Category> mainCategoryList, List<Banner> banner1List, List<Banner> banner2List, List<CompanyItemObject> mainSection1Object, List<CompanyItemObject> mainSection2Object, List<OfferSectionObject> offers_section) {
        this.sliderList = sliderList;
        this.mainCategoryList = mainCategoryList;
        this.banner1List = banner1List;
        this.banner2List = banner2List;
        this.mainSection1Object = mainSection1Object;
        this.mainSection2Object = mainSection2Object;
        this.offers_section = offers_section;
    }

    public List<Slider> getSliderList() {
        return sliderList;
    }

    public void setSliderList(List<Slider> sliderList) {
        this.sliderList = sliderList;
    }

    public List<Category> getMainCategoryList() {
        return mainCategoryList;
    }

    public void setMainCategoryList(List<Category> mainCategoryList) {
        this.mainCategoryList = mainCategoryList;
    }

    public List<Banner> getBanner1List() {
        return banner1List;
    }

    public void setBanner1List(List<Banner> banner1List) {
        this.banner1List = banner1List;
    }

    public List<Banner> getBanner2List() {
        return banner2List;
    }

    public void setBanner2List(List<Banner> banner2List) {
        this.banner2List = banner2List;
    }

    public List<CompanyItemObject> getMainSection1Object() {
        return mainSection1Object;
    }

    public void setMainSection1Object(List<CompanyItemObject> mainSection1Object) {
        this.mainSection1Object = mainSection1Object;
    }

    public List<CompanyItemObject> getMainSection2Object() {
        return mainSection2Object;
    }

    public void setMainSection2Object(List<CompanyItemObject> mainSection2Object) {
        this.mainSection2Object = mainSection2Object;
    }

    public List<OfferSectionObject> getOffers_section() {
        return offers_section;
    }

    public void setOffers_section(List<OfferSectionObject> offers_section) {
        this.offers_section = offers_section;
    }
}
