/*
 * Binds a list of StoreItem objects to store_item rows and passes taps to an onClick callback
 * given by the caller. onBindViewHolder sets the name, starts a spinning placeholder from
 * GlobalMethods and lets Glide load the photo over it, then sets a click listener on mainLinear.
 * The constructor keeps the caller's list reference, so the caller must notify the adapter after
 * changing that list.
 */
package com.zalteto.ecommerce.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.zalteto.ecommerce.Module.StoreItem;
import com.zalteto.ecommerce.Utils.GlobalMethods;
import com.zalteto.ecommerce.databinding.StoreItemBinding;

import java.util.List;

/**
 * Stores list. Each row shows the store's name and photo and reports taps by position.
 */
public class StoresAdapter extends RecyclerView.Adapter<StoresAdapter.MyViewHolder> {
    private Context context;
    private List<StoreItem> storesList;
    /**
     * Receives only the tapped row's adapter position, and the caller maps it back to its own
     * list.
     */
    private onClick click;

    public StoresAdapter(Context context, List<StoreItem> storesList, onClick click) {
        this.context = context;
        this.storesList = storesList;
        this.click = click;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(StoreItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        StoreItem store = storesList.get(position);

        holder.binding.tvStoreName.setText(store.getName());

        // A new placeholder is made for each bind and started here so that it spins until Glide
        // puts the photo in its place.
        CircularProgressDrawable placeHolder = GlobalMethods.getPlaceHolder(context);
        placeHolder.start();
        Glide.with(context)
                .load(store.getPhoto())
                .placeholder(placeHolder)
                .into(holder.binding.storeImg);

        // Position is read at tap time, so the caller indexes the list as it is then.
        holder.binding.mainLinear.setOnClickListener(v -> click.onClickItemStore(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return storesList.size();
    }

    /**
     * Keeps the row's binding so onBindViewHolder reaches the name, image and container views
     * directly.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        StoreItemBinding binding;

        MyViewHolder(StoreItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Implemented by the screen that shows the stores. The position can be
     * RecyclerView.NO_POSITION (-1) if the row left the adapter before the tap was handled.
     */
    public interface onClick {
        void onClickItemStore(int position);
    }
}
