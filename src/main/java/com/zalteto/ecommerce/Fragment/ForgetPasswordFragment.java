/*
 * Sends the typed email to the server's forget-password call and shows the server's reply in a
 * toast. An empty field is refused before any request. onAttach keeps the host activity, and then
 * onViewCreated builds the Retrofit service and the loading dialog. The click listeners and the
 * network callback use that stored activity as their context, not the fragment itself.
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

import com.zalteto.ecommerce.Module.ResultAPIModel;
import com.zalteto.ecommerce.Utils.ApiClient;
import com.zalteto.ecommerce.Utils.ApiInterface;
import com.zalteto.ecommerce.Utils.CustomDialogLoading;
import com.zalteto.ecommerce.Utils.GlobalMethods;
import com.zalteto.ecommerce.databinding.FragmentForgetPasswordBinding;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Forgotten password: sends the email to the server and shows its answer.
 */
public class ForgetPasswordFragment extends Fragment {
    /**
     * Set in onAttach. It is the context for the toasts, the loading dialog and the GlobalMethods
     * error helpers, including inside the Retrofit callback.
     */
    private Activity activity;
    private FragmentForgetPasswordBinding binding;
    private ApiInterface apiService;
    private CustomDialogLoading customDialogLoading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Kept in a field so that onViewCreated and the callbacks can reach the views after
        // onCreateView returns.
        binding = FragmentForgetPasswordBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        apiService = ApiClient.getRetrofitInstance().create(ApiInterface.class);
        customDialogLoading = new CustomDialogLoading(activity);
        // Only a zero-length string is refused; text made only of spaces still reaches
        // forgetPassword.
        binding.btnSend.setOnClickListener(v -> {
            String email = binding.edEmail.getText().toString();
            if (email.isEmpty())
                Toast.makeText(activity, "الرجاء ملئ الحقول الفارغة", Toast.LENGTH_SHORT).show();
            else forgetPassword(email);
        });
        // LoginFragment adds this screen with a back-stack entry, so popping returns to the login
        // form.
        binding.imgBack.setOnClickListener(v -> getFragmentManager().popBackStack());
    }

    /**
     * Puts the email and the api_data field in a map, shows the dialog and enqueues the call. Both
     * callbacks dismiss the dialog, so every outcome hides it.
     */
    private void forgetPassword(String email) {
        Map<String, Object> params = new HashMap<>();
        params.put("email", email);
        params.put("api_data", "YOUR_API_DATA_KEY");
        Call<ResultAPIModel> call = apiService.forgetPassword(params);
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel>() {
            @Override
            public void onResponse(Call<ResultAPIModel> call, Response<ResultAPIModel> response) {
                customDialogLoading.dismiss();
                // On a 2xx reply the body's msg is shown whatever its status flag is. Any other
                // code goes to GlobalMethods.showError with the raw response.
                if (response.isSuccessful()) {
                    Toast.makeText(activity, response.body().msg, Toast.LENGTH_SHORT).show();
                } else {
                    GlobalMethods.showError(activity, response);
                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel> call, Throwable t) {
                customDialogLoading.dismiss();
                t.printStackTrace();
                GlobalMethods.showFailure(activity);
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The field is set only when the host is an Activity; any other context leaves it unset.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }
}
