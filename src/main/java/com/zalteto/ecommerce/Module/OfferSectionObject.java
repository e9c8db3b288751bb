/*
 * Pairs a title with a list of SeenProducts, read by Gson from the JSON keys "title" and "list".
 * HomeModel holds these in its offers_section field.
 */
package com.zalteto.ecommerce.Module;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OfferSectionObject {

    @SerializedName("title")
    private String title;

    /**
     * The element type is SeenProducts, not the SeenProductsObject used by HomeModel's product
     * lists.
     */
    @SerializedName("list")
    private List<SeenProducts> seenProductsList;

    public OfferSectionObject(String title, List<SeenProducts> seenProductsList) {
        this.title = title;
        this.seenProductsList = seenProductsList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<SeenProducts> getSeenProductsList() {
        return seenProductsList;
    }

    public void setSeenProductsList(List<SeenProducts> seenProductsList) {
        this.seenProductsList = seenProductsList;
    }
}
