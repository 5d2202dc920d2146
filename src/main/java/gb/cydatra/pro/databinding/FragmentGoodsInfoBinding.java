/*
 * Gives callers typed fields for the views of the inflated goods-info screen, so they need not
 * repeat id lookups. inflate builds the view tree from fragment_goods_info and passes its root to
 * bind. bind looks up every view once, wraps the two included sub-layouts in their own binding
 * classes, and hands all results to the private constructor. Views marked @Nullable may be absent
 * because only some variants of the layout contain them. A missing view of any other kind makes
 * bind throw before a binding object exists, so a returned binding always has every @NonNull field
 * filled.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.willy.ratingbar.BaseRatingBar;

import gb.cydatra.pro.R;
import gb.cydatra.pro.ui.view.CartBarView;
import gb.cydatra.pro.ui.view.CountControlExpandedView;
import gb.cydatra.pro.ui.view.ScreenPlaceHolder;
import gb.cydatra.pro.ui.view.ViewPagerCustomDuration;

/**
 * Holds view references only; it reads and writes no view state itself.
 */
public final class FragmentGoodsInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @Nullable
  public final TextView amountInPackageLabel;

  @NonNull
  public final TextView amountInPackageTextView;

  @Nullable
  public final TextView brandLabel;

  @NonNull
  public final TextView brandTextView;

  /**
   * Looked up under id cart_bar and may be null, so callers must check it before use.
   */
  @Nullable
  public final CartBarView cartBar;

  @NonNull
  public final NestedScrollView content;

  @Nullable
  public final TextView countUnitLabel;

  @NonNull
  public final TextView countUnitTextView;

  /**
   * Looked up under id count_view.
   */
  @NonNull
  public final CountControlExpandedView countView;

  @NonNull
  public final TextView countryLabel;

  @NonNull
  public final TextView countryTextView;

  @NonNull
  public final TextView descriptionTextView;

  /**
   * Optional plain View under id divider; null in variants without it.
   */
  @Nullable
  public final View divider;

  @NonNull
  public final TextView expireInLabel;

  /**
   * Looked up under id expireInRL and null when that view is absent.
   */
  @Nullable
  public final RelativeLayout expireInLayout;

  @NonNull
  public final TextView expireInTextView;

  @NonNull
  public final AppCompatCheckBox favoriteCheckbox;

  /**
   * Looked up under id gallery.
   */
  @NonNull
  public final LinearLayout galleryLayout;

  @NonNull
  public final ViewPagerCustomDuration galleryViewPager;

  @NonNull
  public final TextView giftMore;

  /**
   * Looked up under id indicator.
   */
  @NonNull
  public final LinearLayout indicatorLayout;

  /**
   * Looked up under id iv_rating_arrow.
   */
  @NonNull
  public final ImageView ratingArrowImage;

  /**
   * Looked up under id ll_goods_info and may be null.
   */
  @Nullable
  public final LinearLayout goodsInfoLayout;

  @NonNull
  public final LinearLayout ratingsCountLayout;

  @NonNull
  public final LinearLayout ratingsInfoLayout;

  @NonNull
  public final TextView manufacturerLabel;

  @NonNull
  public final TextView manufacturerTextView;

  @Nullable
  public final TextView minValueLabel;

  @NonNull
  public final TextView minValueTextView;

  /**
   * Binding for the included layout with id nutrients. The views inside that include are reached
   * through this object, not through fields of this class.
   */
  @NonNull
  public final LayoutGoodsNutrientsBinding nutrientsLayout;

  @NonNull
  public final TextView oldPrice;

  /**
   * Looked up under id pb_gallery.
   */
  @NonNull
  public final ProgressBar galleryProgressBar;

  @NonNull
  public final ScreenPlaceHolder placeHolder;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceDesc;

  /**
   * Typed only as View, because bind looks it up as a plain View; any more specific use needs a
   * cast.
   */
  @NonNull
  public final View progress;

  /**
   * Binding for the included layout with id rating, built the same way as nutrientsLayout.
   */
  @NonNull
  public final LayoutRatingsBinding ratingLayout;

  @NonNull
  public final AppCompatRadioButton rbLeft;

  @NonNull
  public final BaseRatingBar rbRatingStars;

  @NonNull
  public final AppCompatRadioButton rbRight;

  @NonNull
  public final RadioGroup rgQuantum;

  @NonNull
  public final RecyclerView rvGoodInfo;

  @NonNull
  public final RecyclerView rvGoodInfoLarge;

  @NonNull
  public final TextView tagBestseller;

  @NonNull
  public final TextView tagPromo;

  @NonNull
  public final TextView tagSale;

  /**
   * Optional view under id textView; null when the variant lacks it.
   */
  @Nullable
  public final TextView textView;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final TextView tvNutrientsTitle;

  @NonNull
  public final TextView tvRatingAverage;

  @NonNull
  public final TextView tvRatingCount;

  @NonNull
  public final TextView vendorCode;

  /**
   * Optional plain View under id verticalGuideline; null when the variant lacks it.
   */
  @Nullable
  public final View verticalGuideline;

  /**
   * Stores the references as given and checks none of them. Within this class its only caller is
   * bind, which has already rejected any missing required view.
   */
  private FragmentGoodsInfoBinding(@NonNull View rootView, @Nullable TextView amountInPackageLabel,
      @NonNull TextView amountInPackageTextView, @Nullable TextView brandLabel,
      @NonNull TextView brandTextView, @Nullable CartBarView cartBar, @NonNull NestedScrollView content,
      @Nullable TextView countUnitLabel, @NonNull TextView countUnitTextView,
      @NonNull CountControlExpandedView countView, @NonNull TextView countryLabel,
      @NonNull TextView countryTextView, @NonNull TextView descriptionTextView, @Nullable View divider,
      @NonNull TextView expireInLabel, @Nullable RelativeLayout expireInLayout,
      @NonNull TextView expireInTextView, @NonNull AppCompatCheckBox favoriteCheckbox,
      @NonNull LinearLayout galleryLayout, @NonNull ViewPagerCustomDuration galleryViewPager,
      @NonNull TextView giftMore, @NonNull LinearLayout indicatorLayout,
      @NonNull ImageView ratingArrowImage, @Nullable LinearLayout goodsInfoLayout,
      @NonNull LinearLayout ratingsCountLayout, @NonNull LinearLayout ratingsInfoLayout,
      @NonNull TextView manufacturerLabel, @NonNull TextView manufacturerTextView,
      @Nullable TextView minValueLabel, @NonNull TextView minValueTextView,
      @NonNull LayoutGoodsNutrientsBinding nutrientsLayout, @NonNull TextView oldPrice,
      @NonNull ProgressBar galleryProgressBar, @NonNull ScreenPlaceHolder placeHolder,
      @NonNull TextView price, @NonNull TextView priceDesc, @NonNull View progress,
      @NonNull LayoutRatingsBinding ratingLayout, @NonNull AppCompatRadioButton rbLeft,
      @NonNull BaseRatingBar rbRatingStars, @NonNull AppCompatRadioButton rbRight,
      @NonNull RadioGroup rgQuantum, @NonNull RecyclerView rvGoodInfo,
      @NonNull RecyclerView rvGoodInfoLarge, @NonNull TextView tagBestseller,
      @NonNull TextView tagPromo, @NonNull TextView tagSale, @Nullable TextView textView,
      @NonNull AppCompatTextView tvName, @NonNull TextView tvNutrientsTitle,
      @NonNull TextView tvRatingAverage, @NonNull TextView tvRatingCount,
      @NonNull TextView vendorCode, @Nullable View verticalGuideline) {
    this.rootView = rootView;
    this.amountInPackageLabel = amountInPackageLabel;
    this.amountInPackageTextView = amountInPackageTextView;
    this.brandLabel = brandLabel;
    this.brandTextView = brandTextView;
    this.cartBar = cartBar;
    this.content = content;
    this.countUnitLabel = countUnitLabel;
    this.countUnitTextView = countUnitTextView;
    this.countView = countView;
    this.countryLabel = countryLabel;
    this.countryTextView = countryTextView;
    this.descriptionTextView = descriptionTextView;
    this.divider = divider;
    this.expireInLabel = expireInLabel;
    this.expireInLayout = expireInLayout;
    this.expireInTextView = expireInTextView;
    this.favoriteCheckbox = favoriteCheckbox;
    this.galleryLayout = galleryLayout;
    this.galleryViewPager = galleryViewPager;
    this.giftMore = giftMore;
    this.indicatorLayout = indicatorLayout;
    this.ratingArrowImage = ratingArrowImage;
    this.goodsInfoLayout = goodsInfoLayout;
    this.ratingsCountLayout = ratingsCountLayout;
    this.ratingsInfoLayout = ratingsInfoLayout;
    this.manufacturerLabel = manufacturerLabel;
    this.manufacturerTextView = manufacturerTextView;
    this.minValueLabel = minValueLabel;
    this.minValueTextView = minValueTextView;
    this.nutrientsLayout = nutrientsLayout;
    this.oldPrice = oldPrice;
    this.galleryProgressBar = galleryProgressBar;
    this.placeHolder = placeHolder;
    this.price = price;
    this.priceDesc = priceDesc;
    this.progress = progress;
    this.ratingLayout = ratingLayout;
    this.rbLeft = rbLeft;
    this.rbRatingStars = rbRatingStars;
    this.rbRight = rbRight;
    this.rgQuantum = rgQuantum;
    this.rvGoodInfo = rvGoodInfo;
    this.rvGoodInfoLarge = rvGoodInfoLarge;
    this.tagBestseller = tagBestseller;
    this.tagPromo = tagPromo;
    this.tagSale = tagSale;
    this.textView = textView;
    this.tvName = tvName;
    this.tvNutrientsTitle = tvNutrientsTitle;
    this.tvRatingAverage = tvRatingAverage;
    this.tvRatingCount = tvRatingCount;
    this.vendorCode = vendorCode;
    this.verticalGuideline = verticalGuideline;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same root that bind received; it is never replaced.
    return rootView;
  }

  @NonNull
  public static FragmentGoodsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build the root's layout params
    // from that parent. Attaching is left to the step below.
    View root = inflater.inflate(R.layout.fragment_goods_info, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    // May throw NullPointerException if the inflated layout lacks a required view.
    return bind(root);
  }

  /**
   * Checks required views in field order and stops at the first one missing. Only that view's id
   * is reported, even when several are absent.
   */
  @NonNull
  public static FragmentGoodsInfoBinding bind(@NonNull View rootView) {
    // Views that exist only in some layout variants are looked up without a null check.
    int id;
    // The labelled block lets any failed check leave with a single break. That skips the
    // constructor call and falls through to the error code after the block.
    missingId: {
      // An optional lookup leaves id untouched, since a missing optional view is not an error.
      TextView amountInPackageLabel = ViewBindings.findChildViewById(rootView, R.id.amount_in_package_label);

      // Each required lookup first stores its id in id. When a check breaks out, id still names
      // the view that was missing.
      id = R.id.amountInPackageTextView;
      TextView amountInPackageTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountInPackageTextView == null) {
        break missingId;
      }

      TextView brandLabel = ViewBindings.findChildViewById(rootView, R.id.brand_label);

      id = R.id.brandTextView;
      TextView brandTextView = ViewBindings.findChildViewById(rootView, id);
      if (brandTextView == null) {
        break missingId;
      }

      CartBarView cartBar = ViewBindings.findChildViewById(rootView, R.id.cart_bar);

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      TextView countUnitLabel = ViewBindings.findChildViewById(rootView, R.id.count_unit_label);

      id = R.id.countUnitTextView;
      TextView countUnitTextView = ViewBindings.findChildViewById(rootView, id);
      if (countUnitTextView == null) {
        break missingId;
      }

      id = R.id.count_view;
      CountControlExpandedView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.countryLabel;
      TextView countryLabel = ViewBindings.findChildViewById(rootView, id);
      if (countryLabel == null) {
        break missingId;
      }

      id = R.id.countryTextView;
      TextView countryTextView = ViewBindings.findChildViewById(rootView, id);
      if (countryTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);

      id = R.id.expireInLabel;
      TextView expireInLabel = ViewBindings.findChildViewById(rootView, id);
      if (expireInLabel == null) {
        break missingId;
      }

      RelativeLayout expireInLayout = ViewBindings.findChildViewById(rootView, R.id.expireInRL);

      id = R.id.expireInTextView;
      TextView expireInTextView = ViewBindings.findChildViewById(rootView, id);
      if (expireInTextView == null) {
        break missingId;
      }

      id = R.id.favorite_checkbox;
      AppCompatCheckBox favoriteCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (favoriteCheckbox == null) {
        break missingId;
      }

      id = R.id.gallery;
      LinearLayout galleryLayout = ViewBindings.findChildViewById(rootView, id);
      if (galleryLayout == null) {
        break missingId;
      }

      id = R.id.gallery_view_pager;
      ViewPagerCustomDuration galleryViewPager = ViewBindings.findChildViewById(rootView, id);
      if (galleryViewPager == null) {
        break missingId;
      }

      id = R.id.gift_more;
      TextView giftMore = ViewBindings.findChildViewById(rootView, id);
      if (giftMore == null) {
        break missingId;
      }

      id = R.id.indicator;
      LinearLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.iv_rating_arrow;
      ImageView ratingArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (ratingArrowImage == null) {
        break missingId;
      }

      LinearLayout goodsInfoLayout = ViewBindings.findChildViewById(rootView, R.id.ll_goods_info);

      id = R.id.ll_ratings_count;
      LinearLayout ratingsCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingsCountLayout == null) {
        break missingId;
      }

      id = R.id.ll_ratings_info;
      LinearLayout ratingsInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingsInfoLayout == null) {
        break missingId;
      }

      id = R.id.manufacturerLabel;
      TextView manufacturerLabel = ViewBindings.findChildViewById(rootView, id);
      if (manufacturerLabel == null) {
        break missingId;
      }

      id = R.id.manufacturerTextView;
      TextView manufacturerTextView = ViewBindings.findChildViewById(rootView, id);
      if (manufacturerTextView == null) {
        break missingId;
      }

      TextView minValueLabel = ViewBindings.findChildViewById(rootView, R.id.min_value_label);

      id = R.id.minValueTextView;
      TextView minValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (minValueTextView == null) {
        break missingId;
      }

      id = R.id.nutrients;
      // The include's root is found as a plain View and only then wrapped. If it is missing, the
      // break happens before any nested binding is created.
      View nutrients = ViewBindings.findChildViewById(rootView, id);
      if (nutrients == null) {
        break missingId;
      }
      LayoutGoodsNutrientsBinding nutrientsLayout = LayoutGoodsNutrientsBinding.bind(nutrients);

      id = R.id.old_price;
      TextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.pb_gallery;
      ProgressBar galleryProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (galleryProgressBar == null) {
        break missingId;
      }

      id = R.id.place_holder;
      ScreenPlaceHolder placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_desc;
      TextView priceDesc = ViewBindings.findChildViewById(rootView, id);
      if (priceDesc == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rating;
      View rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }
      // Same pattern as nutrients: the rating include must be found before its binding is built.
      LayoutRatingsBinding ratingLayout = LayoutRatingsBinding.bind(rating);

      id = R.id.rb_left;
      AppCompatRadioButton rbLeft = ViewBindings.findChildViewById(rootView, id);
      if (rbLeft == null) {
        break missingId;
      }

      id = R.id.rb_rating_stars;
      BaseRatingBar rbRatingStars = ViewBindings.findChildViewById(rootView, id);
      if (rbRatingStars == null) {
        break missingId;
      }

      id = R.id.rb_right;
      AppCompatRadioButton rbRight = ViewBindings.findChildViewById(rootView, id);
      if (rbRight == null) {
        break missingId;
      }

      id = R.id.rg_quantum;
      RadioGroup rgQuantum = ViewBindings.findChildViewById(rootView, id);
      if (rgQuantum == null) {
        break missingId;
      }

      id = R.id.rv_good_info;
      RecyclerView rvGoodInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodInfo == null) {
        break missingId;
      }

      id = R.id.rv_good_info_large;
      RecyclerView rvGoodInfoLarge = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodInfoLarge == null) {
        break missingId;
      }

      id = R.id.tag_bestseller;
      TextView tagBestseller = ViewBindings.findChildViewById(rootView, id);
      if (tagBestseller == null) {
        break missingId;
      }

      id = R.id.tag_promo;
      TextView tagPromo = ViewBindings.findChildViewById(rootView, id);
      if (tagPromo == null) {
        break missingId;
      }

      id = R.id.tag_sale;
      TextView tagSale = ViewBindings.findChildViewById(rootView, id);
      if (tagSale == null) {
        break missingId;
      }

      TextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nutrients_title;
      TextView tvNutrientsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNutrientsTitle == null) {
        break missingId;
      }

      id = R.id.tv_rating_average;
      TextView tvRatingAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingAverage == null) {
        break missingId;
      }

      id = R.id.tv_rating_count;
      TextView tvRatingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingCount == null) {
        break missingId;
      }

      id = R.id.vendor_code;
      TextView vendorCode = ViewBindings.findChildViewById(rootView, id);
      if (vendorCode == null) {
        break missingId;
      }

      // Last optional lookup; reaching the constructor below means every required check passed.
      View verticalGuideline = ViewBindings.findChildViewById(rootView, R.id.verticalGuideline);

      // Arguments follow the constructor's parameter order, which differs from the lookup order
      // for the rating and gallery fields. Any change here must keep the two in step.
      return new FragmentGoodsInfoBinding(rootView, amountInPackageLabel, amountInPackageTextView,
          brandLabel, brandTextView, cartBar, content, countUnitLabel, countUnitTextView, countView,
          countryLabel, countryTextView, descriptionTextView, divider, expireInLabel, expireInLayout,
          expireInTextView, favoriteCheckbox, galleryLayout, galleryViewPager, giftMore,
          indicatorLayout, ratingArrowImage, goodsInfoLayout, ratingsCountLayout, ratingsInfoLayout,
          manufacturerLabel, manufacturerTextView, minValueLabel, minValueTextView, nutrientsLayout,
          oldPrice, galleryProgressBar, placeHolder, price, priceDesc, progress, ratingLayout,
          rbLeft, rbRatingStars, rbRight, rgQuantum, rvGoodInfo, rvGoodInfoLarge, tagBestseller,
          tagPromo, tagSale, textView, tvName, tvNutrientsTitle, tvRatingAverage, tvRatingCount,
          vendorCode, verticalGuideline);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so a missing price view gives a message ending in id/price.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so no partly filled binding ever reaches the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
