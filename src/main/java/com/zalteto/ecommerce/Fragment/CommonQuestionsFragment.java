/*
 * Builds a list of lines from one lookup value and hands it to CommonQuestionsAdapter.
 * onViewCreated sets up the toolbar and reads the cached LookUpData through mSharedPreferences. It
 * splits the common-questions text on newlines, and each line becomes one row.
 */
package com.zalteto.ecommerce.Fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.zalteto.ecommerce.Adapter.CommonQuestionsAdapter;
import com.zalteto.ecommerce.DataBase.mSharedPreferences;
import com.zalteto.ecommerce.databinding.FragmentCommonQuestionsBinding;
import com.zalteto.ecommerce.Utils.FragmentUtil;

import java.util.Arrays;

/**
 * The common questions from the cached lookup data (key "7"): one question with its answer a line.
 */
public class CommonQuestionsFragment extends Fragment {

    private Activity activity;
    private FragmentCommonQuestionsBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCommonQuestionsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentUtil.setUpToolbar(activity, binding.tool);
        // split drops trailing empty strings, so a final newline adds no blank row. A text with no
        // newline gives a single row.
        String questions = new mSharedPreferences().getLookUpData(activity).getCommonQuestions().getValue();
        // Arrays.asList gives a fixed-size list backed by the split array.
        binding.recycleCommonQuestions.setAdapter(new CommonQuestionsAdapter(activity, Arrays.asList(questions.split("\n"))));
    }

    /**
     * Supplies the activity used for the toolbar, the preferences and the adapter. Attach happens
     * before onViewCreated.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }
}
