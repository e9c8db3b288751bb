package com.zalteto.ecommerce.Adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.zalteto.ecommerce.Module.SeenProducts;
import com.zalteto.ecommerce.R;
import com.zalteto.ecommerce.Utils.GlobalMethods;
import com.zalteto.ecommerce.databinding.SubCategoryProductItem2Binding;
import com.zalteto.ecommerce.databinding.SubCategoryProductItemBinding;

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

    public SellerProductsAdapter(Context context, List<SeenProducts> seenProductsList, onClick click, int itemType, String categoryId) {
        this.context = context;
        this.seenProductsList = seenProductsList;
        this.click = click;
        this.itemType = itemType;
        this.categoryId = categoryId;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (itemType == 0) {
            return new ProductViewHolder(SubCategoryProductItemBinding.inflate(LayoutInflater.from(context), parent, false));
        }
        return new ProductViewHolder(SubCategoryProductItem2Binding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {

        SeenProducts product = seenProductsList.get(position);

        holder.tvDesc.setText(product.getName());
        holder.tvVendorName.setText(product.getVendorName());
        holder.tvCurrency.setText(product.getCurrency());
        holder.tvNewPrice.setText(product.getPrice());
        holder.tvOldPrice.setText(product.getOld_price());
        holder.tvOldPrice.setPaintFlags(holder.tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.tvRate.setText(product.getAvg());

        CircularProgressDrawable placeHolder = GlobalMethods.getPlaceHolder(context);
        placeHolder.start();
        Glide.with(context)
                .load(product.getPhoto())
                .placeholder(placeHolder)
                .into(holder.imgProduct);

        // The icon is set on every bind because holders are reused. Only 1 counts as favorite.
        if (product.getIsFavorite() == 1) {
            holder.imgFav.setImageResource(R.drawable.ic_favorite);
        } else {
            holder.imgFav.setImageResource(R.drawable.ic_favorite_off);
        }

        // Positions are read at tap time, so the caller resolves the product from its own list.
        holder.itemView.setOnClickListener(v -> click.onClickOfferItem(categoryId, holder.getAdapterPosition()));
        holder.imgFav.setOnClickListener(v -> click.onClickFavItem(product, holder.getAdapterPosition(), product.getId()));
    }

    @Override
    public int getItemCount() {
        return seenProductsList.size();
    }

    /**
     * Holds the views both item layouts share, so one bind serves either layout.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder {
        TextView tvDesc, tvVendorName, tvCurrency, tvNewPrice, tvOldPrice, tvRate;
        ImageView imgProduct, imgFav;

        ProductViewHolder(SubCategoryProductItemBinding binding) {
            super(binding.getRoot());
            tvDesc = binding.tvDesc;
            tvVendorName = binding.tvVendorName;
            tvCurrency = binding.tvCurrency;
            tvNewPrice = binding.tvNewPrice;
            tvOldPrice = binding.tvOldPrice;
            tvRate = binding.tvRate;
            imgProduct = binding.imgProduct;
            imgFav = binding.imgFav;
        }

        ProductViewHolder(SubCategoryProductItem2Binding binding) {
            super(binding.getRoot());
            tvDesc = binding.tvDesc;
            tvVendorName = binding.tvVendorName;
            tvCurrency = binding.tvCurrency;
            tvNewPrice = binding.tvNewPrice;
            tvOldPrice = binding.tvOldPrice;
            tvRate = binding.tvRate;
            imgProduct = binding.imgProduct;
            imgFav = binding.imgFav;
        }
    }

    public interface onClick {
        void onClickOfferItem(String categoryId, int position);

        void onClickFavItem(SeenProducts seenProducts, int position, String product_id);
    }
}
