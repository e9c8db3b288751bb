/*
 * Lists cart lines for order confirmation as read-only rows with name, quantity, currency and line
 * total. The list comes from the caller and is only read, with get and size, so the row count
 * always matches the list's current size. No click handling is wired up in this adapter.
 */
package com.zalteto.ecommerce.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalteto.ecommerce.Module.CartModel;
import com.zalteto.ecommerce.databinding.ConfirmOrderItemBinding;

import java.util.List;

public class ConfirmOrderAdapter extends RecyclerView.Adapter<ConfirmOrderAdapter.MyViewHolder> {
    private Context context;
    private List<CartModel> cartList;
    /**
     * Overwritten on every inflate; binding happens through each holder's own binding, not through
     * this field.
     */
    private ConfirmOrderItemBinding binding;

    public ConfirmOrderAdapter(Context context, List<CartModel> cartList) {
        this.context = context;
        this.cartList = cartList;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        ConfirmOrderItemBinding binding;

        MyViewHolder(ConfirmOrderItemBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        binding = ConfirmOrderItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new MyViewHolder(binding);
    }



    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, int position) {


        CartModel model=cartList.get(position);


        viewHolder.binding.tvName.setText(model.getName());

        // Quantity and total are turned into strings before setText, so TextView shows them as
        // text and never looks them up as resource ids.
        viewHolder.binding.tvAmount.setText(String.valueOf(model.getQuantity()));
        viewHolder.binding.tvCurrency.setText(model.getCurrency());
        viewHolder.binding.tvPrice.setText(String.valueOf(model.getTotal()));


    }



    @Override
    public int getItemCount() {
        return cartList.size();
    }


    public interface onClick {
        void onClickItemCategory(int position);

    }

}
