/*
 * Holds the lists that make up one home-screen payload, filled by Gson from JSON whose keys are
 * given in each @SerializedName. The Java field names can change freely, but the annotation
 * strings must match the incoming keys exactly. Each field is a list, and the constructor takes
 * them in declaration order. The getters return the stored list objects themselves, so changes
 * made through a returned list show up in this model.
 */
package com.zalteto.ecommerce.Module;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeModel {

    @SerializedName("slider")
    private List<Slider> sliderList;

    @SerializedName("category")
    private List<Category> mainCategoryList;

    @SerializedName("banner1")
    private List<Banner> banner1List;

    /**
     * The key is matched character for character, so the spelling in the annotation is what the
     * JSON must carry. This list shares its element type with both main-section lists below.
     */
    @SerializedName("simelar_products")
    private List<SeenProductsObject> productHomeList;

    /**
     * Shares the Banner element type with banner1List; the two lists are told apart only by their
     * JSON keys.
     */
    @SerializedName("banner2")
    private List<Banner> banner2List;

    @SerializedName("main_section1")
    private List<SeenProductsObject> mainSection1Object;

    @SerializedName("main_section2")
    private List<SeenProductsObject> mainSection2Object;

    /**
     * Each OfferSectionObject carries its own title and a nested list of SeenProducts, so this
     * field is a list of lists.
     */
    @SerializedName("offers_section")
    private List<OfferSectionObject> offers_section;

    /**
     * Gson does not call this constructor when it builds the object, since there is no no-arg
     * constructor to use. Keys absent from the JSON leave the matching lists null, so callers must
     * check each list before use.
     */
    public HomeModel(List<Slider> sliderList, List<Category> mainCategoryList, List<Banner> banner1List, List<SeenProductsObject> productHomeList, List<Banner> banner2List, List<SeenProductsObject> mainSection1Object, List<SeenProductsObject> mainSection2Object, List<OfferSectionObject> offers_section) {
        this.sliderList = sliderList;
        this.mainCategoryList = mainCategoryList;
        this.banner1List = banner1List;
        this.productHomeList = productHomeList;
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

    public List<SeenProductsObject> getProductHomeList() {
        return productHomeList;
    }

    public void setProductHomeList(List<SeenProductsObject> productHomeList) {
        this.productHomeList = productHomeList;
    }

    public List<Banner> getBanner2List() {
        return banner2List;
    }

    public void setBanner2List(List<Banner> banner2List) {
        this.banner2List = banner2List;
    }

    public List<SeenProductsObject> getMainSection1Object() {
        return mainSection1Object;
    }

    public void setMainSection1Object(List<SeenProductsObject> mainSection1Object) {
        this.mainSection1Object = mainSection1Object;
    }

    public List<SeenProductsObject> getMainSection2Object() {
        return mainSection2Object;
    }

    public void setMainSection2Object(List<SeenProductsObject> mainSection2Object) {
        this.mainSection2Object = mainSection2Object;
    }

    public List<OfferSectionObject> getOffers_section() {
        return offers_section;
    }

    public void setOffers_section(List<OfferSectionObject> offers_section) {
        this.offers_section = offers_section;
    }
}
