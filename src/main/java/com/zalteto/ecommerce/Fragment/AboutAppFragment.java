/*
 * Shows one long text under a toolbar and chooses the lookup value by a type argument. newInstance
 * puts the type in the arguments bundle, so it survives the fragment being re-created. onAttach
 * captures the activity before onCreateView inflates the binding. onViewCreated then sets up the
 * toolbar and reads the cached LookUpData through mSharedPreferences to fill tvText.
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

import com.zalteto.ecommerce.DataBase.mSharedPreferences;
import com.zalteto.ecommerce.Module.LookUpData;
import com.zalteto.ecommerce.databinding.FragmentAboutAppBinding;
import com.zalteto.ecommerce.Utils.FragmentUtil;

/**
 * A text page from the cached lookup data: 0 the contact centre (its "about" text, key "8"),
 * 1 the privacy policy (key "2").
 */
public class AboutAppFragment extends Fragment {

    /**
     * Bundle key for the page type read back in onViewCreated.
     */
    private static final String ARG_TYPE = "type";
    private Activity activity;
    private FragmentAboutAppBinding binding;

    /**
     * The factory is the way to set the type, since onViewCreated reads it from the arguments.
     */
    public static AboutAppFragment newInstance(int type) {
        AboutAppFragment fragment = new AboutAppFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAboutAppBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentUtil.setUpToolbar(activity, binding.tool);
        LookUpData lookUpData = new mSharedPreferences().getLookUpData(activity);
        // Only 0 selects the about text; 1 and any other value show the privacy policy.
        if (getArguments().getInt(ARG_TYPE) == 0) {
            binding.tvText.setText(lookUpData.getAbout().getValue());
        } else {
            binding.tvText.setText(lookUpData.getPrivacy().getValue());
        }
    }

    /**
     * The activity is kept for the toolbar, the preferences read and the text. It is set here
     * because attach comes before the view is created.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }
}
