/*
 * Loads one product by id, builds its option controls at run time and keeps each choice on the
 * OptionType object itself through setSelected. The price and the cart line are therefore both
 * recomputed from those flags, not from the views. Every control change, every quantity tap and
 * the initial build end in showPrice, which reads unitPrice. addToCart walks the same groups again
 * to collect the chosen options, check the required groups and apply the one-vendor rule before
 * writing to the cart in shared preferences. product stays null until the request succeeds and
 * showProduct fills the screen.
 */
package com.zalteto.ecommerce.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.zalteto.ecommerce.DataBase.mSharedPreferences;
import com.zalteto.ecommerce.Module.AddOrder;
import com.zalteto.ecommerce.Module.CartModel;
import com.zalteto.ecommerce.Module.OptionArray;
import com.zalteto.ecommerce.Module.OptionOrder;
import com.zalteto.ecommerce.Module.OptionType;
import com.zalteto.ecommerce.Module.ProductDetails;
import com.zalteto.ecommerce.Module.ResultAPIModel;
import com.zalteto.ecommerce.R;
import com.zalteto.ecommerce.Utils.ApiClient;
import com.zalteto.ecommerce.Utils.ApiInterface;
import com.zalteto.ecommerce.Utils.CustomDialogLoading;
import com.zalteto.ecommerce.Utils.GlobalMethods;
import com.zalteto.ecommerce.databinding.ActivitySubCategoryProductDetailsBinding;
import com.zalteto.ecommerce.databinding.ItemCheckBoxBinding;
import com.zalteto.ecommerce.databinding.ItemRadioButtonBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A product's details (extra "product_id") from the server: photo, name, vendor, price and its
 * option groups, a single-choice group as radio buttons and a multiple-choice one as check boxes,
 * the defaults chosen. The price shown is the product's price plus each chosen option's
 * price_added, times the quantity. "Add to cart" refuses a required group left empty and a product
 * of another vendor than the cart's, else stores the line in the cart and closes the page.
 */
public class SubCategoryProductDetailsActivity extends AppCompatActivity {

    private ActivitySubCategoryProductDetailsBinding binding;
    private ApiInterface apiService;
    private CustomDialogLoading customDialogLoading;
    private mSharedPreferences sharedPreferences;
    /**
     * The loaded product; its OptionType objects also carry the user's choices.
     */
    private ProductDetails product;
    /**
     * Pieces to order: minus stops at 1, and plus has no upper bound.
     */
    private int quantity = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySubCategoryProductDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        apiService = ApiClient.getRetrofitInstance().create(ApiInterface.class);
        customDialogLoading = new CustomDialogLoading(this);
        sharedPreferences = new mSharedPreferences();
        setUpAction();
        viewProductDetails(getIntent().getStringExtra("product_id"));
    }

    private void setUpAction() {
        binding.imgBack.setOnClickListener(v -> finish());
        binding.tvMinus.setOnClickListener(v -> {
            // At 1 the minus tap changes nothing but still refreshes the display.
            if (quantity > 1) quantity--;
            showPrice();
        });
        binding.tvPlus.setOnClickListener(v -> {
            quantity++;
            showPrice();
        });
        binding.btnAddToCart.setOnClickListener(v -> addToCart());
    }

    private void viewProductDetails(String productId) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", GlobalMethods.getToken());
        map.put("api_data", "YOUR_API_DATA_KEY");
        map.put("product_id", productId);

        Call<ResultAPIModel<ProductDetails>> call = apiService.viewProductDetails(map);
        // The dialog is shown before enqueue and dismissed first thing in both callbacks, so it
        // closes on every outcome.
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel<ProductDetails>>() {
            @Override
            public void onResponse(@NonNull Call<ResultAPIModel<ProductDetails>> call, @NonNull Response<ResultAPIModel<ProductDetails>> response) {
                customDialogLoading.dismiss();
                ResultAPIModel<ProductDetails> apiResponse = response.body();
                if (response.isSuccessful()) {
                    // A false status is a refusal from the server; its msg is logged and shown,
                    // and the product fields stay unfilled.
                    if (apiResponse.status) {
                        product = apiResponse.data;
                        showProduct();
                    } else {
                        Log.d("onResponse: ", apiResponse.msg);
                        Toast.makeText(SubCategoryProductDetailsActivity.this, apiResponse.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    GlobalMethods.showError(SubCategoryProductDetailsActivity.this, response);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResultAPIModel<ProductDetails>> call, @NonNull Throwable t) {
                customDialogLoading.dismiss();
                t.printStackTrace();
                GlobalMethods.showFailure(SubCategoryProductDetailsActivity.this);
            }
        });
    }

    private void showProduct() {
        binding.tvName.setText(product.getName());
        binding.tvVendorName.setText(product.getVendorName());
        CircularProgressDrawable placeHolder = GlobalMethods.getPlaceHolder(this);
        placeHolder.start();
        // The placeholder is started so it animates until Glide puts the photo in its place.
        Glide.with(this).load(product.getPhoto()).placeholder(placeHolder).into(binding.imgProduct);

        // Each group adds a title and then its options, which go into a RadioGroup for single
        // choice or straight into optionsLinear as check boxes.
        for (OptionOrder group : product.getOptions()) {
            TextView title = new TextView(this);
            title.setText(group.getOption_type_name());
            binding.optionsLinear.addView(title);
            // The radio buttons of one group share a RadioGroup, which needs each to have its own
            // id; the listeners are set before the defaults are checked, so those count as chosen.
            boolean multiple = "1".equals(group.getIsMultChoice());
            // For a multiple-choice group this RadioGroup is created but never attached, so its
            // check boxes stay independent of each other.
            RadioGroup radioGroup = new RadioGroup(this);
            if (!multiple) binding.optionsLinear.addView(radioGroup);
            for (OptionType option : group.getOptionTypeList()) {
                // Options that add nothing show their plain name, and others use the option_price
                // string with the name and added price. price_added must be a numeric string,
                // because parseFloat throws NumberFormatException on anything else.
                String name = Float.parseFloat(option.getPrice_added()) == 0 ? option.getName()
                        : getString(R.string.option_price, option.getName(), option.getPrice_added());
                if (multiple) {
                    ItemCheckBoxBinding item = ItemCheckBoxBinding.inflate(getLayoutInflater(), binding.optionsLinear, true);
                    item.cb.setText(name);
                    item.cb.setOnCheckedChangeListener((b, checked) -> choose(option, checked));
                    item.cb.setChecked("1".equals(option.getIsDefault()));
                } else {
                    ItemRadioButtonBinding item = ItemRadioButtonBinding.inflate(getLayoutInflater(), radioGroup, true);
                    item.rb.setId(View.generateViewId());
                    item.rb.setText(name);
                    item.rb.setOnCheckedChangeListener((b, checked) -> choose(option, checked));
                    item.rb.setChecked("1".equals(option.getIsDefault()));
                }
            }
        }
        showPrice();
    }

    private void choose(OptionType option, boolean checked) {
        // The flag on the option is what unitPrice and addToCart read. When another radio button
        // in the group is picked, the RadioGroup unchecks the old one, which arrives here with
        // checked false and clears that option's flag.
        option.setSelected(checked);
        showPrice();
    }

    /**
     * The price of one piece: the product's price plus the price_added of every chosen option.
     */
    private float unitPrice() {
        // Example: a price of "10" with chosen options adding "2.5" and "0" gives 12.5; options
        // that are not chosen add nothing.
        float price = Float.parseFloat(product.getPrice());
        for (OptionOrder group : product.getOptions()) {
            for (OptionType option : group.getOptionTypeList()) {
                if (option.isSelected()) price += Float.parseFloat(option.getPrice_added());
            }
        }
        return price;
    }

    private void showPrice() {
        binding.tvQuantity.setText(String.valueOf(quantity));
        // The display is the unit price times the quantity, so 12.5 × 3 shows 37.5 and then the
        // currency; the float is joined as a string with no rounding.
        binding.tvPrice.setText(unitPrice() * quantity + " " + product.getCurrency());
    }

    private void addToCart() {
        List<OptionArray> options = new ArrayList<>();
        for (OptionOrder group : product.getOptions()) {
            // chosen records whether this group has any selected option; every selected option is
            // collected as a pair of option type id and option id.
            boolean chosen = false;
            for (OptionType option : group.getOptionTypeList()) {
                if (option.isSelected()) {
                    chosen = true;
                    options.add(new OptionArray(group.getOption_type_id(), option.getId()));
                }
            }
            // The first required group left empty, in list order, stops the add with nothing
            // written; the options collected so far are dropped.
            if (!chosen && "1".equals(group.getIsRequired())) {
                Toast.makeText(this, getString(R.string.choose_option, group.getOption_type_name()), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // The cart holds one vendor's products; getVendorId is "" while it is empty.
        String vendorId = sharedPreferences.getVendorId(this);
        // The add is blocked only when the cart already has a different vendor; an empty cart
        // accepts any vendor.
        if (!vendorId.isEmpty() && !vendorId.equals(product.getVendor_id())) {
            Toast.makeText(this, R.string.other_vendor, Toast.LENGTH_SHORT).show();
            return;
        }
        // The cart line carries the name, quantity, currency and total, for example 37.5 for 3
        // pieces at 12.5; the AddOrder carries the product id, quantity and collected options.
        sharedPreferences.addToCart(this,
                new CartModel(product.getName(), quantity, product.getCurrency(), unitPrice() * quantity),
                new AddOrder(product.getId(), quantity, options),
                product.getVendor_id());
        Toast.makeText(this, R.string.added_to_cart, Toast.LENGTH_SHORT).show();
        // The page closes only after a successful add; every refusal above returns early and keeps
        // it open.
        finish();
    }
}
