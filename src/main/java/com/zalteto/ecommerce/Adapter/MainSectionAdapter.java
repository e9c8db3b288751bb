/*
 * Shows sections as tiles with a name and a photo, and reports a tap with the section's ID. Photos
 * load through Picasso into each tile's image view while a started spinner shows. The list belongs
 * to the caller and is only read, with get and size.
 */
package com.zalteto.ecommerce.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.zalteto.ecommerce.Module.Section;
import com.zalteto.ecommerce.Utils.GlobalMethods;
import com.zalteto.ecommerce.databinding.SubCategoryItemBinding;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MainSectionAdapter extends RecyclerView.Adapter<MainSectionAdapter.MyViewHolder> {
    private Context context;
    private List<Section> sectionList;
    /**
     * Overwritten on every inflate; rows use the binding held by their own holder.
     */
    private SubCategoryItemBinding binding;
    private onClick click;
    public MainSectionAdapter(Context context, List<Section> sectionList,onClick click) {
        this.context = context;
        this.sectionList = sectionList;
        this.click=click;
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {


        binding = SubCategoryItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new MyViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, final int position) {

        Section section=sectionList.get(position);

       viewHolder.binding.tvTitle.setText(section.getName());
        CircularProgressDrawable placeHolder = GlobalMethods.getPlaceHolder(context);
        placeHolder.start();
        // Picasso loads straight into the image view, so a new request for a reused view replaces
        // that view's earlier request.
        Picasso.get().load(section.getPhoto()).placeholder(placeHolder).into(viewHolder.binding.imgProduct);

        // The tap area is mainLinear and not the row root; the section ID is captured at bind
        // time, so the tap reports the section shown.
        viewHolder.binding.mainLinear.setOnClickListener(v -> click.onClickItemSection(section.getId()));


    }



    @Override
    public int getItemCount() {
        return sectionList.size();
    }



    public class MyViewHolder extends RecyclerView.ViewHolder {
        SubCategoryItemBinding binding;

        MyViewHolder(SubCategoryItemBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
        }
    }

    public interface onClick {
        void onClickItemSection(String sectionID);

    }

}
