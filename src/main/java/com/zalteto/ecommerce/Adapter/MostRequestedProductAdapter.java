/*
 * Reuses MostRatedProductsAdapter by handing it an anonymous callback that forwards each of its
 * two events to the matching method of this class's onClick.
 */
package com.zalteto.ecommerce.Adapter;

import android.content.Context;

import com.zalteto.ecommerce.Module.ProductHome;

import java.util.List;

/**
 * The home's most requested row: MostRatedProductsAdapter's row, reporting taps through its own
 * callback names.
 */
public class MostRequestedProductAdapter extends MostRatedProductsAdapter {

    public MostRequestedProductAdapter(Context context, List<ProductHome> seenProductsList, onClick click) {
        super(context, seenProductsList, new MostRatedProductsAdapter.onClick() {
            @Override
            public void onClickMostRatedProductItem(String productID) {
                // The product id, and for favorites the product and its position, pass through
                // unchanged.
                click.onClickMostRequestedProductItem(productID);
            }

            @Override
            public void onClickMostRatedFavoriteItem(ProductHome product, int adapterPosition) {
                click.onClickMostRequestedFavoriteItem(product, adapterPosition);
            }
        });
    }

    public interface onClick {
        void onClickMostRequestedProductItem(String productID);

        void onClickMostRequestedFavoriteItem(ProductHome product, int adapterPosition);
    }
}
