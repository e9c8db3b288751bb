/*
 * Makes one lookup request when created and decides where to go from the outcome. A true status
 * saves the fresh data and moves on at once. A false status, an HTTP error or a network failure
 * each show their message and then fall back to openCached, which moves on only if an earlier run
 * stored lookup data. openNext either replaces this activity with MainActivity or keeps it open
 * and shows the welcome fragment in its login container.
 */
package com.zalteto.ecommerce.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zalteto.ecommerce.DataBase.Session;
import com.zalteto.ecommerce.DataBase.mSharedPreferences;
import com.zalteto.ecommerce.Fragment.WelcomeFragment;
import com.zalteto.ecommerce.Module.LookUpData;
import com.zalteto.ecommerce.Module.ResultAPIModel;
import com.zalteto.ecommerce.R;
import com.zalteto.ecommerce.Utils.ApiClient;
import com.zalteto.ecommerce.Utils.ApiInterface;
import com.zalteto.ecommerce.Utils.FragmentUtil;
import com.zalteto.ecommerce.Utils.GlobalMethods;
import com.zalteto.ecommerce.databinding.ActivitySplashBinding;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher. It fetches the lookup data and stores it, since the home and payment screens read
 * only that cache, then opens MainActivity for a logged-in user, else the welcome screen in
 * R.id.login. When the fetch fails the message is shown and the app goes on with the lookup data
 * cached before, if there is any; with none it stays here.
 */
public class SplashActivity extends AppCompatActivity {

    private mSharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivitySplashBinding.inflate(getLayoutInflater()).getRoot());
        sharedPreferences = new mSharedPreferences();
        lookUpData();
    }

    private void lookUpData() {
        Map<String, Object> map = new HashMap<>();
        // The request body is a map of the user token plus the api_data field, the same shape as
        // the product details request.
        map.put("token", GlobalMethods.getToken());
        map.put("api_data", "YOUR_API_DATA_KEY");
        ApiInterface apiService = ApiClient.getRetrofitInstance().create(ApiInterface.class);
        apiService.lookUpData(map).enqueue(new Callback<ResultAPIModel<LookUpData>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<LookUpData>> call, Response<ResultAPIModel<LookUpData>> response) {
                ResultAPIModel<LookUpData> resultAPIModel = response.body();
                if (response.isSuccessful()) {
                    // A false status means the server answered but refused; its msg is shown
                    // before the cached fallback.
                    if (resultAPIModel.status) {
                        sharedPreferences.saveLookUpData(SplashActivity.this, resultAPIModel.data);
                        openNext();
                        // The return keeps the success path from also reaching openCached below.
                        return;
                    }
                    Toast.makeText(SplashActivity.this, resultAPIModel.msg, Toast.LENGTH_SHORT).show();
                } else {
                    GlobalMethods.showError(SplashActivity.this, response);
                }
                openCached();
            }

            @Override
            public void onFailure(Call<ResultAPIModel<LookUpData>> call, Throwable t) {
                t.printStackTrace();
                GlobalMethods.showFailure(SplashActivity.this);
                openCached();
            }
        });
    }

    private void openCached() {
        // A null result counts as no cache, and no next screen is opened.
        if (sharedPreferences.getLookUpData(this) != null) openNext();
    }

    private void openNext() {
        if (Session.getInstanse().isLoggedIn()) {
            startActivity(new Intent(this, MainActivity.class));
            // finish removes the splash from the back stack, so Back from MainActivity does not
            // return here; the welcome branch keeps this activity alive because the fragment lives
            // in it.
            finish();
        } else
            FragmentUtil.replaceFragment(this, new WelcomeFragment(), R.id.login);
    }
}
