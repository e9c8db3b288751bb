/*
 * Describes one option group: its name, its id, two flags kept as strings and the list of
 * OptionType choices, all mapped by Gson. It also holds a totalPrice that no annotation names. The
 * no-arg constructor lets callers build an instance field by field through the setters.
 */
package com.zalteto.ecommerce.Module;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OptionOrder {

    @SerializedName("option_type_name")
    private String option_type_name;

    @SerializedName("option_type_id")
    private String option_type_id;

    /**
     * Both flags stay as the raw incoming text. No parsing happens here, so any check against them
     * is a string comparison done by callers.
     */
    @SerializedName("isRequired")
    private String isRequired;

    @SerializedName("isMultChoice")
    private String isMultChoice;

    @SerializedName("option_type_list")
    private List<OptionType> optionTypeList;

    /**
     * Without an annotation, Gson still maps a JSON key named totalPrice to this field. When no
     * such key is present, it stays 0, the int default.
     */
    private int totalPrice;

    public OptionOrder(String option_type_name, String option_type_id, String isRequired, String isMultChoice, List<OptionType> optionTypeList, int totalPrice) {
        this.option_type_name = option_type_name;
        this.option_type_id = option_type_id;
        this.isRequired = isRequired;
        this.isMultChoice = isMultChoice;
        this.optionTypeList = optionTypeList;
        this.totalPrice = totalPrice;
    }

    public OptionOrder() {
    }

    public String getOption_type_name() {
        return option_type_name;
    }

    public void setOption_type_name(String option_type_name) {
        this.option_type_name = option_type_name;
    }

    public String getOption_type_id() {
        return option_type_id;
    }

    public void setOption_type_id(String option_type_id) {
        this.option_type_id = option_type_id;
    }

    public List<OptionType> getOptionTypeList() {
        return optionTypeList;
    }

    public void setOptionTypeList(List<OptionType> optionTypeList) {
        this.optionTypeList = optionTypeList;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getIsRequired() {
        return isRequired;
    }

    public void setIsRequired(String isRequired) {
        this.isRequired = isRequired;
    }

    public String getIsMultChoice() {
        return isMultChoice;
    }

    public void setIsMultChoice(String isMultChoice) {
        this.isMultChoice = isMultChoice;
    }
}
