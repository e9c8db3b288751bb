/*
 * Shows the subcategories of one main category, passed in as a serialized Category. The list comes
 * from categories cached in shared preferences, and a keyword search through the API can replace
 * it. onAttach keeps the Activity and onCreate restores the Category; onViewCreated then builds
 * the views and listeners before filling the list from the cache. subCategoryDataArrayList backs
 * the adapter, and item clicks index into it to open that subcategory's products. onResume
 * re-reads the basket count on every return to this screen.
 */
package com.zalteto.ecommerce.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalteto.ecommerce.Activity.OrderStepsActivity;
import com.zalteto.ecommerce.Adapter.SubCategoryAdapter;
import com.zalteto.ecommerce.DataBase.mSharedPreferences;
import com.zalteto.ecommerce.Module.Category;
import com.zalteto.ecommerce.Module.ErrorModel;
import com.zalteto.ecommerce.Module.HomeModel;
import com.zalteto.ecommerce.Module.ResultAPIModel;
import com.zalteto.ecommerce.Module.SubCategory;
import com.zalteto.ecommerce.R;
import com.zalteto.ecommerce.Utils.ApiClient;
import com.zalteto.ecommerce.Utils.ApiInterface;
import com.zalteto.ecommerce.Utils.CustomDialogLoading;
import com.zalteto.ecommerce.Utils.FragmentUtil;
import com.zalteto.ecommerce.Utils.GlobalMethods;
import com.zalteto.ecommerce.databinding.FragmentCategoriesBinding;

import java.net.NoRouteToHostException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link SubCategoriesFragment#newInstance} factory method to
 * create an instance of source fragment.
 */
public class SubCategoriesFragment extends Fragment implements SubCategoryAdapter.onClick {

    /**
     * ARG_PARAM1 carries the Category from newInstance to onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Restored in onCreate; setUpFragment, onViewCreated and the search all call getMainCategory()
     * on it, so the fragment must be made through newInstance with a Category.
     */
    private Category category;

    private Activity activity;
    private LinearLayoutManager linearLayoutManager;
    private HomeModel homeModel;
    /**
     * Used to log the search results as JSON.
     */
    private Gson gson;
    /**
     * Backing list of subCategoryAdapter; the cache load appends to it and a successful search
     * replaces its contents.
     */
    private ArrayList<SubCategory> subCategoryDataArrayList;
    private mSharedPreferences sharedPreferences;
    private ApiInterface apiService;
    private CustomDialogLoading customDialogLoading;
    private FragmentCategoriesBinding binding;
    private SubCategoryAdapter subCategoryAdapter;

    /**
     * Android needs a public no-argument constructor to recreate the fragment; the arguments
     * Bundle carries the Category across recreation.
     */
    public SubCategoriesFragment() {
        // Required empty public constructor
    }

    /**
     * putSerializable requires Category to be Serializable; it is read back with the same key in
     * onCreate.
     */
    public static SubCategoriesFragment newInstance(Category category) {
        SubCategoriesFragment fragment = new SubCategoriesFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, category);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // If there are no arguments, category stays null.
            category = (Category) getArguments().getSerializable(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentCategoriesBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setUpFragment must run before viewSubCategories, which fills the adapter and list
        // created there.
        setUpFragment();
        setUpAction();

        // The main category's id selects which cached subcategories are shown.
        viewSubCategories(category.getMainCategory().getCategory_id());
    }

    private void setUpFragment() {
        apiService = ApiClient.getRetrofitInstance().create(ApiInterface.class);
        customDialogLoading = new CustomDialogLoading(activity);

        sharedPreferences = new mSharedPreferences();

        gson = new Gson();
        // Read once from shared preferences when the fragment is set up.
        homeModel = sharedPreferences.getHomeObject(activity);

        linearLayoutManager = new LinearLayoutManager(activity);
        subCategoryDataArrayList = new ArrayList<>();
        subCategoryAdapter = new SubCategoryAdapter(activity, subCategoryDataArrayList, this);
        binding.subCategoriesRecycle.setLayoutManager(linearLayoutManager);
        binding.subCategoriesRecycle.setAdapter(subCategoryAdapter);

        // The heading shows the main category's name from the passed Category.
        binding.tvMainCategory.setText(category.getMainCategory().getCategory_name());
    }

    private void setUpAction() {
        // Opens checkout only when stored orders exist; otherwise it shows a toast.
        binding.clChart.setOnClickListener(view -> {
            if (sharedPreferences.getOrders(activity).size() == 0) {
                Toast.makeText(activity, "السلة فارغة", Toast.LENGTH_SHORT).show();
            } else {
                startActivity(new Intent(activity, OrderStepsActivity.class));
            }
        });

        // Replaces the R.id.home content with the main categories screen and adds the change to
        // the back stack.
        binding.imgCategories.setOnClickListener(v1 -> {
            FragmentUtil.replaceFragmentWithBackStack(activity,
                    new MainCategoriesFragment(),
                    R.id.home,
                    "");
        });


        // Only the key-down of Enter runs the search and is consumed; other events return false.
        binding.edSearch.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN &&
                    keyCode == KeyEvent.KEYCODE_ENTER) {
                // perform action on key press
                String keyword = binding.edSearch.getText().toString();
                searchSubCategoryApi(keyword);
                return true;
            }
            return false;
        });

        // getFragmentManager returns null when the fragment is not attached, hence the check
        // before popping.
        binding.imgBack.setOnClickListener(v -> {
            FragmentManager fragmentManager = getFragmentManager();
            if (fragmentManager != null)
                fragmentManager.popBackStack();
        });
    }

    /**
     * Running in onResume updates the count after returning from checkout, where the orders may
     * have changed.
     */
    @Override
    public void onResume() {
        super.onResume();
        // set count result
        binding.tvCount.setText(String.valueOf(sharedPreferences.getOrders(activity).size()));
    }

    /**
     * Scans every cached category and appends the subcategories of each one whose main category id
     * equals id. For a cache of A (id "3", 2 subcategories) and B (id "5", 4 subcategories), an id
     * of "5" adds 4 items. Two entries with the same id would add both of their lists.
     */
    private void viewSubCategories(String id) {
        List<Category> categories = sharedPreferences.getCategories(activity);
        String mainCategoryId;
        for (int i = 0; i < categories.size(); i++) {
            mainCategoryId = categories.get(i).getMainCategory().getCategory_id();
            // id must be non-null. The stored mainCategoryId may be null, because it is only passed
            // as the argument to equals.
            if (id.equals(mainCategoryId)) {
                subCategoryDataArrayList.addAll(categories.get(i).getMainCategory().getSubCategoryList());
            }
        }
        // The adapter is notified once, after the loop has added all matches.
        subCategoryAdapter.notifyDataSetChanged();

        // No match, or matches with no subcategories, leaves the list empty and shows a toast.
        if (subCategoryDataArrayList.size() == 0) {
            Toast.makeText(activity, "لا يوجد تصنيفات", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Searches only within this main category: it sends the keyword, filter "4" and the main
     * category id, and the results replace the cached list.
     */
    private void searchSubCategoryApi(String keyword) {
        HashMap<String, Object> searchRequest = new HashMap<>();
        searchRequest.put("token", GlobalMethods.getToken());
        searchRequest.put("api_data", "YOUR_API_DATA_KEY");
        searchRequest.put("text", keyword);
        searchRequest.put("filter", "4");
        searchRequest.put("category_id", category.getMainCategory().getCategory_id());

        Call<ResultAPIModel<List<SubCategory>>> call = apiService.searchSubCategorysApi(searchRequest);

        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel<List<SubCategory>>>() {
            @Override
            public void onResponse(@NonNull Call<ResultAPIModel<List<SubCategory>>> call, @NonNull Response<ResultAPIModel<List<SubCategory>>> response) {
                customDialogLoading.dismiss();

                ResultAPIModel<List<SubCategory>> apiResponse = response.body();
                if (response.isSuccessful()) {
                    if (apiResponse.status) {

                        Log.e("onResponse: ", gson.toJson(apiResponse.data));

                        // Clear then addAll keeps the adapter's list instance, so 3 results
                        // replace, say, 6 cached items.
                        subCategoryDataArrayList.clear();
                        subCategoryDataArrayList.addAll(apiResponse.data);
                        subCategoryAdapter.notifyDataSetChanged();

                        // The field is cleared only after a successful search, so a failed search
                        // keeps the typed keyword.
                        binding.edSearch.setText("");

                    } else {
                        // With status false the server message is logged and shown, and the list
                        // is left unchanged.
                        Log.d("onResponse: ", apiResponse.msg);
                        Toast.makeText(activity, apiResponse.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A failure to read or parse the error body shows the failure toast.
                    try {
                        String errorJson = response.errorBody().string();
                        Log.d("onResponse: ", errorJson);
                        Gson gson = new Gson();
                        ErrorModel errorModel = gson.fromJson(errorJson, new TypeToken<ErrorModel>() {
                        }.getType());
                        Toast.makeText(activity, errorModel.message, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                        GlobalMethods.showFailure(activity);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResultAPIModel<List<SubCategory>>> call, @NonNull Throwable t) {
                // On a transport failure the dialog closes and the failure message shows; the list
                // stays as it was.
                customDialogLoading.dismiss();
                t.printStackTrace();
                GlobalMethods.showFailure(activity);
                if (t instanceof UnknownHostException) {

                } else if (t instanceof NoRouteToHostException) {

                }
            }
        });
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only an Activity context is kept; it serves as the Context for the dialog, adapter,
        // toasts and intents.
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    @Override
    public void onClickItemSubCategory(int position) {
        // The position indexes subCategoryDataArrayList, which holds either the cached list or the
        // latest search results, whichever is on screen; that subcategory's id opens its products
        // screen on the back stack.
        FragmentUtil.replaceFragmentWithBackStack(activity,
                SubCategoryProductsFragment.newInstance(subCategoryDataArrayList.get(position).getId()),
                R.id.home,
                "");
    }
}
