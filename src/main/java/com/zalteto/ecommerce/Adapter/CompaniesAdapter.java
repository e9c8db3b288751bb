/*
 * Shows vendors as rows with a name and a photo, and reports a tap on a row to the host through
 * onClick with that vendor's ID. The caller owns the list and the listener; the adapter only reads
 * the list with get and size, so the caller must notify the adapter after changing it. Each bind
 * first clears the holder's previous photo request, then starts a spinner placeholder, then loads
 * the photo as a bitmap into a custom target that picks the scale type from the decoded size.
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
import com.zalteto.ecommerce.Module.CompanyItem;
import com.zalteto.ecommerce.Utils.GlobalMethods;
import com.zalteto.ecommerce.databinding.LastCompaniesItemBinding;

import java.util.List;

public class CompaniesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<CompanyItem> companyItemList;
    private onClick click;
    /**
     * Holds only the most recently inflated row binding; onBindViewHolder works through each
     * holder's own binding instead, so rows never depend on this field.
     */
    private LastCompaniesItemBinding binding;

    public CompaniesAdapter(Context context, List<CompanyItem> companyItemList,onClick click) {
        this.context = context;
        this.companyItemList = companyItemList;
        this.click=click;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = LastCompaniesItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ProductViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        CompanyItem item = companyItemList.get(position);

        final ProductViewHolder productViewHolder  = (ProductViewHolder) holder;

        productViewHolder.binding.tvName.setText(item.getVendorName());

        // A new spinner is made for each bind and started here, since an unstarted spinner would
        // sit still as the placeholder.
        CircularProgressDrawable placeHolder = GlobalMethods.getPlaceHolder(context);
        placeHolder.start();
        // A custom target lets the scale type be chosen from the decoded bitmap's size before it
        // is shown. A rebound holder's earlier request is cleared first, so its late photo cannot
        // land on this row.
        Glide.with(context).clear(productViewHolder.photoTarget);
        // into returns the target it was given, and it is stored on the holder so the next bind of
        // this same holder can clear it.
        productViewHolder.photoTarget = Glide.with(context)
                .asBitmap()
                .load(item.getVendorPhoto())
                .placeholder(placeHolder)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                        // The bitmap is centred at its own aspect ratio only when both sides are
                        // at most 500; otherwise it is stretched to fill the view. For example,
                        // 480x320 gives FIT_CENTER, while 800x300 gives FIT_XY because the width
                        // alone is over 500.
                        int targetwidth = resource.getWidth(); //width
                        int targetheight = resource.getHeight(); //height
                        if (targetwidth <= 500 && targetheight <= 500) {
                            productViewHolder.binding.imgCompany.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        } else {
                            productViewHolder.binding.imgCompany.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                        productViewHolder.binding.imgCompany.setImageBitmap(resource);
                    }
                    // A bare target draws into no view by itself, so the spinner has to be put on
                    // the image view by hand when loading begins.
                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {

                        super.onLoadStarted(placeholder);
                        productViewHolder.binding.imgCompany.setImageDrawable(placeholder);
                    }
                });


        // The vendor ID is captured when the row is bound, so a tap reports the vendor this row
        // was last bound to.
        productViewHolder.itemView.setOnClickListener(v -> click.onClickCompanyItem(item.getVendorID()));


    }

    @Override
    public int getItemCount() {
        return companyItemList.size();
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {
        private LastCompaniesItemBinding binding;
        /**
         * The last photo request started for this holder, kept so that the next bind can cancel
         * it; null before the first bind.
         */
        private SimpleTarget<Bitmap> photoTarget;
        ProductViewHolder(LastCompaniesItemBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
        }
    }

    /**
     * Implemented by the host screen to open or act on the tapped vendor.
     */
    public interface onClick {
        void onClickCompanyItem(String vendorID);
    }
}
