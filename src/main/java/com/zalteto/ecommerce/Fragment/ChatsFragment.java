/*
 * Loads the user's chat history when the view is created and shows it in a RecyclerView.
 * onViewCreated builds the Retrofit service, a loading dialog and an empty list that it hands to
 * MessageAdapter. It calls viewChats only when GlobalMethods.checkLogin returns true. viewChats
 * sends the token in a parameter map and keeps the dialog up until a callback arrives. On success
 * it replaces the list's contents in place and scrolls to the end.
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
import androidx.fragment.app.Fragment;

import com.zalteto.ecommerce.Adapter.MessageAdapter;
import com.zalteto.ecommerce.Module.Chat;
import com.zalteto.ecommerce.Module.ResultAPIModel;
import com.zalteto.ecommerce.Utils.ApiClient;
import com.zalteto.ecommerce.Utils.ApiInterface;
import com.zalteto.ecommerce.Utils.CustomDialogLoading;
import com.zalteto.ecommerce.Utils.GlobalMethods;
import com.zalteto.ecommerce.databinding.FragmentChatsBinding;
import com.zalteto.ecommerce.Utils.FragmentUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The logged-in user's chat messages from the server, oldest first, drawn by MessageAdapter (the
 * user's own on the right).
 */
public class ChatsFragment extends Fragment {

    private Activity activity;
    private FragmentChatsBinding binding;
    private ApiInterface apiService;
    private CustomDialogLoading customDialogLoading;
    /**
     * Given to MessageAdapter at creation and then only cleared and refilled, never reassigned, so
     * the object the adapter received stays the one that changes.
     */
    private List<Chat> chatList;
    private MessageAdapter messageAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentChatsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new service is built each time the view is created, so every visit sends a fresh
        // request.
        apiService = ApiClient.getRetrofitInstance().create(ApiInterface.class);
        customDialogLoading = new CustomDialogLoading(activity);
        chatList = new ArrayList<>();
        messageAdapter = new MessageAdapter(activity, chatList);
        binding.chatsRecycle.setAdapter(messageAdapter);
        FragmentUtil.setUpToolbar(activity, binding.tool);
        // Without a login no request is sent and the list stays empty.
        if (GlobalMethods.checkLogin(activity)) viewChats();
    }

    private void viewChats() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", GlobalMethods.getToken());
        params.put("api_data", "YOUR_API_DATA_KEY");
        // enqueue runs the call in the background, and Retrofit on Android delivers onResponse or
        // onFailure on the main thread, where the views are touched.
        Call<ResultAPIModel<List<Chat>>> call = apiService.viewChats(params);
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel<List<Chat>>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<List<Chat>>> call, Response<ResultAPIModel<List<Chat>>> response) {
                // Both callbacks dismiss the dialog first, before any branch, so every outcome
                // closes the dialog.
                customDialogLoading.dismiss();
                ResultAPIModel<List<Chat>> apiModel = response.body();
                // A 2xx reply still carries its own status flag. When it is false, the server's
                // msg is shown as a toast instead of the list.
                if (response.isSuccessful()) {
                    if (apiModel.status) {
                        chatList.clear();
                        chatList.addAll(apiModel.data);
                        messageAdapter.notifyDataSetChanged();
                        // The list is oldest first, so the last index is the newest message. With
                        // 12 messages this scrolls to position 11.
                        binding.chatsRecycle.scrollToPosition(chatList.size() - 1);
                    } else {
                        Toast.makeText(activity, apiModel.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A non-2xx reply goes to GlobalMethods.showError with the raw response.
                    GlobalMethods.showError(activity, response);
                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel<List<Chat>>> call, Throwable t) {
                customDialogLoading.dismiss();
                t.printStackTrace();
                GlobalMethods.showFailure(activity);
            }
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
