/*
 * Shows main categories as tiles with a title and a circular photo, and reports taps by adapter
 * position. The host owns the list and has to look up the category at the reported index. Photos
 * are loaded with Glide straight into each tile's image view at a fixed size while a spinner
 * shows.
 */
package com.zalteto.ecommerce.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.zalteto.ecommerce.Module.Category;
import com.zalteto.ecommerce.Utils.GlobalMethods;
import com.zalteto.ecommerce.databinding.MainCategoryItemBinding;

import java.util.List;

public class MainCategoryAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<Category> categoryDataList;
    private onClick click;
    /**
     * Only the last inflated binding is kept here; each tile is filled through its own holder's
     * binding.
     */
    private MainCategoryItemBinding binding;

    public MainCategoryAdapter(Context context, List<Category> categoryDataList, onClick click) {
        this.context = context;
        this.categoryDataList = categoryDataList;
        this.click=click;

    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = MainCategoryItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        Category category=categoryDataList.get(position);


        // onCreateViewHolder only ever creates MyViewHolder, so this check passes for every row.
        if (holder instanceof MyViewHolder) {
            MyViewHolder holder1 = (MyViewHolder) holder;


            holder1.binding.tvTitle.setText(category.getMainCategory().getCategory_name());

            CircularProgressDrawable placeHolder = GlobalMethods.getPlaceHolder(context);
            placeHolder.start();
            // The photo is requested at 230 by 260 pixels and then cropped to a circle; because
            // the request targets the view itself, Glide replaces any earlier request on that view
            // when a holder is reused.
            Glide.with(context)
                    .load(category.getMainCategory().getCategory_photo())
                    .override(230,260)
                    .placeholder(placeHolder)
                    .circleCrop()
                    .into(holder1.binding.img);
        }


        // The listener is set outside the type check, and it reads the position at tap time so
        // that it reflects moves made since this bind.
        holder.itemView.setOnClickListener(v -> click.onClickItemCategory(holder.getAdapterPosition()));


    }

    @Override
    public int getItemCount() {
        return categoryDataList.size();
    }




    public class MyViewHolder extends RecyclerView.ViewHolder {
        MainCategoryItemBinding binding;

        MyViewHolder(MainCategoryItemBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
        }
    }

    public interface onClick {
        void onClickItemCategory(int position);

    }

}
