/*
 * Keeps the checked position in selectedPosition instead of in the radio buttons, because rows are
 * recycled. Each bind checks a button only when its position matches. A tap updates
 * selectedPosition, redraws every row so the old choice unchecks, then reports the new position.
 */
package com.zalteto.ecommerce.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalteto.ecommerce.Module.PaymentTypeContent;
import com.zalteto.ecommerce.databinding.ItemRadioButtonBinding;

import java.util.List;

/**
 * Payment types as single-choice radio buttons. The first is checked at the start, as
 * PaymentMethodsFragment preselects it; a tap checks that one only and reports its position.
 */
public class PaymentTypeAdapter extends RecyclerView.Adapter<PaymentTypeAdapter.MyViewHolder> {
    private Context context;
    private List<PaymentTypeContent> paymentTypeList;
    private onClick click;
    /**
     * Starts at 0, so the first type is checked before any tap; with an empty list nothing is
     * checked.
     */
    private int selectedPosition = 0;

    public PaymentTypeAdapter(Context context, List<PaymentTypeContent> paymentTypeList, onClick click) {
        this.context = context;
        this.paymentTypeList = paymentTypeList;
        this.click = click;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(ItemRadioButtonBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        holder.binding.rb.setText(paymentTypeList.get(position).getName());
        // This is set on every bind so a reused button does not keep another row's checked state.
        holder.binding.rb.setChecked(position == selectedPosition);

        holder.binding.rb.setOnClickListener(v -> {
            // The position is read from the holder at tap time, so tapping the third row sets and
            // reports 2.
            selectedPosition = holder.getAdapterPosition();
            notifyDataSetChanged();
            click.onClickItemPayment(selectedPosition);
        });
    }

    @Override
    public int getItemCount() {
        return paymentTypeList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ItemRadioButtonBinding binding;

        MyViewHolder(ItemRadioButtonBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface onClick {
        void onClickItemPayment(int position);
    }
}
