/*
 * Adapts the base class's two callbacks to this class's onClick: a product tap becomes
 * onClickProductItem and a favorite tap becomes onClickFavoriteItem, with the arguments forwarded
 * unchanged.
 */
package com.zalteto.ecommerce.Adapter;

import android.content.Context;

import com.zalteto.ecommerce.Module.ProductHome;

import java.util.List;

/**
 * The home's seen products row: MostRatedProductsAdapter's row, reporting taps through its own
 * callback names.
 */
public class SeenProductsAdapter extends MostRatedProductsAdapter {

    /**
     * The list goes to the base adapter, which does all the binding; this constructor only wraps
     * click.
     */
    public SeenProductsAdapter(Context context, List<ProductHome> seenProductsList, onClick click) {
        super(context, seenProductsList, new MostRatedProductsAdapter.onClick() {
            @Override
            public void onClickMostRatedProductItem(String productID) {
                click.onClickProductItem(productID);
            }

            @Override
            public void onClickMostRatedFavoriteItem(ProductHome product, int adapterPosition) {
                click.onClickFavoriteItem(product, adapterPosition);
            }
        });
    }

    public interface onClick {
        void onClickProductItem(String productID);

        void onClickFavoriteItem(ProductHome product, int adapterPosition);
    }
}
