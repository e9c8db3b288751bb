/*
 * Turns each SeenProducts in the given list into one row and forwards row and heart taps to the
 * onClick callback. The adapter keeps the list it was handed and reads it on every bind and count,
 * so the caller's changes show once RecyclerView rebinds. onCreateViewHolder picks the layout,
 * ProductViewHolder looks its views up once, and onBindViewHolder fills them for each position.
 */
package com.zalteto.ecommerce.Adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.zalteto.ecommerce.Module.SeenProducts;
import com.zalteto.ecommerce.R;
import com.zalteto.ecommerce.Utils.GlobalMethods;

import java.util.List;

/**
 * Offer products (the home's offers row, a seller's products), with name, vendor, old and new
 * price, rating, photo and a favorite toggle per row. itemType 0 uses sub_category_product_item,
 * any other value sub_category_product_item2. categoryId is handed back with every product tap.
 */
public class SellerProductsAdapter extends RecyclerView.Adapter<SellerProductsAdapter.ProductViewHolder> {
    private Context context;
    private List<SeenProducts> seenProductsList;
    private onClick click;
    private int itemType;
    private String categoryId;

    /**
     * itemType is fixed for the adapter's life, so every row in one list shares a single layout.
     */
    public SellerProductsAdapter(Context context, List<SeenProducts> seenProductsList, onClick click, int itemType, String categoryId) {
        this.context = context;
        this.seenProductsList = seenProductsList;
        this.click = click;
        this.itemType = itemType;
        this.categoryId = categoryId;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; only itemType decides, so 1 or -1 alike give
        // sub_category_product_item2.
        int layout = itemType == 0 ? R.layout.sub_category_product_item : R.layout.sub_category_product_item2;
        return new ProductViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {

        SeenProducts product = seenProductsList.get(position);

        holder.tvDesc.setText(product.getName());
        holder.tvVendorName.setText(product.getVendorName());
        holder.tvCurrency.setText(product.getCurrency());
        holder.tvNewPrice.setText(product.getPrice());
        holder.tvOldPrice.setText(product.getOld_price());
        // OR adds strike-through while keeping the view's other paint flags, and repeating it on a
        // recycled holder changes nothing.
        holder.tvOldPrice.setPaintFlags(holder.tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.tvRate.setText(product.getAvg());

        // A fresh spinner per bind, started so it animates until Glide puts the photo in its
        // place.
        CircularProgressDrawable placeHolder = GlobalMethods.getPlaceHolder(context);
        placeHolder.start();
        Glide.with(context)
                .load(product.getPhoto())
                .placeholder(placeHolder)
                .into(holder.imgProduct);

        // Only exactly 1 shows the filled heart; 0 or any other value shows the empty one. Both
        // branches set the image, so a recycled holder never keeps the previous row's heart.
        if (product.getIsFavorite() == 1) {
            holder.imgFav.setImageResource(R.drawable.ic_favorite);
        } else {
            holder.imgFav.setImageResource(R.drawable.ic_favorite_off);
        }

        // Positions are read at tap time, so the caller resolves the product from its own list.
        holder.itemView.setOnClickListener(v -> click.onClickOfferItem(categoryId, holder.getAdapterPosition()));
        // The product is the one captured at bind time, while the position is read when the heart
        // is tapped.
        holder.imgFav.setOnClickListener(v -> click.onClickFavItem(product, holder.getAdapterPosition(), product.getId()));
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, so nothing is bound.
        return seenProductsList.size();
    }

    /**
     * Holds the views both item layouts share, so one bind serves either layout.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder {
        TextView tvDesc, tvVendorName, tvCurrency, tvNewPrice, tvOldPrice, tvRate;
        ImageView imgProduct, imgFav;

        ProductViewHolder(View view) {
            super(view);
            tvDesc = view.findViewById(R.id.tv_desc);
            tvVendorName = view.findViewById(R.id.tv_vendor_name);
            tvCurrency = view.findViewById(R.id.tv_currency);
            tvNewPrice = view.findViewById(R.id.tv_new_price);
            tvOldPrice = view.findViewById(R.id.tv_old_price);
            tvRate = view.findViewById(R.id.tv_rate);
            imgProduct = view.findViewById(R.id.img_product);
            imgFav = view.findViewById(R.id.img_fav);
        }
    }

    public interface onClick {
        void onClickOfferItem(String categoryId, int position);

        void onClickFavItem(SeenProducts seenProducts, int position, String product_id);
    }
}
