/*
 * Turns a list of step labels into numbered stepper rows, using a current-step index fixed at
 * construction. onCreateViewHolder inflates a StepperItemBinding per row. onBindViewHolder decides
 * each row's number, disc and underline from its position compared with that index alone.
 */
package com.zalteto.ecommerce.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalteto.ecommerce.databinding.StepperItemBinding;

import java.util.List;

/**
 * Steps in stepper_item rows (the checkout steps, an order's statuses): the steps up to the current
 * one have their disc filled, and the current one is underlined.
 */
public class StepsAdapter extends RecyclerView.Adapter<StepsAdapter.MyViewHolder> {
    private Context context;
    private List<String> stepList;
    /**
     * Zero-based index of the current step. Example: with current 2, rows 0, 1 and 2 show their
     * disc and only row 2 is underlined.
     */
    private int current;

    public StepsAdapter(Context context, List<String> stepList, int current) {
        this.context = context;
        this.stepList = stepList;
        this.current = current;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        StepperItemBinding binding;

        MyViewHolder(StepperItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new MyViewHolder(StepperItemBinding.inflate(LayoutInflater.from(context), viewGroup, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, int position) {
        // Numbers are one-based, so position 0 shows "1".
        viewHolder.binding.innerCircle.setText(String.valueOf(position + 1));
        // INVISIBLE rather than GONE keeps each row the same size whether or not the disc shows.
        viewHolder.binding.innerCircle.setVisibility(position <= current ? View.VISIBLE : View.INVISIBLE);
        viewHolder.binding.hLine.setVisibility(position == current ? View.VISIBLE : View.INVISIBLE);
        // The label goes on the root view of the included orderStepItem layout, which is set as
        // text.
        viewHolder.binding.orderStepItem.getRoot().setText(stepList.get(position));
    }

    @Override
    public int getItemCount() {
        return stepList.size();
    }
}
