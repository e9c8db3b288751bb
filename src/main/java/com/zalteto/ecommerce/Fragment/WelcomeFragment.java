package com.zalteto.ecommerce.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalteto.ecommerce.Activity.MainActivity;
import com.zalteto.ecommerce.R;
import com.zalteto.ecommerce.Utils.FragmentUtil;
import com.zalteto.ecommerce.databinding.FragmentWelcomeBinding;

/**
 * First screen of a guest: log in, sign up (both on the back stack in R.id.login) or skip to the
 * main screen as a guest.
 */
public class WelcomeFragment extends Fragment {
    private Activity activity;
    private FragmentWelcomeBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentWelcomeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.btnLogin.setOnClickListener(v ->
                FragmentUtil.replaceFragmentWithBackStack(activity, new LoginFragment(), R.id.login, ""));
        binding.btnSignUp.setOnClickListener(v ->
                FragmentUtil.replaceFragmentWithBackStack(activity, new SignUpFragment(), R.id.login, ""));
        // Skip finishes the host, so Back does not return to the welcome screen.
        binding.tvSkip.setOnClickListener(v -> {
            startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }
}
