/*
 * Shows a list of plain strings in the platform's one-line list item, binding each position's
 * string to its text1 view; the list is kept by reference and taps are not handled.
 */
package com.zalteto.ecommerce.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The common questions, one row each: a question with its answer, as one line of the lookup text.
 */
public class CommonQuestionsAdapter extends RecyclerView.Adapter<CommonQuestionsAdapter.ViewHolder> {
    private Context context;
    private List<String> questionList;

    public CommonQuestionsAdapter(Context context, List<String> questionList) {
        this.context = context;
        this.questionList = questionList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // simple_list_item_1 holds a single TextView with id text1, which the holder looks up.
        View view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tv_question.setText(questionList.get(position));
    }

    @Override
    public int getItemCount() {
        // The row count follows the list given to the constructor, and an empty list shows no
        // rows.
        return questionList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_question;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_question = itemView.findViewById(android.R.id.text1);
        }
    }
}
