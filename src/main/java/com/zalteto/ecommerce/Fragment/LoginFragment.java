/*
 * Logs the user in with email and password, and routes to the other screens of the login flow.
 * onAttach stores the host activity, and onViewCreated builds the Retrofit service and loading
 * dialog before wiring the buttons. login sends the form; when the reply's status is true, it
 * hands the customer to Session and leaves through the splash screen. Forgot-password and sign-up
 * replace this fragment inside R.id.login with a back-stack entry, so their back buttons return
 * here. Skip goes straight to MainActivity without touching Session.
 */
package com.zalteto.ecommerce.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalteto.ecommerce.Activity.MainActivity;
import com.zalteto.ecommerce.Activity.SplashActivity;
import com.zalteto.ecommerce.DataBase.Session;
import com.zalteto.ecommerce.Module.Customer;
import com.zalteto.ecommerce.Module.ResultAPIModel;
import com.zalteto.ecommerce.R;
import com.zalteto.ecommerce.Utils.ApiClient;
import com.zalteto.ecommerce.Utils.ApiInterface;
import com.zalteto.ecommerce.Utils.CustomDialogLoading;
import com.zalteto.ecommerce.Utils.FragmentUtil;
import com.zalteto.ecommerce.Utils.GlobalMethods;
import com.zalteto.ecommerce.databinding.FragmentLoginBinding;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Login screen. The returned customer (with its token) is kept by Session, then the splash screen
 * opens the main screen with the user's data and the host finishes. The Facebook and Google
 * buttons do nothing.
 */
public class LoginFragment extends Fragment {
    private Activity activity;
    private FragmentLoginBinding binding;
    private ApiInterface apiService;
    private CustomDialogLoading customDialogLoading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentLoginBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        apiService = ApiClient.getRetrofitInstance().create(ApiInterface.class);
        customDialogLoading = new CustomDialogLoading(activity);
        setUpAction();
    }

    private void setUpAction() {
        binding.btnLogin.setOnClickListener(view -> {
            String email = binding.edEmail.getText().toString();
            String password = binding.edPassword.getText().toString();
            // Both fields must be non-empty; otherwise a toast is shown and no request is made.
            if (email.isEmpty() || password.isEmpty())
                Toast.makeText(activity, "الرجاء ملئ الحقول الفارغة", Toast.LENGTH_SHORT).show();
            else login(email, password);
        });
        // Added with a back-stack entry, so popBackStack in ForgetPasswordFragment returns to this
        // form.
        binding.tvForgotPassword.setOnClickListener(view ->
                FragmentUtil.replaceFragmentWithBackStack(activity, new ForgetPasswordFragment(), R.id.login, ""));
        binding.tvLogin.setOnClickListener(view ->
                FragmentUtil.replaceFragmentWithBackStack(activity, new SignUpFragment(), R.id.login, ""));
        // Returns to whatever entry precedes this screen in the fragment manager's back stack.
        binding.imgBack.setOnClickListener(view ->
                getFragmentManager().popBackStack());
        // Opens MainActivity without storing any session, then finishes the host so back does not
        // lead to the login screens.
        binding.tvSkip.setOnClickListener(view -> {
            startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        });
    }

    /**
     * The password goes into the map as typed, together with the email and api_data. The dialog
     * covers the wait and is dismissed in both callbacks.
     */
    private void login(String email, String password) {
        Map<String, Object> params = new HashMap<>();
        params.put("email", email);
        params.put("password", password);
        params.put("api_data", "YOUR_API_DATA_KEY");
        Call<ResultAPIModel<Customer>> call = apiService.login(params);
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel<Customer>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<Customer>> call, Response<ResultAPIModel<Customer>> response) {
                customDialogLoading.dismiss();
                ResultAPIModel<Customer> apiModel = response.body();
                if (response.isSuccessful()) {
                    // A false status on a 2xx reply is a refused login: the server's msg is shown
                    // and the user stays on the form.
                    if (apiModel.status) {
                        // The customer is stored before the next activity starts, so the session
                        // is already in place when that activity runs.
                        Session.getInstanse().loginUser(apiModel.data);
                        // Through the splash screen, so the cached home data is fetched again with
                        // the user's token (their favourites) before MainActivity opens.
                        startActivity(new Intent(activity, SplashActivity.class));
                        // Finishing the host removes the login screens, so back from the next
                        // screen does not return to them.
                        activity.finish();
                    } else
                        Toast.makeText(activity, apiModel.msg, Toast.LENGTH_SHORT).show();
                } else {
                    GlobalMethods.showError(activity, response);
                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel<Customer>> call, Throwable t) {
                customDialogLoading.dismiss();
                t.printStackTrace();
                GlobalMethods.showFailure(activity);
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only an Activity host is kept. The toasts, dialog and startActivity calls above all
        // depend on it.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }
}
