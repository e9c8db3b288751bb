/*
 * Binds each Order to a store_item row through its view binding. All the text goes into one
 * TextView as separate lines, and Glide loads the photo behind an animated placeholder. A tap
 * reports the order number rather than the row position.
 */
package com.zalteto.ecommerce.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.zalteto.ecommerce.Module.Order;
import com.zalteto.ecommerce.Utils.GlobalMethods;
import com.zalteto.ecommerce.databinding.StoreItemBinding;

import java.util.List;

/**
 * The user's orders on store_item rows: the vendor's photo and the order's number, date, vendor and
 * total. A tap reports the order number.
 */
public class OrdersAdapter extends RecyclerView.Adapter<OrdersAdapter.MyViewHolder> {
    private Context context;
    private List<Order> orderList;
    private onClick click;

    public OrdersAdapter(Context context, List<Order> orderList, onClick click) {
        this.context = context;
        this.orderList = orderList;
        this.click = click;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * The holder keeps the binding, so bind reaches tvStoreName and storeImg without
         * findViewById.
         */
        StoreItemBinding binding;

        MyViewHolder(StoreItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new MyViewHolder(StoreItemBinding.inflate(LayoutInflater.from(context), viewGroup, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, int position) {
        Order order = orderList.get(position);
        // Four lines are joined with newlines in one view: the labelled number, then the date, the
        // vendor and the labelled total.
        viewHolder.binding.tvStoreName.setText("طلب رقم " + order.getOrder_num() + "\n" + order.getDate()
                + "\n" + order.getVendor() + "\n" + "الإجمالي: " + order.getTotal());
        CircularProgressDrawable placeHolder = GlobalMethods.getPlaceHolder(context);
        // The placeholder is started so it spins until Glide puts the photo in its place.
        placeHolder.start();
        Glide.with(context).load(order.getPhoto()).placeholder(placeHolder).into(viewHolder.binding.storeImg);
        // A new listener is set on every bind because rows are reused, and it captures the order
        // for this position.
        viewHolder.itemView.setOnClickListener(v -> click.onClickItemOrder(order.getOrder_num()));
    }

    @Override
    public int getItemCount() {
        return orderList.size();
    }

    public interface onClick {
        void onClickItemOrder(String orderNum);
    }
}
