/*
 * Lists the main categories saved in shared preferences and opens a category's subcategories when
 * one is tapped. onViewCreated reads the list once and gives it to the adapter. It keeps the same
 * list so that onClickItemCategory can map a tapped position back to its Category. The basket,
 * search box, back and shop buttons are wired through FragmentUtil and the R.id.home container.
 */
package com.zalteto.ecommerce.Fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zalteto.ecommerce.Adapter.MainCategoryAdapter;
import com.zalteto.ecommerce.DataBase.mSharedPreferences;
import com.zalteto.ecommerce.Module.Category;
import com.zalteto.ecommerce.R;
import com.zalteto.ecommerce.Utils.FragmentUtil;
import com.zalteto.ecommerce.databinding.FragmentMainCategoriesBinding;

import java.util.List;

/**
 * The main categories cached by the home screen; a tap opens the category's subcategories. The
 * search box searches products as the home box does.
 */
public class MainCategoriesFragment extends Fragment implements MainCategoryAdapter.onClick {

    private Activity activity;
    private mSharedPreferences sharedPreferences;
    private FragmentMainCategoriesBinding binding;
    private List<Category> categoryList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMainCategoriesBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sharedPreferences = new mSharedPreferences();
        // The recycler's grid layout manager comes from the layout.
        categoryList = sharedPreferences.getCategories(activity);
        binding.mainCategoriesRecycle.setAdapter(new MainCategoryAdapter(activity, categoryList, this));
        setUpAction();
    }

    private void setUpAction() {
        FragmentUtil.setUpBasket(activity, binding.imgBasket);
        FragmentUtil.setUpProductSearch(activity, binding.edSearch);

        // Returns to the previous entry of the fragment manager's back stack.
        binding.imgBack.setOnClickListener(v -> getFragmentManager().popBackStack());

        // StoresFragment replaces this screen inside R.id.home with a back-stack entry, so back
        // returns here.
        binding.imgShop.setOnClickListener(v ->
                FragmentUtil.replaceFragmentWithBackStack(activity, new StoresFragment(), R.id.home, ""));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every resume, so the basket count is current after coming back from another
        // screen.
        binding.tvCount.setText(String.valueOf(sharedPreferences.getOrders(activity).size()));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    @Override
    public void onClickItemCategory(int position) {
        // Uses the same container and back-stack rule as the shop button. The tapped Category
        // object itself, not just its position, goes to SubCategoriesFragment.newInstance.
        FragmentUtil.replaceFragmentWithBackStack(activity, SubCategoriesFragment.newInstance(categoryList.get(position)), R.id.home, "");
    }
}
