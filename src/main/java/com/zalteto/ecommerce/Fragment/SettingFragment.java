/*
 * Builds the settings screen: it shows the signed-in user's name and photo, and it routes each
 * settings row to another fragment or action. onAttach stores the host Activity, and every dialog,
 * toast and navigation call depends on it. onViewCreated then runs the setup steps in a fixed
 * order. setUpFragment creates the API client, the loading dialog and the sheet views. Later steps
 * depend on those objects: viewUserData needs the API client and the loading dialog, and
 * preparePaymentMethodDialog needs paymentView. The payment sheet's adapter calls back into
 * onClickItem, which fills the status sheet that preparePaymentStatusDialog looked up.
 */
package com.zalteto.ecommerce.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalteto.ecommerce.Activity.MainActivity;
import com.zalteto.ecommerce.Activity.OrderStepsActivity;
import com.zalteto.ecommerce.Activity.SplashActivity;
import com.zalteto.ecommerce.Adapter.PaymentsCardAdapter;
import com.zalteto.ecommerce.DataBase.Session;
import com.zalteto.ecommerce.DataBase.mSharedPreferences;
import com.zalteto.ecommerce.Module.Customer;
import com.zalteto.ecommerce.Module.ErrorModel;
import com.zalteto.ecommerce.Module.PayCard;
import com.zalteto.ecommerce.Module.ResultAPIModel;
import com.zalteto.ecommerce.R;
import com.zalteto.ecommerce.Utils.ApiClient;
import com.zalteto.ecommerce.Utils.ApiInterface;
import com.zalteto.ecommerce.Utils.CustomDialogLoading;
import com.zalteto.ecommerce.Utils.FragmentUtil;
import com.zalteto.ecommerce.Utils.GlobalMethods;
import com.zalteto.ecommerce.databinding.FragmentSettingBinding;
import com.yariksoffice.lingver.Lingver;

import java.net.NoRouteToHostException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingFragment extends Fragment implements PaymentsCardAdapter.onClick {
    /**
     * Bundle keys that newInstance writes and onCreate reads back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    /**
     * Set in onAttach, and only when the context is an Activity. Every dialog, inflated sheet,
     * toast and navigation call below uses it.
     */
    private Activity activity;
    private FragmentSettingBinding binding;
    /**
     * The first three sheets are built in setUpFragment. language_dialog is built later, in
     * prepareLanguageDialog.
     */
    private BottomSheetDialog contact_dialog, payment_dialog, payment_status_dialog, language_dialog;
    /**
     * Each view is inflated with no parent and then set as the content of its matching sheet. The
     * prepare methods look up child views inside these roots.
     */
    View contactView, paymentView, paymentStatusView, languageView;
    private RecyclerView payments_recycle;
    /**
     * Rows that back the payment-card adapter. A row's index is the position that onClickItem
     * receives.
     */
    private ArrayList<PayCard> payCardArrayList;
    private PaymentsCardAdapter paymentsCardAdapter;
    private Button add_card, btn_track;
    private LinearLayout linear_main, linear_status;
    private TextView tv_status, tv_desc;
    private mSharedPreferences sharedPreferences;
    private List<Customer> customerList;
    private ApiInterface apiService;
    private CustomDialogLoading customDialogLoading;
    public SettingFragment() {
        // Required empty public constructor
    }
    /**
     * Packs both strings into the arguments Bundle, so they survive when the system recreates the
     * fragment.
     */
    public static SettingFragment newInstance(String param1, String param2) {
        SettingFragment fragment = new SettingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is made with the plain constructor instead of
        // newInstance. In that case both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated without attaching, because the fragment manager adds the returned
        // root to the container itself.
        binding = FragmentSettingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.e("onViewCreated", "onViewCreated: ");
        // setUpFragment must run first, because the API client, the loading dialog and paymentView
        // that the later steps use are created there.
        setUpFragment();
        setUpAction();
        viewUserData();
        preparePaymentMethodDialog();
        preparePaymentStatusDialog();
        prepareLanguageDialog();
    }

    private void setUpFragment() {
        apiService = ApiClient.getRetrofitInstance().create(ApiInterface.class);
        // activity is already set at this point, because onAttach runs before onViewCreated in the
        // fragment lifecycle.
        customDialogLoading = new CustomDialogLoading(activity);
        contactView = getLayoutInflater().inflate(R.layout.contact_bottom_sheet, null);
        paymentView = getLayoutInflater().inflate(R.layout.payments_method_sheet, null);
        paymentStatusView = getLayoutInflater().inflate(R.layout.payment_status_sheet, null);
        contact_dialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
        payment_dialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
        payment_status_dialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
        contact_dialog.setContentView(contactView);
        payment_dialog.setContentView(paymentView);
        payment_status_dialog.setContentView(paymentStatusView);
        customerList = new ArrayList<>();
        sharedPreferences = new mSharedPreferences();
        // The cart badge is the size of the stored orders list. It is read once per view creation,
        // so it does not change until the view is rebuilt.
        binding.tvCount.setText(String.valueOf(sharedPreferences.getOrders(activity).size()));
    }
    private void setUpAction() {
        // Each row replaces the content of the R.id.home container and adds it to the back stack,
        // so pressing back returns to this screen.
        binding.tvProfile.setOnClickListener(view -> FragmentUtil.replaceFragmentWithBackStack(activity, new ProfileFragment(), R.id.home, ""));
        binding.tvAddress.setOnClickListener(view -> FragmentUtil.replaceFragmentWithBackStack(activity, new MapForLocationFragment(), R.id.home, ""));
        binding.tvChat.setOnClickListener(view -> FragmentUtil.replaceFragmentWithBackStack(activity, new ChatsFragment(), R.id.home, ""));
        // The back arrow swaps in HomeFragment without a back-stack entry and tells MainActivity
        // to highlight its home tab.
        binding.imgBack.setOnClickListener(view -> {
            FragmentUtil.replaceFragment(activity, new HomeFragment(), R.id.home);
            MainActivity.changeNavFocusForHome();
        });
        // language_dialog is assigned after this listener is set. It exists by the time a click
        // can arrive, because onViewCreated finishes first. Any open contact sheet is closed so
        // the two sheets do not stack.
        binding.tvLanguage.setOnClickListener(view -> {
            if (contact_dialog.isShowing())
                contact_dialog.dismiss();
            language_dialog.show();
        });
        // The same fragment serves both the contact row and the privacy row; they differ only by
        // the index passed, 0 or 1.
        binding.tvContactCenter.setOnClickListener(view -> FragmentUtil.replaceFragmentWithBackStack(activity, AboutAppFragment.newInstance(0), R.id.home, ""));
        binding.tvPrivacy.setOnClickListener(view -> FragmentUtil.replaceFragmentWithBackStack(activity, AboutAppFragment.newInstance(1), R.id.home, ""));
        binding.tvCommonQuestions.setOnClickListener(view -> FragmentUtil.replaceFragmentWithBackStack(activity, new CommonQuestionsFragment(), R.id.home, ""));
        binding.tvFavorite.setOnClickListener(view -> FragmentUtil.replaceFragmentWithBackStack(activity, new FavoriteFragment(), R.id.home, ""));

        // The cart count is read fresh on each tap, unlike the badge. An empty list shows a toast
        // instead of opening the order steps.
        binding.clChart.setOnClickListener(view -> {
            if (sharedPreferences.getOrders(activity).size() == 0) {
                Toast.makeText(activity, "السلة فارغة", Toast.LENGTH_SHORT).show();
            } else {
                startActivity(new Intent(activity, OrderStepsActivity.class));
            }
        });
        // Logging out clears every stored preference and ends the session before the app restarts
        // from the splash screen.
        binding.tvLogout.setOnClickListener(view -> {
            sharedPreferences.deleteAllSharedPreferences(activity);
            Session.getInstanse().logout();
            refreshApp();

        });
        binding.imgCategories.setOnClickListener(view -> {
            FragmentUtil.replaceFragmentWithBackStack(activity, new MainCategoriesFragment(), R.id.home, "");
        });
    }

    /**
     * Finishing the current activity after starting SplashActivity means back cannot return to the
     * old screen. Both logout and language change use this.
     */
    private void refreshApp() {
        startActivity(new Intent(activity, SplashActivity.class));
        activity.finish();
    }
    /**
     * Posts the token and the api_data field, then fills the header from the reply. The loading
     * dialog stays up until onResponse or onFailure dismisses it.
     */
    private void viewUserData() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", GlobalMethods.getToken());
        params.put("api_data", "YOUR_API_DATA_KEY");
        Call<ResultAPIModel<List<Customer>>> call = apiService.viewUserData(params);
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel<List<Customer>>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<List<Customer>>> call, Response<ResultAPIModel<List<Customer>>> response) {
                customDialogLoading.dismiss();
                // The body is null on a non-2xx reply. It is used only inside the isSuccessful
                // branch.
                ResultAPIModel<List<Customer>> apiModel = response.body();
                if (response.isSuccessful()) {
                    if (apiModel.status) {
                        // Only the first customer in the returned list is shown. A null photo
                        // falls back to the default drawable.
                        customerList = apiModel.data;
                        binding.username.setText(customerList.get(0).getFull_name());
                        if (customerList.get(0).getPhoto() == null) {
                            binding.imageProfile.setImageResource(R.drawable.ic_default_profile);
                        } else {
                            // The placeholder is a spinning drawable, started so it animates while
                            // Glide loads the photo URL.
                            CircularProgressDrawable progressDrawable = GlobalMethods.getPlaceHolder(activity);
                            progressDrawable.start();
                            Glide.with(activity).load(customerList.get(0).getPhoto()).placeholder(progressDrawable).into(binding.imageProfile);
                        }
                    } else {
                        // A 2xx reply whose status is false shows the server's own message.
                        Toast.makeText(activity, apiModel.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    try {
                        ErrorModel errorModel;
                        String msg;
                        String jsonData;
                        // On a non-2xx reply the error body is read as text and parsed as
                        // ErrorModel. A failure in reading or parsing shows the failure toast.
                        jsonData = response.errorBody().string();
                        Log.d("onResponse: ", jsonData);
                        Gson gson = new Gson();
                        errorModel = gson.fromJson(jsonData, new TypeToken<ErrorModel>() {
                        }.getType());
                        Toast.makeText(activity, errorModel.message, Toast.LENGTH_SHORT).show();
                        msg = errorModel.message;
                    } catch (Exception e) {
                        e.printStackTrace();
                        GlobalMethods.showFailure(activity);
                    }
                }
            }

            // Called when no HTTP reply arrives at all. Both exception types end with the same
            // generic failure toast.
            @Override
            public void onFailure(Call<ResultAPIModel<List<Customer>>> call, Throwable
                    t) {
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
     * Two empty PayCard objects give the sheet two rows. The adapter calls back into this
     * fragment's onClickItem, so tapping the first row leads to the success state and tapping the
     * second to the failure state. The add-card button closes this sheet before opening
     * AddNewCardFragment.
     */
    private void preparePaymentMethodDialog() {
        add_card = paymentView.findViewById(R.id.btn_add_card);
        linear_main = paymentView.findViewById(R.id.linear_main);
        payments_recycle = paymentView.findViewById(R.id.cards_recycle);
        payCardArrayList = new ArrayList<>();
        payCardArrayList.add(new PayCard());
        payCardArrayList.add(new PayCard());
        paymentsCardAdapter = new PaymentsCardAdapter(activity, payCardArrayList, this);
        payments_recycle.setLayoutManager(new LinearLayoutManager(activity));
        payments_recycle.setAdapter(paymentsCardAdapter);
        add_card.setOnClickListener(view -> {
            payment_dialog.dismiss();
            FragmentUtil.replaceFragmentWithBackStack(activity, new AddNewCardFragment(), R.id.home, "");
        });
    }

    /**
     * Caches the status sheet's views once, so onClickItem can restyle them on every tap without
     * looking them up again.
     */
    private void preparePaymentStatusDialog() {
        tv_status = paymentStatusView.findViewById(R.id.tv_status);
        tv_desc = paymentStatusView.findViewById(R.id.tv_desc);
        btn_track = paymentStatusView.findViewById(R.id.btn_track);
    }
    /**
     * The spinner starts at position 1, and only that position applies a locale: "ar" through
     * Lingver. The app then restarts so resources reload in the new language. Any other position
     * shows a toast and changes nothing.
     */
    private void prepareLanguageDialog() {
        language_dialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
        languageView = getLayoutInflater().inflate(R.layout.language_bottom_sheet, null);
        language_dialog.setContentView(languageView);
        Spinner sp_language = languageView.findViewById(R.id.sp_language);
        Button btnEdit = languageView.findViewById(R.id.btn_edit);
        sp_language.setSelection(1);
        btnEdit.setOnClickListener(view -> {
            if (sp_language.getSelectedItemPosition() == 1) {
                Lingver.getInstance().setLocale(activity, "ar");
                refreshApp();
            } else
                Toast.makeText(activity, "الرجاء اختيار لغة", Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * Keeps the host Activity for later use. A non-Activity context leaves activity unchanged.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    /**
     * Position 0 styles the status sheet as a success: check icon, green text and border, and the
     * tracking label. Any other position styles it as a failure: failed icon, red text and border,
     * fixed retry text and a back label. Either way the status sheet opens and the method sheet
     * closes.
     */
    @Override
    public void onClickItem(int position) {
        if (position == 0) {
            tv_status.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_check, 0, 0);
            tv_status.setTextColor(getResources().getColor(R.color.colorGreen));
            tv_desc.setText(getString(R.string.successful_pay));
            btn_track.setText(getString(R.string.tracking));
            btn_track.setTextColor(getResources().getColor(R.color.colorGreen));
            btn_track.setBackgroundResource(R.drawable.green_border_no_radius);
            payment_status_dialog.show();
            payment_dialog.dismiss();
        } else {
            tv_status.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_failed, 0, 0);
            tv_status.setTextColor(getResources().getColor(R.color.colorRed));
            tv_desc.setText("ارجو استخدام بطاقة أخرى\n" +
                    "او استخدم طريقة أخرى للدفع");
            btn_track.setText("رجوع");
            btn_track.setTextColor(getResources().getColor(R.color.colorRed));
            btn_track.setBackgroundResource(R.drawable.red_border_no_radius);
            payment_status_dialog.show();
            payment_dialog.dismiss();
        }
    }
}
