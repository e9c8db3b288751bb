/*
 * Loads the logged-in user's profile from the server and fills the name, email, phone and photo
 * views. onAttach keeps the host activity. onViewCreated builds the loading dialog and the back
 * button, then starts viewUserData, which sends the stored token and fills the views when the
 * reply arrives. Nothing is cached, so the data is requested again each time the view is created.
 */
package com.zalteto.ecommerce.Fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.zalteto.ecommerce.Module.Customer;
import com.zalteto.ecommerce.Module.ResultAPIModel;
import com.zalteto.ecommerce.R;
import com.zalteto.ecommerce.Utils.ApiClient;
import com.zalteto.ecommerce.Utils.ApiInterface;
import com.zalteto.ecommerce.Utils.CustomDialogLoading;
import com.zalteto.ecommerce.Utils.GlobalMethods;
import com.zalteto.ecommerce.databinding.FragmentProfileBinding;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The logged-in user's own data (name, email, phone, photo) from viewUserData. Back returns to
 * the settings screen that opened it.
 */
public class ProfileFragment extends Fragment {
    /**
     * Set in onAttach; it is the context for the dialog, the toasts, the error helpers and Glide.
     */
    private Activity activity;
    private FragmentProfileBinding binding;
    private CustomDialogLoading customDialogLoading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentProfileBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        customDialogLoading = new CustomDialogLoading(activity);
        // Returns to the screen that added this one with a back-stack entry.
        binding.imgBack.setOnClickListener(v -> getFragmentManager().popBackStack());
        viewUserData();
    }

    /**
     * Sends only the token and api_data; the reply decides which fields are filled.
     */
    private void viewUserData() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", GlobalMethods.getToken());
        params.put("api_data", "YOUR_API_DATA_KEY");
        // The service is created for this call and not kept in a field.
        ApiInterface apiService = ApiClient.getRetrofitInstance().create(ApiInterface.class);
        Call<ResultAPIModel<List<Customer>>> call = apiService.viewUserData(params);
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel<List<Customer>>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<List<Customer>>> call, Response<ResultAPIModel<List<Customer>>> response) {
                customDialogLoading.dismiss();
                ResultAPIModel<List<Customer>> apiModel = response.body();
                // Non-2xx codes go to showError. A 2xx reply with a false status shows msg and
                // leaves the views as the layout set them.
                if (response.isSuccessful()) {
                    if (apiModel.status) {
                        // The server returns the user inside a list, and only its first element is
                        // used.
                        Customer customer = apiModel.data.get(0);
                        binding.tvName.setText(customer.getFull_name());
                        binding.tvEmail.setText(customer.getEmail());
                        binding.tvPhone.setText(customer.getPhone());
                        // A null photo shows the bundled default image; any other value is handed
                        // to Glide as the source.
                        if (customer.getPhoto() == null)
                            binding.imageProfile.setImageResource(R.drawable.ic_default_profile);
                        else
                            Glide.with(activity).load(customer.getPhoto()).into(binding.imageProfile);
                    } else
                        Toast.makeText(activity, apiModel.msg, Toast.LENGTH_SHORT).show();
                } else {
                    GlobalMethods.showError(activity, response);
                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel<List<Customer>>> call, Throwable t) {
                customDialogLoading.dismiss();
                t.printStackTrace();
                GlobalMethods.showFailure(activity);
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only an Activity host is stored; the dialog and toasts use it.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }
}
