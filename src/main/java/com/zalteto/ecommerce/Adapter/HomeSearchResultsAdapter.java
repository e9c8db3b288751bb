/*
 * Shows product search results as rows with name, vendor, photo and a favourite heart, and passes
 * row taps and heart taps to the host by adapter position. The host owns the list; it must update
 * each product's favourite flag and notify the adapter to change the heart. Photo loading follows
 * the same order on every bind: the earlier request is cleared, a spinner is started, and then a
 * bitmap target picks the scale type once the image is decoded.
 */
package com.zalteto.ecommerce.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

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
import com.zalteto.ecommerce.databinding.HomeSearchItemBinding;

import java.util.List;

public class HomeSearchResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ProductHome> seenProductsList;
    private onClick click;
    /**
     * Only the most recently inflated binding lands here; each row is filled through the binding
     * kept on its own holder.
     */
    private HomeSearchItemBinding binding;

    public HomeSearchResultsAdapter(Context context, List<ProductHome> seenProductsList, onClick click) {
        this.context = context;
        this.seenProductsList = seenProductsList;
        this.click = click;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = HomeSearchItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ProductViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ProductHome home = seenProductsList.get(position);
        final ProductViewHolder productViewHolder = (ProductViewHolder) holder;
        productViewHolder.binding.tvDesc.setText(home.getName());
        productViewHolder.binding.tvVendorName.setText(home.getVendorName());

        // A fresh spinner for this bind; it must be started to animate while the photo loads.
        CircularProgressDrawable placeHolder = GlobalMethods.getPlaceHolder(context);
        placeHolder.start();
        // A custom target is used so the scale type can depend on the decoded bitmap size. A
        // rebound holder's earlier request is cleared first, so its late photo cannot land on
        // this row.
        Glide.with(context).clear(productViewHolder.photoTarget);
        // The returned target is stored on the holder so the next bind of this holder clears it
        // before it starts a new load.
        productViewHolder.photoTarget = Glide.with(context)
                .asBitmap()
                .load(home.getPhoto())
                .placeholder(placeHolder)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                        // Images at most 500 pixels on both sides keep their aspect ratio; larger
                        // ones are stretched to the view. A 300x300 image gives FIT_CENTER, and a
                        // 300x900 one gives FIT_XY.
                        int targetwidth = resource.getWidth(); //width
                        int targetheight = resource.getHeight(); //height
                        if (targetwidth <= 500 && targetheight <= 500) {
                            productViewHolder.binding.imgProduct.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        } else {
                            productViewHolder.binding.imgProduct.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                        productViewHolder.binding.imgProduct.setImageBitmap(resource);
                    }

                    // The custom target does not draw into the view, so the placeholder spinner is
                    // shown here by hand when the load starts.
                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {

                        super.onLoadStarted(placeholder);
                        productViewHolder.binding.imgProduct.setImageDrawable(placeholder);
                    }


                });
        // A flag of 1 shows the filled heart and any other value shows the outline; because both
        // branches set an icon, a reused holder never keeps the previous product's heart.
        if (home.getIsFavorite() == 1) {
            productViewHolder.binding.imgFav.setImageResource(R.drawable.ic_favorite);
        } else {
            productViewHolder.binding.imgFav.setImageResource(R.drawable.ic_favorite_off);
        }
        // The position is read when the tap happens, not when the row is bound, so it follows
        // inserts and removals that moved the row without a rebind.
        productViewHolder.binding.getRoot().setOnClickListener(v -> click.onClickProductItem(holder.getAdapterPosition()));
        // The heart has its own listener, so a tap on it goes to onClickFavoriteItem and not to
        // the row listener.
        productViewHolder.binding.imgFav.setOnClickListener(v -> click.onClickFavoriteItem(holder.getAdapterPosition()));

    }



    @Override
    public int getItemCount() {
        return seenProductsList.size();
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {
        private HomeSearchItemBinding binding;
        private SimpleTarget<Bitmap> photoTarget;

        ProductViewHolder(HomeSearchItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Both callbacks receive an index into the host's list, and the host must resolve the product
     * from that list itself.
     */
    public interface onClick {
        void onClickProductItem(int position);
        void onClickFavoriteItem(int position);
    }

}
