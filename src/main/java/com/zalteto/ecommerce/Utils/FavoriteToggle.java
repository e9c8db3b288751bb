/*
 * Turns a heart tap into a server call and reports the new state back to the row. toggle checks
 * the session and then either sends 1 at once or, for a current favourite, opens a confirm dialog
 * whose yes button sends 0. send picks the endpoint by that value and shows a loading dialog while
 * the call runs.
 */
package com.zalteto.ecommerce.Utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.zalteto.ecommerce.Module.ResultAPIModel;
import com.zalteto.ecommerce.R;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The heart of a product row, as HomeFragment's rows do it, for the browse screens: guests are told
 * to log in, a product that is not a favourite is added at once, a favourite is removed only after
 * the dialog_warning confirm. The row is changed through onChanged only after the server agrees.
 */
public class FavoriteToggle {

    /**
     * Receives the state the row should now show: 1 after an add, 0 after a removal. It runs on
     * the main thread, since ApiClient posts callbacks there.
     */
    public interface OnChanged {
        void onChanged(int isFavorite);
    }

    /**
     * isFavorite is the row's current state. Only 0 counts as not a favourite, so any other value
     * leads to the removal dialog. A guest gets checkLogin's toast and nothing is sent.
     */
    public static void toggle(Activity activity, String productId, int isFavorite, OnChanged onChanged) {
        if (GlobalMethods.checkLogin(activity)) {
            if (isFavorite == 0) send(activity, productId, 1, onChanged);
            else showWarningDialog(activity, productId, onChanged);
        }
    }

    private static void showWarningDialog(Activity activity, String productId, OnChanged onChanged) {
        View alertCustomDialog = LayoutInflater.from(activity).inflate(R.layout.dialog_warning, null);
        TextView tv_title = alertCustomDialog.findViewById(R.id.tv_title);
        TextView btn_yes = alertCustomDialog.findViewById(R.id.btn_yes);
        TextView btn_no = alertCustomDialog.findViewById(R.id.btn_no);
        tv_title.setText(R.string.are_you_sure_delete);

        AlertDialog myDialog = new AlertDialog.Builder(activity).setView(alertCustomDialog).create();
        // The removal is sent before the dialog closes. The row still changes only when the reply
        // arrives.
        btn_yes.setOnClickListener(view -> {
            send(activity, productId, 0, onChanged);
            myDialog.dismiss();
        });
        btn_no.setOnClickListener(view -> myDialog.dismiss());
        myDialog.setCancelable(true);
        // A transparent window background leaves only the dialog_warning layout's own background
        // visible.
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.show();
    }

    /**
     * addToFavorites when isFavorite is 1, else removeFromFavorites.
     */
    private static void send(Activity activity, String productId, int isFavorite, OnChanged onChanged) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", GlobalMethods.getToken());
        map.put("api_data", "YOUR_API_DATA_KEY");
        map.put("product_id", productId);

        ApiInterface apiService = ApiClient.getRetrofitInstance().create(ApiInterface.class);
        // The new state both chooses the endpoint and is the value later passed to onChanged, so 1
        // adds and 0 removes.
        Call<ResultAPIModel> call = isFavorite == 1 ? apiService.addToFavorites(map) : apiService.removeFromFavorites(map);
        CustomDialogLoading customDialogLoading = new CustomDialogLoading(activity);
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel>() {
            @Override
            public void onResponse(Call<ResultAPIModel> call, Response<ResultAPIModel> response) {
                customDialogLoading.dismiss();
                ResultAPIModel resultAPIModel = response.body();
                // A 2xx reply always shows the server's msg, whatever its status. The row changes
                // only when status is true. Any other code goes to showError, which toasts the
                // error body's message.
                if (response.isSuccessful()) {
                    Toast.makeText(activity, resultAPIModel.msg, Toast.LENGTH_SHORT).show();
                    if (resultAPIModel.status) onChanged.onChanged(isFavorite);
                } else {
                    GlobalMethods.showError(activity, response);
                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel> call, Throwable t) {
                // On a network failure the loading dialog also closes, and onChanged is not
                // called.
                customDialogLoading.dismiss();
                t.printStackTrace();
                GlobalMethods.showFailure(activity);
            }
        });
    }
}
