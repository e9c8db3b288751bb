/*
 * Loads one seller's products into a two-column grid. The vendor id is read from the arguments in
 * onCreate and sent in the viewSellerProducts request. The reply's name fills the header, and its
 * products are copied into the list the adapter draws from. onAttach supplies the Activity that
 * the setup, the network callbacks and the click handlers all use. onViewCreated must build the
 * client, loading dialog and adapter before it starts the request. onResume refreshes the count
 * badge from the saved orders each time the screen shows.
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.zalteto.ecommerce.Activity.SubCategoryProductDetailsActivity;
import com.zalteto.ecommerce.Adapter.SellerProductsAdapter;
import com.zalteto.ecommerce.DataBase.mSharedPreferences;
import com.zalteto.ecommerce.Module.ResultAPIModel;
import com.zalteto.ecommerce.Module.SeenProducts;
import com.zalteto.ecommerce.Module.SellerDetails;
import com.zalteto.ecommerce.R;
import com.zalteto.ecommerce.Utils.ApiClient;
import com.zalteto.ecommerce.Utils.ApiInterface;
import com.zalteto.ecommerce.Utils.CustomDialogLoading;
import com.zalteto.ecommerce.Utils.FavoriteToggle;
import com.zalteto.ecommerce.Utils.FragmentUtil;
import com.zalteto.ecommerce.Utils.GlobalMethods;
import com.zalteto.ecommerce.databinding.FragmentCategoriesBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A seller's page on the subcategories' layout: the seller's name and products from the server. A
 * tap opens the product's details, the heart adds or removes the favourite, and the search box
 * searches products as the home box does.
 */
public class SellerDetailsFragment extends Fragment implements SellerProductsAdapter.onClick {

    /**
     * Bundle key for the vendor id: newInstance writes it and onCreate reads it back, so both must
     * use this same constant.
     */
    private static final String ARG_PARAM1 = "param1";

    /**
     * Stays null when the fragment is created without arguments, and is then put into the request
     * map as null.
     */
    private String vendorId;
    /**
     * Set only in onAttach and only when the context is an Activity; the dialog, adapter, layout
     * manager and Toasts all depend on it.
     */
    private Activity activity;
    private ApiInterface apiService;
    private CustomDialogLoading customDialogLoading;
    private mSharedPreferences sharedPreferences;
    private FragmentCategoriesBinding binding;
    /**
     * The adapter holds this same list object, so it is refilled in place and never replaced; a
     * new list here would leave the grid showing the old one.
     */
    private List<SeenProducts> productList;
    private SellerProductsAdapter sellerProductsAdapter;

    public static SellerDetailsFragment newInstance(String id) {
        SellerDetailsFragment fragment = new SellerDetailsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Read once in onCreate, so the id survives view recreation without being read again
            // in onViewCreated.
            vendorId = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentCategoriesBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: setUpFragment creates apiService, the dialog and the adapter that
        // setUpAction and viewSellerProducts use.
        setUpFragment();
        setUpAction();
        viewSellerProducts();
    }

    private void setUpFragment() {
        apiService = ApiClient.getRetrofitInstance().create(ApiInterface.class);
        customDialogLoading = new CustomDialogLoading(activity);
        sharedPreferences = new mSharedPreferences();

        productList = new ArrayList<>();
        // Passing this registers the fragment as the adapter's click listener, so row and heart
        // taps come back to onClickOfferItem and onClickFavItem.
        sellerProductsAdapter = new SellerProductsAdapter(activity, productList, this, 1, vendorId);
        binding.subCategoriesRecycle.setLayoutManager(new GridLayoutManager(activity, 2));
        binding.subCategoriesRecycle.setAdapter(sellerProductsAdapter);
        // The subcategory title gets a fixed label, while the main-category title receives the
        // seller's name once the reply arrives.
        binding.tvSubCategory.setText(R.string.seller_products);
    }

    private void setUpAction() {
        FragmentUtil.setUpBasket(activity, binding.clChart);
        FragmentUtil.setUpProductSearch(activity, binding.edSearch);

        // Back pops this fragment off the back stack rather than finishing the activity.
        binding.imgBack.setOnClickListener(v -> getFragmentManager().popBackStack());

        // Opens MainCategoriesFragment in the R.id.home container and adds it to the back stack,
        // so Back returns to this seller.
        binding.imgCategories.setOnClickListener(v ->
                FragmentUtil.replaceFragmentWithBackStack(activity, new MainCategoriesFragment(), R.id.home, ""));
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onViewCreated and again whenever the screen comes back, so the badge
        // shows the current number of saved orders, for example 3 after three lines were added on
        // another screen.
        binding.tvCount.setText(String.valueOf(sharedPreferences.getOrders(activity).size()));
    }

    private void viewSellerProducts() {
        // Request body: the user's token, the api_data value and the vendor id under vendor_id.
        Map<String, Object> map = new HashMap<>();
        map.put("token", GlobalMethods.getToken());
        map.put("api_data", "YOUR_API_DATA_KEY");
        map.put("vendor_id", vendorId);

        Call<ResultAPIModel<SellerDetails>> call = apiService.viewSellerProducts(map);
        // The dialog opens before the call is queued, and each callback dismisses it first, so it
        // closes on every outcome.
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel<SellerDetails>>() {
            @Override
            public void onResponse(@NonNull Call<ResultAPIModel<SellerDetails>> call, @NonNull Response<ResultAPIModel<SellerDetails>> response) {
                customDialogLoading.dismiss();
                ResultAPIModel<SellerDetails> apiResponse = response.body();
                // isSuccessful covers only the HTTP code (2xx); the server's own status flag
                // inside the body is checked separately below.
                if (response.isSuccessful()) {
                    if (apiResponse.status) {
                        binding.tvMainCategory.setText(apiResponse.data.getName());
                        // Clearing and refilling keeps the shared list object the adapter reads,
                        // and notifyDataSetChanged then redraws the whole grid.
                        productList.clear();
                        productList.addAll(apiResponse.data.getProducts());
                        sellerProductsAdapter.notifyDataSetChanged();
                    } else {
                        // When status is false, the server's msg is logged and shown as a short
                        // Toast, and the grid keeps its previous contents.
                        Log.d("onResponse: ", apiResponse.msg);
                        Toast.makeText(activity, apiResponse.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Non-2xx replies go to GlobalMethods.showError with the whole response.
                    GlobalMethods.showError(activity, response);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResultAPIModel<SellerDetails>> call, @NonNull Throwable t) {
                // Network or parsing failures end here: the dialog closes, the stack trace is
                // printed and a generic failure message is shown.
                customDialogLoading.dismiss();
                t.printStackTrace();
                GlobalMethods.showFailure(activity);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    @Override
    public void onClickOfferItem(String categoryId, int position) {
        Intent intent = new Intent(activity, SubCategoryProductDetailsActivity.class);
        intent.putExtra("product_id", productList.get(position).getId());
        startActivity(intent);
    }

    @Override
    public void onClickFavItem(SeenProducts seenProducts, int position, String product_id) {
        // The current flag is passed in, and the callback receives the new value from
        // FavoriteToggle.
        FavoriteToggle.toggle(activity, product_id, seenProducts.getIsFavorite(), isFavorite -> {
            // The new flag is written into the list item itself, so the redraw below shows the
            // updated heart.
            seenProducts.setIsFavorite(isFavorite);
            sellerProductsAdapter.notifyDataSetChanged();
        });
    }
}
