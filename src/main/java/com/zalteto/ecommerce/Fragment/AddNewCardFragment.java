package com.zalteto.ecommerce.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.zalteto.ecommerce.R;
import com.zalteto.ecommerce.databinding.FragmentAboutAppBinding;

/**
 * Stand-in screen for adding a payment card. Card payment is a billing service that this build
 * does not have, so this is no card form: it only says so (on AboutAppFragment's plain layout).
 */
public class AddNewCardFragment extends Fragment {

    private FragmentAboutAppBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAboutAppBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.tool.imgBack.setOnClickListener(v -> getFragmentManager().popBackStack());
        binding.tvText.setText(R.string.add_card_stand_in);
    }
}
