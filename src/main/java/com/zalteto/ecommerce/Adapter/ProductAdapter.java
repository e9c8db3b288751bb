package com.zalteto.ecommerce.Adapter;

/**
 * Only its callback is used: HomeFragment takes slide taps through onClickItem.
 */
public class ProductAdapter {

    public interface onClick {
        void onClickItem(int position);
    }
}
