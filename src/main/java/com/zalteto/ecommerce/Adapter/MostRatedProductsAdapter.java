/*
 * Shows the most-rated products as cards with name, vendor, price, shortened rating, photo and
 * favourite heart. The host supplies the list and a listener: a card tap reports the product ID,
 * and a heart tap reports the product and its current position, so the host can change the flag
 * and notify that row. Views are found with findViewById once per holder. On every bind, the
 * earlier photo request is cleared before a bitmap target loads the new photo and picks a scale
 * type from its size.
 */
package com.zalteto.ecommerce.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalteto.ecommerce.Module.ProductHome;
import com.zalteto.ecommerce.R;
import com.zalteto.ecommerce.Utils.GlobalMethods;

import java.util.List;

public class MostRatedProductsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ProductHome> seenProductsList;
    private onClick click;

    public MostRatedProductsAdapter(Context context, List<ProductHome> seenProductsList, onClick click) {
        this.context = context;
        this.seenProductsList = seenProductsList;
        this.click = click;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent for its layout params but not attached;
        // RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.seen_products_item, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ProductHome home = seenProductsList.get(position);

        final ProductViewHolder productViewHolder = (ProductViewHolder) holder;


        productViewHolder.tv_desc.setText(home.getName());
        productViewHolder.tv_vendor_name.setText(home.getVendorName());
        productViewHolder.tv_currency.setText(home.getCurrency());
        productViewHolder.tv_new_price.setText(home.getPrice());

        // When the average has three or more characters, only the first one is shown; for example,
        // "4.5" shows as "4". Shorter text such as "4" is shown unchanged.
        if(home.getAvg().length()>=3){
            productViewHolder.tv_rate.setText(home.getAvg().substring(0,1));
        }
        else {
            productViewHolder.tv_rate.setText(home.getAvg());
        }


        // A fresh spinner is started for this bind so that it animates until the photo arrives.
        CircularProgressDrawable placeHolder = GlobalMethods.getPlaceHolder(context);
        placeHolder.start();
        // A rebound holder's earlier request is cleared first, so its late photo cannot land on
        // this row.
        Glide.with(context).clear(productViewHolder.photoTarget);
        // The returned target is kept on the holder, so that the holder's next bind can clear this
        // request first.
        productViewHolder.photoTarget = Glide.with(context)
                .asBitmap()
                .load(home.getPhoto())
                .placeholder(placeHolder)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                        // Both sides at most 500 pixels means FIT_CENTER, and any larger side
                        // means FIT_XY. For example, 500x500 is centred, while 501x100 is
                        // stretched.
                        int targetwidth = resource.getWidth(); //width
                        int targetheight = resource.getHeight(); //height
                        if (targetwidth <= 500 && targetheight <= 500) {
                            productViewHolder.img_product.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        } else {
                            productViewHolder.img_product.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                        productViewHolder.img_product.setImageBitmap(resource);
                    }
                    // The custom target draws nothing itself, so the spinner is put on the image
                    // view by hand when loading begins.
                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {

                        super.onLoadStarted(placeholder);
                        productViewHolder.img_product.setImageDrawable(placeholder);
                    }

                });

        // The product ID is captured at bind, so the tap reports the product this card was last
        // bound to.
        productViewHolder.itemView.setOnClickListener(v -> click.onClickMostRatedProductItem(home.getId()));
        // The position is read at tap time, so after rows shift the host still notifies the card
        // that was tapped.
        productViewHolder.img_fav.setOnClickListener(v -> click.onClickMostRatedFavoriteItem(home, productViewHolder.getAdapterPosition()));

        // A flag of 1 gives the filled heart and any other value gives the outline; both branches
        // set an icon, so reused holders never show a stale heart.
        if (home.getIsFavorite() == 1) {
            productViewHolder.img_fav.setImageResource(R.drawable.ic_favorite);
        } else {
            productViewHolder.img_fav.setImageResource(R.drawable.ic_favorite_off);
        }

    }



    @Override
    public int getItemCount() {
        return seenProductsList.size();
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {
        TextView tv_desc,tv_new_price;
        ImageView img_product,img_fav;
        TextView tv_vendor_name,tv_currency;

        ImageView img_offer;
        TextView tv_rate;
        /**
         * The last photo request for this holder, cleared on rebind; null before the first bind.
         */
        SimpleTarget<Bitmap> photoTarget;
        ProductViewHolder(View view) {
            super(view);
            tv_desc=view.findViewById(R.id.tv_desc);
            tv_new_price=view.findViewById(R.id.tv_new_price);
            img_product=view.findViewById(R.id.img_product);
            img_fav=view.findViewById(R.id.img_fav);
            tv_vendor_name=view.findViewById(R.id.tv_vendor_name);
            tv_currency=view.findViewById(R.id.tv_currency);
            img_offer=view.findViewById(R.id.img_offer);
            tv_rate=view.findViewById(R.id.tv_rate);

        }
    }

    public interface onClick {
        void onClickMostRatedProductItem(String productID);

        /**
         * The product is passed along with its position, so the host can change its favourite flag
         * directly and refresh the row at that position.
         */
        void onClickMostRatedFavoriteItem(ProductHome product, int adapterPosition);
    }

}
