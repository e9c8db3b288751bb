/*
 * Holds typed references to the views of the fragment_home layout, so callers reach them without
 * repeated id lookups. A caller gets an instance either from inflate, which builds the layout and
 * can attach it to a parent, or from bind, which takes a view tree that already exists. Both paths
 * end in bind. It looks up thirty-one ids under the root in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. It calls the private constructor only
 * after every lookup succeeds, so a binding never holds a missing view.
 */
package com.zalteto.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.zalteto.ecommerce.R;
import com.smarteist.autoimageslider.SliderView;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The view that bind received, cast to LinearLayout. getRoot hands back this same object, while
   * every public field below is a view that bind found by id under it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and set once in the constructor, so a binding keeps pointing
   * at the views found by the bind call that created it, even if the tree changes later.
   */
  @NonNull
  public final ImageView banner1;

  @NonNull
  public final ImageView banner2;

  @NonNull
  public final LinearLayout bestSellerCompaniesSection;

  @NonNull
  public final RecyclerView bestSellerRecycle;

  @NonNull
  public final CardView card;

  @NonNull
  public final RecyclerView categoriesRecycle;

  @NonNull
  public final RecyclerView categoryOfferRecycle;

  @NonNull
  public final ConstraintLayout clChart;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final SliderView imageSlider;

  @NonNull
  public final ImageView imgBasket;

  @NonNull
  public final ImageView imgCategories;

  @NonNull
  public final ImageView imgShop;

  @NonNull
  public final RecyclerView lastCompaniesRecycle;

  @NonNull
  public final LinearLayout lastCompaniesSection;

  @NonNull
  public final LinearLayout liner;

  @NonNull
  public final LinearLayout mainOfferSection;

  @NonNull
  public final LinearLayout mainSection1;

  @NonNull
  public final RecyclerView mainSection1Recycle;

  @NonNull
  public final LinearLayout mainSection2;

  @NonNull
  public final RecyclerView mainSection2Recycle;

  @NonNull
  public final LinearLayout seenProductSection;

  @NonNull
  public final RecyclerView seenProductsRecycle;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final TextView tvBestSellerCompanies;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvLastCompanies;

  @NonNull
  public final TextView tvMainSection1;

  @NonNull
  public final TextView tvMainSection2;

  @NonNull
  public final TextView tvOffers;

  @NonNull
  public final TextView tvSeenProducts;

  /**
   * The constructor is private, so instances come only from bind. Its parameter order has to match
   * both the field assignments and the new call in bind, so a view added to the layout means
   * changing all three places together.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView banner1,
      @NonNull ImageView banner2, @NonNull LinearLayout bestSellerCompaniesSection,
      @NonNull RecyclerView bestSellerRecycle, @NonNull CardView card,
      @NonNull RecyclerView categoriesRecycle, @NonNull RecyclerView categoryOfferRecycle,
      @NonNull ConstraintLayout clChart, @NonNull EditText edSearch,
      @NonNull SliderView imageSlider, @NonNull ImageView imgBasket,
      @NonNull ImageView imgCategories, @NonNull ImageView imgShop,
      @NonNull RecyclerView lastCompaniesRecycle, @NonNull LinearLayout lastCompaniesSection,
      @NonNull LinearLayout liner, @NonNull LinearLayout mainOfferSection,
      @NonNull LinearLayout mainSection1, @NonNull RecyclerView mainSection1Recycle,
      @NonNull LinearLayout mainSection2, @NonNull RecyclerView mainSection2Recycle,
      @NonNull LinearLayout seenProductSection, @NonNull RecyclerView seenProductsRecycle,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull TextView tvBestSellerCompanies,
      @NonNull TextView tvCount, @NonNull TextView tvLastCompanies, @NonNull TextView tvMainSection1,
      @NonNull TextView tvMainSection2, @NonNull TextView tvOffers,
      @NonNull TextView tvSeenProducts) {
    this.rootView = rootView;
    this.banner1 = banner1;
    this.banner2 = banner2;
    this.bestSellerCompaniesSection = bestSellerCompaniesSection;
    this.bestSellerRecycle = bestSellerRecycle;
    this.card = card;
    this.categoriesRecycle = categoriesRecycle;
    this.categoryOfferRecycle = categoryOfferRecycle;
    this.clChart = clChart;
    this.edSearch = edSearch;
    this.imageSlider = imageSlider;
    this.imgBasket = imgBasket;
    this.imgCategories = imgCategories;
    this.imgShop = imgShop;
    this.lastCompaniesRecycle = lastCompaniesRecycle;
    this.lastCompaniesSection = lastCompaniesSection;
    this.liner = liner;
    this.mainOfferSection = mainOfferSection;
    this.mainSection1 = mainSection1;
    this.mainSection1Recycle = mainSection1Recycle;
    this.mainSection2 = mainSection2;
    this.mainSection2Recycle = mainSection2Recycle;
    this.seenProductSection = seenProductSection;
    this.seenProductsRecycle = seenProductsRecycle;
    this.swipeToRefresh = swipeToRefresh;
    this.tvBestSellerCompanies = tvBestSellerCompanies;
    this.tvCount = tvCount;
    this.tvLastCompanies = tvLastCompanies;
    this.tvMainSection1 = tvMainSection1;
    this.tvMainSection2 = tvMainSection2;
    this.tvOffers = tvOffers;
    this.tvSeenProducts = tvSeenProducts;
  }

  /**
   * Returns LinearLayout rather than View, which the ViewBinding interface allows through a
   * covariant return type, so callers get the root's real type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The root therefore gets no layout params from a
   * container and is returned detached, just as with inflate(inflater, null, false).
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView
   * on it.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the parent's layout params apply to the
    // root while this method keeps the choice of attaching. The call returns the layout's own
    // root, not the parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // The root is attached before bind runs, so a missing view still throws even though the root
      // is already in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree carries all thirty-one ids, not only one inflated here. The root
   * must be a LinearLayout, because of the cast when the binding is built.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    // Each step stores its id in id before searching, so after a break id still holds the view
    // that failed. For example, if banner1 and tv_count are both absent, banner1 is checked first
    // and is the one reported.
    missingId: {
      id = R.id.banner1;
      // findViewById searches rootView itself and all its descendants. Its generic return is cast
      // to the local's type, so a view of another class that carries this id fails with
      // ClassCastException here, not at the null check.
      ImageView banner1 = rootView.findViewById(id);
      if (banner1 == null) {
        break missingId;
      }

      id = R.id.banner2;
      ImageView banner2 = rootView.findViewById(id);
      if (banner2 == null) {
        break missingId;
      }

      id = R.id.best_seller_companies_section;
      LinearLayout bestSellerCompaniesSection = rootView.findViewById(id);
      if (bestSellerCompaniesSection == null) {
        break missingId;
      }

      id = R.id.best_seller_recycle;
      RecyclerView bestSellerRecycle = rootView.findViewById(id);
      if (bestSellerRecycle == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.categories_recycle;
      RecyclerView categoriesRecycle = rootView.findViewById(id);
      if (categoriesRecycle == null) {
        break missingId;
      }

      id = R.id.category_offer_recycle;
      RecyclerView categoryOfferRecycle = rootView.findViewById(id);
      if (categoryOfferRecycle == null) {
        break missingId;
      }

      id = R.id.clChart;
      ConstraintLayout clChart = rootView.findViewById(id);
      if (clChart == null) {
        break missingId;
      }

      id = R.id.ed_search;
      EditText edSearch = rootView.findViewById(id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.imageSlider;
      SliderView imageSlider = rootView.findViewById(id);
      if (imageSlider == null) {
        break missingId;
      }

      id = R.id.img_basket;
      ImageView imgBasket = rootView.findViewById(id);
      if (imgBasket == null) {
        break missingId;
      }

      id = R.id.img_categories;
      ImageView imgCategories = rootView.findViewById(id);
      if (imgCategories == null) {
        break missingId;
      }

      id = R.id.img_shop;
      ImageView imgShop = rootView.findViewById(id);
      if (imgShop == null) {
        break missingId;
      }

      id = R.id.last_companies_recycle;
      RecyclerView lastCompaniesRecycle = rootView.findViewById(id);
      if (lastCompaniesRecycle == null) {
        break missingId;
      }

      id = R.id.last_companies_section;
      LinearLayout lastCompaniesSection = rootView.findViewById(id);
      if (lastCompaniesSection == null) {
        break missingId;
      }

      id = R.id.liner;
      LinearLayout liner = rootView.findViewById(id);
      if (liner == null) {
        break missingId;
      }

      id = R.id.main_offer_section;
      LinearLayout mainOfferSection = rootView.findViewById(id);
      if (mainOfferSection == null) {
        break missingId;
      }

      id = R.id.main_section1;
      LinearLayout mainSection1 = rootView.findViewById(id);
      if (mainSection1 == null) {
        break missingId;
      }

      id = R.id.main_section1_recycle;
      RecyclerView mainSection1Recycle = rootView.findViewById(id);
      if (mainSection1Recycle == null) {
        break missingId;
      }

      id = R.id.main_section2;
      LinearLayout mainSection2 = rootView.findViewById(id);
      if (mainSection2 == null) {
        break missingId;
      }

      id = R.id.main_section2_recycle;
      RecyclerView mainSection2Recycle = rootView.findViewById(id);
      if (mainSection2Recycle == null) {
        break missingId;
      }

      id = R.id.seen_product_section;
      LinearLayout seenProductSection = rootView.findViewById(id);
      if (seenProductSection == null) {
        break missingId;
      }

      id = R.id.seen_products_recycle;
      RecyclerView seenProductsRecycle = rootView.findViewById(id);
      if (seenProductsRecycle == null) {
        break missingId;
      }

      id = R.id.swipe_to_refresh;
      SwipeRefreshLayout swipeToRefresh = rootView.findViewById(id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.tv_best_seller_companies;
      TextView tvBestSellerCompanies = rootView.findViewById(id);
      if (tvBestSellerCompanies == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_last_companies;
      TextView tvLastCompanies = rootView.findViewById(id);
      if (tvLastCompanies == null) {
        break missingId;
      }

      id = R.id.tv_main_section1;
      TextView tvMainSection1 = rootView.findViewById(id);
      if (tvMainSection1 == null) {
        break missingId;
      }

      id = R.id.tv_main_section2;
      TextView tvMainSection2 = rootView.findViewById(id);
      if (tvMainSection2 == null) {
        break missingId;
      }

      id = R.id.tv_offers;
      TextView tvOffers = rootView.findViewById(id);
      if (tvOffers == null) {
        break missingId;
      }

      id = R.id.tv_seen_products;
      TextView tvSeenProducts = rootView.findViewById(id);
      if (tvSeenProducts == null) {
        break missingId;
      }

      // The cast to LinearLayout is reached only after all lookups pass. A root of another type
      // therefore clears every lookup and then fails here with ClassCastException.
      return new FragmentHomeBinding((LinearLayout) rootView, banner1, banner2,
          bestSellerCompaniesSection, bestSellerRecycle, card, categoriesRecycle,
          categoryOfferRecycle, clChart, edSearch, imageSlider, imgBasket, imgCategories, imgShop,
          lastCompaniesRecycle, lastCompaniesSection, liner, mainOfferSection, mainSection1,
          mainSection1Recycle, mainSection2, mainSection2Recycle, seenProductSection,
          seenProductsRecycle, swipeToRefresh, tvBestSellerCompanies, tvCount, tvLastCompanies,
          tvMainSection1, tvMainSection2, tvOffers, tvSeenProducts);
    }
    // Converts the numeric id into its full resource name. For example, a missing tv_count gives
    // "com.zalteto.ecommerce:id/tv_count".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get a NullPointerException naming the first absent view, such as "Missing required
    // view with ID: com.zalteto.ecommerce:id/tv_count".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
