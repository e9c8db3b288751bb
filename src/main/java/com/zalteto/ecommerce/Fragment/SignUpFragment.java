/*
 * Provides a registration form. A sign-up attempt first checks that all four fields are filled,
 * then that the email is well formed, then that the terms box is ticked. It then strips one
 * leading zero from the phone, prefixes the picker's country code and posts the data.
 * setUpFragment must run before setUpAction, because the click handlers use the API client,
 * loading dialog and Gson it creates. A successful reply moves to LoginFragment in the R.id.login
 * container. Skip leaves for MainActivity without registering.
 */
package com.zalteto.ecommerce.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalteto.ecommerce.Activity.MainActivity;
import com.zalteto.ecommerce.Module.ErrorModel;
import com.zalteto.ecommerce.Module.ResultAPIModel;
import com.zalteto.ecommerce.R;
import com.zalteto.ecommerce.Utils.ApiClient;
import com.zalteto.ecommerce.Utils.ApiInterface;
import com.zalteto.ecommerce.Utils.CustomDialogLoading;
import com.zalteto.ecommerce.Utils.FragmentUtil;
import com.zalteto.ecommerce.Utils.GlobalMethods;
import com.zalteto.ecommerce.databinding.FragmentSignUpBinding;

import java.net.NoRouteToHostException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Set in onAttach. Toasts, navigation and the loading dialog all use it.
     */
    private Activity activity;
    private String mParam1;
    private String mParam2;
    private FragmentSignUpBinding binding;
    private ApiInterface apiService;
    private CustomDialogLoading customDialogLoading;
    /**
     * Created in setUpFragment and used to log the parsed reply as JSON.
     */
    private Gson gson;
    public SignUpFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the arguments Bundle, so they survive fragment recreation.
     */
    public static SignUpFragment newInstance(String param1, String param2) {
        SignUpFragment fragment = new SignUpFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the plain constructor, which leaves
        // both params null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated without attaching; the fragment manager adds the returned root to
        // the container.
        binding = FragmentSignUpBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the objects from setUpFragment must exist before any listener wired in
        // setUpAction can fire.
        setUpFragment();
        setUpAction();
    }

    private void setUpFragment() {
        apiService = ApiClient.getRetrofitInstance().create(ApiInterface.class);
        customDialogLoading = new CustomDialogLoading(activity);
        gson = new Gson();
    }

    private void setUpAction() {
        // Opens LoginFragment in the R.id.login container with a back-stack entry, so pressing
        // back returns here.
        binding.tvLogin.setOnClickListener(view ->
                FragmentUtil.replaceFragmentWithBackStack(activity, new LoginFragment(), R.id.login, ""));

        // Reads all four fields at tap time, so edits made after an earlier failed attempt are
        // picked up.
        binding.btnSignUp.setOnClickListener(view -> {
            String name = binding.edName.getText().toString();
            String password = binding.edPassword.getText().toString();
            String email = binding.edEmail.getText().toString();
            String phone = binding.edMobile.getText().toString();
            // && short-circuits, so isValidEmail runs only when all four fields are non-empty.
            // This also guarantees validatePhone never gets an empty string. A malformed email
            // shows only isValidEmail's own toast.
            if (checkInput(name, password, email, phone) && isValidEmail(email)) {
                // The terms checkbox is checked only after the inputs pass, so phone normalisation
                // and the request happen only when it is ticked.
                if (binding.checkbox.isChecked()) {
                    phone = validatePhone(phone);
                    registerUser(name, email, password, phone);
                } else
                    Toast.makeText(activity, "الرجاء الموافقة على الشروط والسياسة", Toast.LENGTH_SHORT).show();
            } else if (!checkInput(name, password, email, phone))
                Toast.makeText(activity, "الرجاء ملئ الحقول الفارغة", Toast.LENGTH_SHORT).show();
        });

        // Back pops this fragment's entry from the fragment manager.
        binding.imgBack.setOnClickListener(view ->
                getFragmentManager().popBackStack());

        // Skip starts MainActivity and finishes the host activity, so back does not return to
        // sign-up.
        binding.tvSkip.setOnClickListener(view -> {
            startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        });
    }

    /**
     * Removes at most one leading zero. For example, "0912345" becomes "912345", "00912" becomes
     * "0912", and "912" is returned unchanged.
     */
    private String validatePhone(String phone) {
        if (phone.charAt(0) == '0') {
            return phone.substring(1);
        } else
            return phone;
    }

    /**
     * Builds the form map sent to register. lang is fixed to "ar". The phone value is the picker's
     * country code joined directly to the normalised number, with no separator.
     */
    private void registerUser(String name, String email, String password, String phone) {
        Map params = new HashMap<>();
        params.put("name", name);
        params.put("email", email);
        params.put("password", password);
        params.put("lang", "ar");
        params.put("api_data", "YOUR_API_DATA_KEY");
        params.put("phone", binding.ccp.getSelectedCountryCode() + phone);
        Call<ResultAPIModel> call = apiService.register(params);
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel>() {
            @Override
            public void onResponse(Call<ResultAPIModel> call, Response<ResultAPIModel> response) {
                customDialogLoading.dismiss();
                // The body is null on a non-2xx reply. It is read only in the success branch.
                ResultAPIModel apiModel = response.body();
                if (response.isSuccessful()) {
                    // When status is true, the server message is shown and LoginFragment replaces
                    // this screen. When it is false, the message is shown and the user stays here.
                    if (apiModel.status) {
                        Log.d("onResponse: ", gson.toJson(apiModel));
                        Toast.makeText(activity, apiModel.msg, Toast.LENGTH_SHORT).show();
                        FragmentUtil.replaceFragmentWithBackStack(activity, new LoginFragment(), R.id.login, "");
                    } else {
                        Log.d("onResponse: ", gson.toJson(apiModel));
                        Toast.makeText(activity, apiModel.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    try {
                        ErrorModel errorModel;
                        String jsonData;
                        // A non-2xx reply is parsed from the error body as ErrorModel. A missing
                        // body or bad JSON shows the failure toast.
                        jsonData = response.errorBody().string();
                        Log.d("onResponse: ", jsonData);
                        Gson gson = new Gson();
                        errorModel = gson.fromJson(jsonData, new TypeToken<ErrorModel>() {
                        }.getType());
                        Toast.makeText(activity, errorModel.message, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                        GlobalMethods.showFailure(activity);
                    }
                }

            }

            // Called when no HTTP reply arrives. The dialog is dismissed and a generic failure
            // toast is shown for every kind of error.
            @Override
            public void onFailure(Call<ResultAPIModel> call, Throwable t) {
                customDialogLoading.dismiss();
                t.printStackTrace();
                GlobalMethods.showFailure(activity);
                if (t instanceof UnknownHostException) {
                } else if (t instanceof NoRouteToHostException) {

                }

            }
        });
    }

    /**
     * Returns true only when none of the four fields is empty. isEmpty checks length only, so a
     * value made of spaces counts as filled.
     */
    private boolean checkInput(String name, String password, String email, String phone) {
        return !(name.isEmpty() || email.isEmpty() || password.isEmpty() || phone.isEmpty());
    }

    /**
     * Null or empty input fails, and so does text that does not match the platform's email
     * pattern. Failure shows a toast here and returns false.
     */
    public boolean isValidEmail(CharSequence target) {
        if (!TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches()) {
            return true;
        } else {
            Toast.makeText(activity, "يرجى كتابة الإيميل بشكل صحيح", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * Stores the host Activity. A non-Activity context leaves activity unchanged.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }
}
