/*
 * Groups lookup entries that arrive in one JSON object keyed by number strings; Gson places each
 * value into the field whose @SerializedName holds that number. Only keys 0, 2, 4 to 11 and 15 are
 * mapped, so Gson skips any other keys. A mapped key that is missing leaves its field null. Seven
 * of the fields share the Tax type and differ only in key.
 */
package com.zalteto.ecommerce.Module;

import com.google.gson.annotations.SerializedName;

public class LookUpData {

    @SerializedName("0")
    private CategoryLookUp categories;

    @SerializedName("2")
    private Tax privacy;

    @SerializedName("4")
    private Tax tax;

    @SerializedName("5")
    private Tax delivery;

    /**
     * Fields are matched by key, not by position, so "9" sitting before "7" and "8" here has no
     * effect on parsing.
     */
    @SerializedName("9")
    private Tax terms;

    @SerializedName("7")
    private Tax commonQuestions;

    @SerializedName("8")
    private Tax about;

    /**
     * Key "6" maps to a type of its own rather than Tax, so its JSON shape must fit
     * HomePageLookUp.
     */
    @SerializedName("6")
    private HomePageLookUp homePageLookUp;

    @SerializedName("10")
    private OrderStatus orderStatus;

    @SerializedName("11")
    private PaymentType paymentType;

    @SerializedName("15")
    private Tax currency;

    /**
     * Parameters follow field declaration order, not key order. terms (key "9") comes before
     * commonQuestions ("7") and about ("8"), and since most parameters share the Tax type, a
     * swapped argument still compiles.
     */
    public LookUpData(CategoryLookUp categories, Tax privacy, Tax tax, Tax delivery, Tax terms, Tax commonQuestions, Tax about, HomePageLookUp homePageLookUp, OrderStatus orderStatus, PaymentType paymentType, Tax currency) {
        this.categories = categories;
        this.privacy = privacy;
        this.tax = tax;
        this.delivery = delivery;
        this.terms = terms;
        this.commonQuestions = commonQuestions;
        this.about = about;
        this.homePageLookUp = homePageLookUp;
        this.orderStatus = orderStatus;
        this.paymentType = paymentType;
        this.currency = currency;
    }

    public CategoryLookUp getCategories() {
        return categories;
    }

    public void setCategories(CategoryLookUp categories) {
        this.categories = categories;
    }

    public Tax getPrivacy() {
        return privacy;
    }

    public void setPrivacy(Tax privacy) {
        this.privacy = privacy;
    }

    public Tax getTax() {
        return tax;
    }

    public void setTax(Tax tax) {
        this.tax = tax;
    }

    public Tax getDelivery() {
        return delivery;
    }

    public void setDelivery(Tax delivery) {
        this.delivery = delivery;
    }

    public Tax getTerms() {
        return terms;
    }

    public void setTerms(Tax terms) {
        this.terms = terms;
    }

    public Tax getCommonQuestions() {
        return commonQuestions;
    }

    public void setCommonQuestions(Tax commonQuestions) {
        this.commonQuestions = commonQuestions;
    }

    public Tax getAbout() {
        return about;
    }

    public void setAbout(Tax about) {
        this.about = about;
    }

    public HomePageLookUp getHomePageLookUp() {
        return homePageLookUp;
    }

    public void setHomePageLookUp(HomePageLookUp homePageLookUp) {
        this.homePageLookUp = homePageLookUp;
    }

    public OrderStatus getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(OrderStatus orderStatus) {
        this.orderStatus = orderStatus;
    }

    public PaymentType getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(PaymentType paymentType) {
        this.paymentType = paymentType;
    }

    public Tax getCurrency() {
        return currency;
    }

    public void setCurrency(Tax currency) {
        this.currency = currency;
    }
}
