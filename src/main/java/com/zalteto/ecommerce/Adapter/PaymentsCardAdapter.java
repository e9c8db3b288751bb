/*
 * Shows one platform one-line row for each card, with text from the pay_card string and the row's
 * number. The tapped position goes to the onClick callback, and only the list's size is read,
 * never the cards.
 */
package com.zalteto.ecommerce.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalteto.ecommerce.Module.PayCard;
import com.zalteto.ecommerce.R;

import java.util.List;

/**
 * Cards in the settings' payment sheet. A PayCard is blank, so each row only shows "card" and its
 * number; a tap reports its position.
 */
public class PaymentsCardAdapter extends RecyclerView.Adapter<PaymentsCardAdapter.MyViewHolder> {
    private Context context;
    private List<PayCard> payCardList;
    private onClick click;

    public PaymentsCardAdapter(Context context, List<PayCard> payCardList, onClick click) {
        this.context = context;
        this.payCardList = payCardList;
        this.click = click;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Rows are numbered from 1: position 0 shows card 1 and position 2 shows card 3.
        holder.tv_card.setText(context.getString(R.string.pay_card, position + 1));
        // The position is read at tap time, so the reported index is 0-based and matches the row
        // as it stands.
        holder.itemView.setOnClickListener(v -> click.onClickItem(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return payCardList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_card;

        MyViewHolder(View view) {
            super(view);
            tv_card = view.findViewById(android.R.id.text1);
        }
    }

    public interface onClick {
        void onClickItem(int position);
    }
}
