/*
 * Binds SubCategory objects to sub_category_item rows and reports taps to an onClick callback
 * supplied by the caller. Each bind sets the title, starts a GlobalMethods placeholder spinner and
 * has Glide load the photo into imgProduct over it. The click listener is set on mainLinear. The
 * adapter reads the list it was given at every bind and count, so whoever swaps its contents must
 * notify the adapter afterwards.
 */
package com.zalteto.ecommerce.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.zalteto.ecommerce.Module.SubCategory;
import com.zalteto.ecommerce.Utils.GlobalMethods;
import com.zalteto.ecommerce.databinding.SubCategoryItemBinding;

import java.util.List;

/**
 * Subcategories of a main category, each shown as a name and a photo; taps are reported by
 * position.
 */
public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.MyViewHolder> {
    private Context context;
    private List<SubCategory> subCategoryList;
    /**
     * Gets the adapter position at tap time, never the SubCategory itself, so the receiver looks
     * the item up in whatever list is current.
     */
    private onClick click;

    public SubCategoryAdapter(Context context, List<SubCategory> subCategoryList, onClick click) {
        this.context = context;
        this.subCategoryList = subCategoryList;
        this.click = click;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(SubCategoryItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Reads the list by position each time a row is bound or rebound, so recycled rows pick up
        // the item now at that index.
        SubCategory subCategory = subCategoryList.get(position);

        holder.binding.tvTitle.setText(subCategory.getName());

        // The drawable has to be started, or the placeholder does not animate while the photo
        // loads.
        CircularProgressDrawable placeHolder = GlobalMethods.getPlaceHolder(context);
        placeHolder.start();
        Glide.with(context)
                .load(subCategory.getPhoto())
                .placeholder(placeHolder)
                .into(holder.binding.imgProduct);

        // Position is read at tap time; the list may since hold search results instead.
        holder.binding.mainLinear.setOnClickListener(v -> click.onClickItemSubCategory(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return subCategoryList.size();
    }

    /**
     * Holds the inflated binding so the same row views can be refilled when RecyclerView recycles
     * the holder.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        SubCategoryItemBinding binding;

        MyViewHolder(SubCategoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * The position passed in can be RecyclerView.NO_POSITION (-1) when the row was removed before
     * the tap was dispatched.
     */
    public interface onClick {
        void onClickItemSubCategory(int position);
    }
}
