/*
 * Renders the shop's home screen from cached home-page data and handles search, navigation to
 * products, categories, sellers and links, and favorite toggling. onViewCreated runs
 * setUpFragment, which binds every adapter to an empty list, then getLookUp, which fills those
 * lists from the copy kept in mSharedPreferences, then setUpAction for the click listeners. Home
 * data is fetched from the server only on a swipe refresh, and a successful reply is written back
 * to the cache before it is rendered. Favorite changes carry a flag from 0 to 3 that picks which
 * list and adapter to update once the server confirms.
 */
package com.zalteto.ecommerce.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalteto.ecommerce.Activity.OrderStepsActivity;
import com.zalteto.ecommerce.Activity.SubCategoryProductDetailsActivity;
import com.zalteto.ecommerce.Adapter.CategoriesAdapter;
import com.zalteto.ecommerce.Adapter.CompaniesAdapter;
import com.zalteto.ecommerce.Adapter.HomeSliderAdapter;
import com.zalteto.ecommerce.Adapter.MainSectionAdapter;
import com.zalteto.ecommerce.Adapter.MostRatedProductsAdapter;
import com.zalteto.ecommerce.Adapter.MostRequestedProductAdapter;
import com.zalteto.ecommerce.Adapter.ProductAdapter;
import com.zalteto.ecommerce.Adapter.SeenProductsAdapter;
import com.zalteto.ecommerce.Adapter.SellerProductsAdapter;
import com.zalteto.ecommerce.DataBase.mSharedPreferences;
import com.zalteto.ecommerce.Module.Banner;
import com.zalteto.ecommerce.Module.Category;
import com.zalteto.ecommerce.Module.CompanyItem;
import com.zalteto.ecommerce.Module.CompanyModel;
import com.zalteto.ecommerce.Module.ErrorModel;
import com.zalteto.ecommerce.Module.HomeModel;
import com.zalteto.ecommerce.Module.HomePageData;
import com.zalteto.ecommerce.Module.LookUpData;
import com.zalteto.ecommerce.Module.ProductHome;
import com.zalteto.ecommerce.Module.ResultAPIModel;
import com.zalteto.ecommerce.Module.SeenProducts;
import com.zalteto.ecommerce.Module.Slider;
import com.zalteto.ecommerce.Module.SummerOffer;
import com.zalteto.ecommerce.R;
import com.zalteto.ecommerce.Utils.ApiClient;
import com.zalteto.ecommerce.Utils.ApiInterface;
import com.zalteto.ecommerce.Utils.CustomDialogLoading;
import com.zalteto.ecommerce.Utils.FragmentUtil;
import com.zalteto.ecommerce.Utils.GlobalMethods;
import com.zalteto.ecommerce.databinding.FragmentHomeBinding;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;

import java.net.NoRouteToHostException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the click listener for every adapter it creates and as the swipe-refresh listener, so
 * each adapter receives this and every tap ends up in one of the callbacks below.
 */
public class HomeFragment extends Fragment  implements ProductAdapter.onClick, CategoriesAdapter.onClick
        , SeenProductsAdapter.onClick, SwipeRefreshLayout.OnRefreshListener, MainSectionAdapter.onClick
        , SellerProductsAdapter.onClick, MostRatedProductsAdapter.onClick, MostRequestedProductAdapter.onClick, CompaniesAdapter.onClick, HomeSliderAdapter.onClick {

    /**
     * Created in onCreateView; every view access in the methods below goes through it.
     */
    private FragmentHomeBinding binding;

    /**
     * Bundle keys that newInstance writes and onCreate reads back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private ApiInterface apiService;
    private CustomDialogLoading customDialogLoading;
    private mSharedPreferences sharedPreferences;

    /**
     * Backing lists are created in setUpFragment and handed to their adapters. setUpHomeObject
     * only clears and refills them, so each adapter keeps seeing the same list instance and a
     * notifyDataSetChanged call is enough to redraw it.
     */
    private List<Category> categoryDataArrayList;
    private ArrayList<Slider> sliderList;
    private List<SummerOffer> summerOffer;
    private CategoriesAdapter categoriesAdapter;
    /**
     * Reassigned in setUpFragment; after setup it refers to the manager of the seen-products row.
     */
    private LinearLayoutManager linearLayoutManager;
    private ProductAdapter productAdapter;
    private HomeSliderAdapter sliderAdapter;
    /**
     * Set by setUpHomeObject to the first entry of each banner list and read when the banner view
     * is tapped; a banner view is hidden when its list is empty.
     */
    private Banner banner1, banner2;
    private SeenProductsAdapter seenProductsAdapter;
    /**
     * Items for the category offers row, the list that favorite flag 1 updates.
     */
    private ArrayList<SeenProducts> categoryOffersArrayList;
    /**
     * Items for the seen-products row, the list that favorite flag 0 updates.
     */
    private ArrayList<ProductHome> seenProductsArrayList;
    private SellerProductsAdapter categoryOffersAdapter;
    /**
     * section1List feeds the most-rated row (flag 2) and section2List the most-requested row (flag
     * 3).
     */
    private List<ProductHome> section1List, section2List;
    private SeenProductsAdapter mainSectionAdapter1;
    private SeenProductsAdapter mainSectionAdapter2;

    //companies section
    private List<CompanyItem> lastCompaniesList;
    /**
     * Company rows are filled only when the home view type is "2".
     */
    private CompaniesAdapter lastCompaniesAdapter;
    private List<CompanyItem> bestSellerCompanyList;
    private CompaniesAdapter bestSellerCompaniesAdapter;

    /**
     * Host activity captured in onAttach and used as the context for adapters, dialogs, toasts,
     * preferences and navigation.
     */
    private Activity activity;
    private String token;

    /**
     * Holds the dialog most recently built by showWarningDialog so its button lambdas can dismiss
     * it.
     */
    private AlertDialog myDialog;

    private Gson gson;
    MostRequestedProductAdapter mostRequestedAdapter;
    MostRatedProductsAdapter mostRatedAdapter;

    public HomeFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the argument bundle, so they are restored with the fragment instead
     * of being passed through a constructor.
     */
    public static HomeFragment newInstance(String param1, String param2) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment was made with the bare constructor; both params
        // then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        binding =FragmentHomeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setUpFragment must run before getLookUp: setUpHomeObject calls clear() on the lists that
        // setUpFragment creates and draws through the adapters it attaches.
        setUpFragment();
        getLookUp();
        setUpAction();
    }

    /**
     * Creates the API service, loading dialog and preferences helper and wires each RecyclerView
     * to its adapter and an empty backing list; nothing is fetched or drawn with data here.
     */
    private void setUpFragment() {
        apiService = ApiClient.getRetrofitInstance().create(ApiInterface.class);
        // Relies on activity having been set by onAttach, which the fragment lifecycle runs before
        // onViewCreated.
        customDialogLoading = new CustomDialogLoading(activity);
        sharedPreferences=new mSharedPreferences();
        sliderList = new ArrayList<>();
        summerOffer = new ArrayList<>();
        categoryDataArrayList = new ArrayList<>();
        categoriesAdapter = new CategoriesAdapter(activity, categoryDataArrayList, this);
        linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        binding.categoriesRecycle.setLayoutManager(linearLayoutManager);
        binding.categoriesRecycle.setAdapter(categoriesAdapter);
        // Makes the category row settle with one item snapped to the centre after a fling.
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(binding.categoriesRecycle);

        // A swipe calls this fragment's onRefresh, which starts the home-page request.
        binding.swipeToRefresh.setOnRefreshListener(this);
        binding.swipeToRefresh.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_green_dark, android.R.color.holo_orange_dark, android.R.color.holo_blue_dark);

        seenProductsArrayList = new ArrayList<>();
        seenProductsAdapter = new SeenProductsAdapter(activity, seenProductsArrayList, this);
        linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        binding.seenProductsRecycle.setLayoutManager(linearLayoutManager);
        binding.seenProductsRecycle.setAdapter(seenProductsAdapter);

        categoryOffersArrayList = new ArrayList<>();
        categoryOffersAdapter = new SellerProductsAdapter(activity, categoryOffersArrayList, this, 0, "");
        binding.categoryOfferRecycle.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        binding.categoryOfferRecycle.setAdapter(categoryOffersAdapter);

        section1List = new ArrayList<>();
        section2List = new ArrayList<>();
        mostRatedAdapter = new MostRatedProductsAdapter(activity, section1List, this);
        binding.mainSection1Recycle.setAdapter(mostRatedAdapter);
        binding.mainSection1Recycle.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));

        mostRequestedAdapter = new MostRequestedProductAdapter(activity, section2List, this);
        binding.mainSection2Recycle.setAdapter(mostRequestedAdapter);
        binding.mainSection2Recycle.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));


        //companies section

        lastCompaniesList=new ArrayList<>();
        lastCompaniesAdapter=new CompaniesAdapter(activity,lastCompaniesList,this);
        binding.lastCompaniesRecycle.setAdapter(lastCompaniesAdapter);
        binding.lastCompaniesRecycle.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));


        bestSellerCompanyList=new ArrayList<>();
        bestSellerCompaniesAdapter=new CompaniesAdapter(activity,bestSellerCompanyList,this);
        binding.bestSellerRecycle.setAdapter(bestSellerCompaniesAdapter);
        binding.bestSellerRecycle.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));


        // Kept as a field; the error branches below build their own local Gson instance.
        gson=new Gson();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recounts the stored orders on every resume, so the badge is current after returning from
        // OrderStepsActivity or any other screen that changes the stored orders.
        binding.tvCount.setText(String.valueOf(sharedPreferences.getOrders(activity).size()));
    }

    /**
     * Installs the listeners. The banner handlers read banner1 and banner2 at tap time, so they
     * follow the latest setUpHomeObject call rather than the state when the listener was set.
     */
    private void setUpAction() {
        binding.clChart.setOnClickListener(view -> {
            // With no stored orders a short toast is shown and OrderStepsActivity is not opened.
            if (sharedPreferences.getOrders(activity).size()==0){
                Toast.makeText(activity,"السلة فارغة",Toast.LENGTH_SHORT).show();
            }
            else startActivity(new Intent(activity,OrderStepsActivity.class));
        });
        // Only ENTER on key down opens results; returning true consumes it, while false lets the
        // field handle every other key and action. Example: typing "shoe" then ENTER pushes a
        // results fragment for "shoe" and empties the field.
        binding.edSearch.setOnKeyListener((view, keyCode, keyEvent) -> {
            switch(keyEvent.getAction()) {
                case KeyEvent.ACTION_DOWN:
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        FragmentUtil.replaceFragmentWithBackStack(activity, HomeSerachResultsFragment.newInstance(binding.edSearch.getText().toString()), R.id.home,"");
                        binding.edSearch.setText("");
                        return true;
                    }
            }
            return false;
        });

        // Routes by the banner's type: "product" opens the details activity with type_val as
        // product_id, "link" opens type_val as a URI with ACTION_VIEW, "category" and "company"
        // push a fragment built from type_val; any other type does nothing.
        binding.banner1.setOnClickListener(view -> {
            switch (banner1.getType()) {
                case "product":
                    Intent intent = new Intent(activity, SubCategoryProductDetailsActivity.class);
                    intent.putExtra("product_id", banner1.getType_val());
                    startActivity(intent);
                    break;
                case "link":
                    Uri uri = Uri.parse(banner1.getType_val());
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    break;
                case "category":
                    FragmentUtil.replaceFragmentWithBackStack(activity, SubCategoryProductsFragment.newInstance(banner1.getType_val()), R.id.home, "");
                    break;
                case "company":
                    FragmentUtil.replaceFragmentWithBackStack(activity, SellerDetailsFragment.newInstance(banner1.getType_val()),R.id.home,"");
                    break;
            }

        });
        // Same routing as banner1, applied to banner2.
        binding.banner2.setOnClickListener(view -> {
            switch (banner2.getType()) {
                case "product":
                    Intent intent = new Intent(activity, SubCategoryProductDetailsActivity.class);
                    intent.putExtra("product_id", banner2.getType_val());
                    startActivity(intent);
                    break;
                case "link":
                    Uri uri = Uri.parse(banner2.getType_val());
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    break;
                case "category":
                    FragmentUtil.replaceFragmentWithBackStack(activity, SubCategoryProductsFragment.newInstance(banner2.getType_val()), R.id.home, "");
                    break;
                case "company":
                    FragmentUtil.replaceFragmentWithBackStack(activity, SellerDetailsFragment.newInstance(banner2.getType_val()),R.id.home,"");
                    break;
            }

        });

        // The shop and category icons push their listing fragments into the R.id.home container
        // with a back-stack entry, so back returns here.
        binding.imgShop.setOnClickListener(view -> {

            FragmentUtil.replaceFragmentWithBackStack(activity, new StoresFragment(),R.id.home,"");
        });

        binding.imgCategories.setOnClickListener(view -> {
            FragmentUtil.replaceFragmentWithBackStack(activity, new MainCategoriesFragment(),R.id.home,"");
        });

    }

    /**
     * Draws from the cached LookUpData only; the screen shows whatever was last saved there,
     * including the result of the last successful refresh.
     */
    private void getLookUp(){
        LookUpData lookUpData=sharedPreferences.getLookUpData(activity);
        HomePageData homePageData=lookUpData.getHomePageLookUp().getHomePageData();
        setUpHomeObject(homePageData);
    }

    /**
     * A new adapter is built on every call, so the slider always shows the list passed in, which
     * is sliderList.
     */
    private void addSlides(ArrayList<Slider> slider) {
        Log.e("addSlides: ", "" + slider.size());
        sliderAdapter = new HomeSliderAdapter(activity, slider,this);

        binding.imageSlider.setSliderAdapter(sliderAdapter);
        binding.imageSlider.startAutoCycle();
        binding.imageSlider.setIndicatorAnimation(IndicatorAnimationType.WORM); //set indicator animation
        binding.imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);

    }

    private void viewHomePageData() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", GlobalMethods.getToken());
        map.put("api_data", "YOUR_API_DATA_KEY");
        // The call is enqueued asynchronously; Retrofit delivers the callbacks on the Android main
        // thread, which is why they touch views directly.
        Call<ResultAPIModel<HomePageData>> call = apiService.homePage(map);
        call.enqueue(new Callback<ResultAPIModel<HomePageData>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<HomePageData>> call, Response<ResultAPIModel<HomePageData>> response) {
                // Stops the refresh spinner before looking at the result, so it ends on success,
                // on a server error and, through onFailure, on a failed request.
                binding.swipeToRefresh.setRefreshing(false);
                ResultAPIModel resultAPIModel = response.body();

                // A 2xx reply can still carry status false; the server's msg is then shown and
                // nothing is cached or redrawn.
                if (response.isSuccessful()) {
                    if (resultAPIModel.status) {
                        // Writes the new data into the cached LookUpData before drawing, so the
                        // next getLookUp starts from this refresh.
                        LookUpData lookUpData=sharedPreferences.getLookUpData(activity);
                        lookUpData.getHomePageLookUp().setHomePageData((HomePageData) resultAPIModel.data);
                        sharedPreferences.saveLookUpData(activity,lookUpData);
                        setUpHomeObject((HomePageData) resultAPIModel.data);
                    } else {
                        Log.d("onResponse: ", resultAPIModel.msg);
                        Toast.makeText(activity, resultAPIModel.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // The error body is parsed as an ErrorModel for its message. A read or parse
                    // exception shows the failure toast instead.
                    try {
                        String error = response.errorBody().string();
                        Log.d("onResponse: ", error);
                        Gson gson = new Gson();
                        ErrorModel obj = gson.fromJson(error, new TypeToken<ErrorModel>() {
                        }.getType());
                        Toast.makeText(activity, obj.message, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                        GlobalMethods.showFailure(activity);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel<HomePageData>> call, Throwable t) {
                // Runs when no HTTP response was obtained or it could not be processed; a generic
                // failure message is shown.
                binding.swipeToRefresh.setRefreshing(false);
                t.printStackTrace();
                GlobalMethods.showFailure(activity);
                if (t instanceof UnknownHostException) {
                } else if (t instanceof NoRouteToHostException) {
                }
            }
        });
    }

    /**
     * Sends product_id to the add endpoint behind the loading dialog. On status true it sets
     * isFavorite to 1 on the item at position in the list chosen by flag and redraws that row.
     * Example: flag 2, position 4 marks section1List.get(4) and refreshes the most-rated adapter.
     */
    private void addToFavorites(String productId, String type,int position, int flag) {
        Log.e("addToFavorites: ", productId +" "+type);
        Map<String, Object> map = new HashMap<>();
        map.put("token", GlobalMethods.getToken());
        map.put("api_data", "YOUR_API_DATA_KEY");
        map.put("product_id", productId);

        Call<ResultAPIModel> call = apiService.addToFavorites(map);
        // Shown before the call is enqueued and dismissed first in both callbacks, so every
        // outcome closes it.
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel>() {
            @Override
            public void onResponse(Call<ResultAPIModel> call, Response<ResultAPIModel> response) {
                customDialogLoading.dismiss();
                ResultAPIModel resultAPIModel = response.body();

                if (response.isSuccessful()) {
                    if (resultAPIModel.status) {
                        Toast.makeText(activity, resultAPIModel.msg, Toast.LENGTH_SHORT).show();


                        // Flag mapping: 0 is seen products, 1 category offers, 2 most rated and 3
                        // most requested; any other value changes no list, though the success
                        // toast still shows.
                        switch (flag){
                            case 0:
                                seenProductsArrayList.get(position).setIsFavorite(1);
                                seenProductsAdapter.notifyDataSetChanged();
                                break;
                            case 1:
                                categoryOffersArrayList.get(position).setIsFavorite(1);
                                categoryOffersAdapter.notifyDataSetChanged();
                                break;
                            case 2:
                                section1List.get(position).setIsFavorite(1);
                                mostRatedAdapter.notifyDataSetChanged();
                                break;
                            case 3:
                                section2List.get(position).setIsFavorite(1);
                                mostRequestedAdapter.notifyDataSetChanged();
                                break;
                        }
                    } else {
                        Log.d("onResponse: ", resultAPIModel.msg);
                        Toast.makeText(activity, resultAPIModel.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Same error-body handling as viewHomePageData: the ErrorModel message, or the
                    // failure message if reading or parsing throws.
                    try {
                        String error = response.errorBody().string();
                        Log.d("onResponse: ", error);
                        Gson gson = new Gson();
                        ErrorModel obj = gson.fromJson(error, new TypeToken<ErrorModel>() {
                        }.getType());
                        Toast.makeText(activity, obj.message, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                        GlobalMethods.showFailure(activity);
                    }
                }
            }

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
     * Mirror of addToFavorites against the remove endpoint: on status true it sets isFavorite to 0
     * on the item picked by flag and position. In this class it is reached only through the Yes
     * button of showWarningDialog.
     */
    private void removeFromFavorites(String productId, String type,int position,int flag) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", GlobalMethods.getToken());
        map.put("api_data", "YOUR_API_DATA_KEY");
        map.put("product_id", productId);

        Call<ResultAPIModel> call = apiService.removeFromFavorites(map);
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel>() {
            @Override
            public void onResponse(Call<ResultAPIModel> call, Response<ResultAPIModel> response) {
                customDialogLoading.dismiss();
                ResultAPIModel resultAPIModel = response.body();

                if (response.isSuccessful()) {
                    if (resultAPIModel.status) {
                        Toast.makeText(activity, resultAPIModel.msg, Toast.LENGTH_SHORT).show();
                        // Uses the same flag-to-list mapping as addToFavorites.
                        switch (flag) {
                            case 0:
                                seenProductsArrayList.get(position).setIsFavorite(0);
                                seenProductsAdapter.notifyDataSetChanged();
                                break;
                            case 1:
                                categoryOffersArrayList.get(position).setIsFavorite(0);
                                categoryOffersAdapter.notifyDataSetChanged();
                                break;
                            case 2:
                                section1List.get(position).setIsFavorite(0);
                                mostRatedAdapter.notifyDataSetChanged();
                                break;
                            case 3:
                                section2List.get(position).setIsFavorite(0);
                                mostRequestedAdapter.notifyDataSetChanged();
                                break;
                        }
                    } else {
                        Log.d("onResponse: ", resultAPIModel.msg);
                        Toast.makeText(activity, resultAPIModel.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    try {
                        String error = response.errorBody().string();
                        Log.d("onResponse: ", error);
                        Gson gson = new Gson();
                        ErrorModel obj = gson.fromJson(error, new TypeToken<ErrorModel>() {
                        }.getType());
                        Toast.makeText(activity, obj.message, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                        GlobalMethods.showFailure(activity);
                    }
                }
            }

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
     * Builds a confirmation dialog from R.layout.dialog_warning with the given title. Yes starts
     * the removal for the product, position and flag passed in; both buttons dismiss it. Each call
     * replaces myDialog with the new dialog.
     */
    public void showWarningDialog(String title,String productId,String type,int position, int flag ) {
        //Create the Dialog here
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View alertCustomDialog = inflater.inflate(R.layout.dialog_warning, null);

        //Initialize the widget of the layout
        TextView tv_title = alertCustomDialog.findViewById(R.id.tv_title);
        TextView btn_yes =  alertCustomDialog.findViewById(R.id.btn_yes);
        TextView btn_no =  alertCustomDialog.findViewById(R.id.btn_no);

        tv_title.setText(title);

        btn_yes.setOnClickListener(view -> {
            removeFromFavorites(productId, type,position,flag);
            // The removal request is already enqueued when the dialog closes; its result arrives
            // later through the callbacks.
            myDialog.dismiss();
        });
        btn_no.setOnClickListener(view -> { myDialog.dismiss(); });


        //Add the dialog builder view here

        builder.setView(alertCustomDialog);

        myDialog = builder.create();
        //Setting some properties of the dialog
        myDialog.setCancelable(true);
        // A transparent window background leaves only the custom layout's own drawing visible.
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.show();

    }

    /**
     * Clears every backing list, then refills them by getHomeView(): "1" lays out product sections
     * and "2" company sections. Clearing first makes a refresh replace the rows instead of
     * appending to them. For any other view value the lists end empty and section visibility stays
     * as it was.
     */
    private void setUpHomeObject(HomePageData homePageData){
        sliderList.clear();
        categoryDataArrayList.clear();
        seenProductsArrayList.clear();
        categoryOffersArrayList.clear();
        section1List.clear();
        section2List.clear();
        lastCompaniesList.clear();
        bestSellerCompanyList.clear();

        switch (homePageData.getHomeView()){
            case "1":
                // Only the first HomeModel is used, and each section below likewise reads element
                // 0 of its own list, giving one titled group per section.
                HomeModel homeModel= homePageData.getForProductList().get(0);
                // Visibility is set on each render so sections from the other view type don't stay
                // visible after a refresh switches between "1" and "2".
                binding.lastCompaniesSection.setVisibility(View.GONE);
                binding.bestSellerCompaniesSection.setVisibility(View.GONE);
                binding.seenProductSection.setVisibility(View.VISIBLE);
                binding.mainSection1.setVisibility(View.VISIBLE);
                binding.mainSection2.setVisibility(View.VISIBLE);
                sliderList.addAll(homeModel.getSliderList());
                addSlides(sliderList);
                categoryDataArrayList.addAll(homeModel.getMainCategoryList());
                categoriesAdapter.notifyDataSetChanged();

                // An empty list hides the section, and seenProductsArrayList stays empty from the
                // clear above.
                if (homeModel.getProductHomeList().size()==0)binding.seenProductSection.setVisibility(View.GONE);
                else{
                    binding.tvSeenProducts.setText(homeModel.getProductHomeList().get(0).getTitle());
                    seenProductsArrayList.addAll(homeModel.getProductHomeList().get(0).getSeenProductsList());
                    seenProductsAdapter.notifyDataSetChanged();
                }

                // The offers section is made visible again on each non-empty render because an
                // earlier empty render may have hidden it.
                if (homeModel.getOffers_section().get(0).getSeenProductsList().size()==0)binding.mainOfferSection.setVisibility(View.GONE);
                else{
                    binding.mainOfferSection.setVisibility(View.VISIBLE);
                    binding.tvOffers.setText(homeModel.getOffers_section().get(0).getTitle());
                    categoryOffersArrayList.addAll(homeModel.getOffers_section().get(0).getSeenProductsList());
                    categoryOffersAdapter.notifyDataSetChanged();
                }


                if (homeModel.getMainSection1Object().get(0).getSeenProductsList().size()==0)binding.mainSection1.setVisibility(View.GONE);
                else{
                    binding.tvMainSection1.setText(homeModel.getMainSection1Object().get(0).getTitle());
                    section1List.addAll(homeModel.getMainSection1Object().get(0).getSeenProductsList());
                    mostRatedAdapter.notifyDataSetChanged();
                }
                if (homeModel.getMainSection2Object().get(0).getSeenProductsList().size()==0)binding.mainSection2.setVisibility(View.GONE);
                else{
                    binding.tvMainSection2.setText(homeModel.getMainSection2Object().get(0).getTitle());
                    section2List.addAll(homeModel.getMainSection2Object().get(0).getSeenProductsList());
                    mostRequestedAdapter.notifyDataSetChanged();
                }
                // Example: an empty banner1 list hides the view and leaves the banner1 field
                // holding its previous value; a GONE view receives no taps, so that value is not
                // read.
                if (homeModel.getBanner1List().size()==0)binding.banner1.setVisibility(View.GONE);
                else {
                    binding.banner1.setVisibility(View.VISIBLE);
                    banner1=homeModel.getBanner1List().get(0);
                    // Glide.with(activity) ties the image load to the host activity's lifecycle.
                    Glide.with(activity).load(homeModel.getBanner1List().get(0).getPhoto()).into(binding.banner1);
                }

                if (homeModel.getBanner2List().size()==0)binding.banner2.setVisibility(View.GONE);
                else {
                    binding.banner2.setVisibility(View.VISIBLE);
                    banner2=homeModel.getBanner2List().get(0);
                    Glide.with(activity).load(homeModel.getBanner2List().get(0).getPhoto()).into(binding.banner2);
                }

                // Stores the category list in preferences on every render, whether the data came
                // from the cache or from a refresh.
                sharedPreferences.saveCategories(activity,homeModel.getMainCategoryList());
                break;
            case "2":
                // Company layout: product rows are hidden and the two company rows are filled from
                // element 0 of their section lists; slider, categories, offers and banners follow
                // the same rules as view "1".
                CompanyModel companyModel= homePageData.getForCompanyList().get(0);
                binding.seenProductSection.setVisibility(View.GONE);
                binding.mainSection1.setVisibility(View.GONE);
                binding.mainSection2.setVisibility(View.GONE);
                binding.lastCompaniesSection.setVisibility(View.VISIBLE);
                binding.bestSellerCompaniesSection.setVisibility(View.VISIBLE);

                //last companies
                if (companyModel.getMainSection1Object().get(0).getCompanyItemList().size()==0)
                    binding.lastCompaniesSection.setVisibility(View.GONE);
                else {
                    binding.tvLastCompanies.setText(companyModel.getMainSection1Object().get(0).getTitle());
                    lastCompaniesList.addAll(companyModel.getMainSection1Object().get(0).getCompanyItemList());
                    lastCompaniesAdapter.notifyDataSetChanged();
                }

                //best seller companies
                if (companyModel.getMainSection2Object().get(0).getCompanyItemList().size()==0)
                    binding.bestSellerCompaniesSection.setVisibility(View.GONE);
                else {
                    binding.tvBestSellerCompanies.setText(companyModel.getMainSection2Object().get(0).getTitle());
                    bestSellerCompanyList.addAll(companyModel.getMainSection2Object().get(0).getCompanyItemList());
                    bestSellerCompaniesAdapter.notifyDataSetChanged();
                }

                sliderList.addAll(companyModel.getSliderList());
                addSlides(sliderList);
                categoryDataArrayList.addAll(companyModel.getMainCategoryList());
                categoriesAdapter.notifyDataSetChanged();

                if (companyModel.getOffers_section().get(0).getSeenProductsList().size()==0)binding.mainOfferSection.setVisibility(View.GONE);
                else{
                    binding.mainOfferSection.setVisibility(View.VISIBLE);
                    binding.tvOffers.setText(companyModel.getOffers_section().get(0).getTitle());
                    categoryOffersArrayList.addAll(companyModel.getOffers_section().get(0).getSeenProductsList());
                    categoryOffersAdapter.notifyDataSetChanged();
                }



                if (companyModel.getBanner1List().size()==0)binding.banner1.setVisibility(View.GONE);
                else {
                    binding.banner1.setVisibility(View.VISIBLE);
                    banner1=companyModel.getBanner1List().get(0);
                    Glide.with(activity).load(companyModel.getBanner1List().get(0).getPhoto()).into(binding.banner1);
                }

                if (companyModel.getBanner2List().size()==0)binding.banner2.setVisibility(View.GONE);
                else {
                    binding.banner2.setVisibility(View.VISIBLE);
                    banner2=companyModel.getBanner2List().get(0);
                    Glide.with(activity).load(companyModel.getBanner2List().get(0).getPhoto()).into(binding.banner2);
                }
                sharedPreferences.saveCategories(activity,companyModel.getMainCategoryList());
                break;
        }
    }

    /**
     * True when at least one of the two strings is non-empty: ("", "abc") gives true and ("", "")
     * gives false. Both arguments must be non-null, since isEmpty() is called on each.
     */
    private boolean checkInput(String token, String deviceToken) {
        return !token.isEmpty() || !deviceToken.isEmpty();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Keeps the host only when the context is an Activity; otherwise activity stays null.
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }

    }

    /**
     * Slider tap, routed by the slide's type. position indexes sliderList, the same list
     * handed to the slider adapter.
     */
    @Override
    public void onClickItem(int position) {
        Slider slider = sliderList.get(position);
        switch (slider.getType()) {
            case "product":
                Log.e("onClickItem: ", slider.getType_val());
                Intent intent = new Intent(activity, SubCategoryProductDetailsActivity.class);
                // For "product" the slide's id is sent as product_id, while the other cases use
                // type_val.
                intent.putExtra("product_id", slider.getId());
                startActivity(intent);
                break;
            case "link":
                Uri uri = Uri.parse(slider.getType_val());
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
            case "category":
                FragmentUtil.replaceFragmentWithBackStack(activity, SubCategoryProductsFragment.newInstance(slider.getType_val()), R.id.home, "");
                break;
            case "company":
                FragmentUtil.replaceFragmentWithBackStack(activity, SellerDetailsFragment.newInstance(slider.getType_val()),R.id.home,"");
                break;
        }


    }

    @Override
    public void onClickItemCategory(int position) {
        // position indexes categoryDataArrayList, the list behind categoriesAdapter, and the whole
        // Category object is handed to the next fragment.
        Category category = categoryDataArrayList.get(position);
        FragmentUtil.replaceFragmentWithBackStack(activity, SubCategoriesFragment.newInstance(category),R.id.home,"");

    }


    @Override
    public void onClickProductItem(String id) {
        // Opens product details with the id the adapter supplied.
        Intent intent = new Intent(activity, SubCategoryProductDetailsActivity.class);
        intent.putExtra("product_id", id);
        Log.e("onClickProductItem: ",id);
        startActivity(intent);
    }

    @Override
    public void onClickFavoriteItem(ProductHome productHome,int position) {
        // Favorite toggle for the seen-products row (flag 0) that does nothing unless
        // GlobalMethods.checkLogin passes. An item not yet favorited is added at once; a favorited
        // one asks for confirmation before removal.
        if (GlobalMethods.checkLogin(activity)){
            if (productHome.getIsFavorite()==0)addToFavorites(productHome.getId(),productHome.getType(),position,0);
            else showWarningDialog(getString(R.string.are_you_sure_delete),productHome.getId(),productHome.getType(),position,0);
        }  }

    @Override
    public void onRefresh() {
        // Swipe-refresh entry point; the spinner is stopped inside the request callbacks.
        viewHomePageData();
    }

    @Override
    public void onClickItemSection(String categoryId) {
        // Section taps push the product list for the given category id.
        FragmentUtil.replaceFragmentWithBackStack(activity, SubCategoryProductsFragment.newInstance(categoryId), R.id.home, "");
    }

    @Override
    public void onClickOfferItem(String categoryId, int position) {
        // Looks the item up by position in categoryOffersArrayList and opens its details.
        SeenProducts seenProducts=categoryOffersArrayList.get(position);
        Intent intent = new Intent(activity, SubCategoryProductDetailsActivity.class);
        intent.putExtra("product_id", seenProducts.getId());
        startActivity(intent);
    }

    @Override
    public void onClickFavItem(SeenProducts seenProducts, int position,String product_id) {
        if (GlobalMethods.checkLogin(activity)) {
            // Reads the item from categoryOffersArrayList at position rather than from the
            // seenProducts argument, then toggles with flag 1 after the login check.
            SeenProducts seenProducts2=categoryOffersArrayList.get(position);
            if (seenProducts2.getIsFavorite()==0)addToFavorites(seenProducts2.getId(), seenProducts2.getType(),position,1);
            else showWarningDialog(getString(R.string.are_you_sure_delete), seenProducts2.getId(), seenProducts2.getType(),position,1);
        }    }

    @Override
    public void onClickMostRatedProductItem(String id) {
        Intent intent = new Intent(activity, SubCategoryProductDetailsActivity.class);
        intent.putExtra("product_id", id);
        Log.e("onClickProductItem: ",id);
        startActivity(intent);

    }

    @Override
    public void onClickMostRatedFavoriteItem(ProductHome productHome, int position) {
        if (GlobalMethods.checkLogin(activity)){
            // Same toggle as onClickFavoriteItem, for the most-rated row with flag 2.
            if (productHome.getIsFavorite()==0)addToFavorites(productHome.getId(),productHome.getType(),position,2);
            else showWarningDialog(getString(R.string.are_you_sure_delete),productHome.getId(),productHome.getType(),position,2);
        }
    }

    @Override
    public void onClickMostRequestedProductItem(String id) {
        Intent intent = new Intent(activity, SubCategoryProductDetailsActivity.class);
        intent.putExtra("product_id", id);
        Log.e("onClickProductItem: ",id);
        startActivity(intent);

    }

    @Override
    public void onClickMostRequestedFavoriteItem(ProductHome productHome, int position) {
        if (GlobalMethods.checkLogin(activity)){
            // Same toggle for the most-requested row with flag 3.
            if (productHome.getIsFavorite()==0)addToFavorites(productHome.getId(),productHome.getType(),position,3);
            else showWarningDialog(getString(R.string.are_you_sure_delete),productHome.getId(),productHome.getType(),position,3);
        }
    }

    @Override
    public void onClickCompanyItem(String id) {
        // Company taps push the seller details fragment for that id.
        FragmentUtil.replaceFragmentWithBackStack(activity, SellerDetailsFragment.newInstance(id),R.id.home,"");
    }

    /**
     * Same routing as onClickItem, and it also indexes sliderList.
     */
    @Override
    public void onClickSlide(int position) {
        Slider slider = sliderList.get(position);
        switch (slider.getType()) {
            case "product":
                Log.e("onClickItem: ", slider.getType_val());
                Intent intent = new Intent(activity, SubCategoryProductDetailsActivity.class);
                // As in onClickItem, "product" sends the slide's id while the other cases use
                // type_val.
                intent.putExtra("product_id", slider.getId());
                startActivity(intent);
                break;
            case "link":
                Uri uri = Uri.parse(slider.getType_val());
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
            case "category":
                FragmentUtil.replaceFragmentWithBackStack(activity, SubCategoryProductsFragment.newInstance(slider.getType_val()), R.id.home, "");
                break;
            case "company":
                FragmentUtil.replaceFragmentWithBackStack(activity, SellerDetailsFragment.newInstance(slider.getType_val()),R.id.home,"");
                break;
        }    }
}
