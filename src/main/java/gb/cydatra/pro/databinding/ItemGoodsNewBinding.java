/*
 * Gives typed access to the views of the new goods row, rooted at a ConstraintLayout. inflate
 * builds item_goods_new and passes the root to bind. bind finds seventeen child views by id and
 * wraps the included auto-order block in its own AutoOrderContentBinding. It then returns one
 * binding holding them all, or throws naming the first absent view. Every field is final and set
 * once in the private constructor.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import gb.cydatra.pro.R;
import gb.cydatra.pro.ui.view.CountControlViewMain;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemGoodsNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionEnd;

  @NonNull
  public final TextView actionEndTitle;

  /**
   * Holds a nested binding rather than a view, so the included layout's children are reached
   * through this binding's own fields.
   */
  @NonNull
  public final AutoOrderContentBinding autoOrderContent;

  @NonNull
  public final CountControlViewMain countControl;

  @NonNull
  public final CardView cvImage;

  @NonNull
  public final AppCompatCheckBox favoriteCheckbox;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final LinearLayout llFavoriteCheckbox;

  @NonNull
  public final LinearLayout llRatingContent;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final ConstraintLayout priceLayout;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView vendorCode;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ItemGoodsNewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionEnd,
      @NonNull TextView actionEndTitle, @NonNull AutoOrderContentBinding autoOrderContent,
      @NonNull CountControlViewMain countControl, @NonNull CardView cvImage,
      @NonNull AppCompatCheckBox favoriteCheckbox, @NonNull TextView goodsName,
      @NonNull ImageView image, @NonNull ImageView ivStar, @NonNull LinearLayout llFavoriteCheckbox,
      @NonNull LinearLayout llRatingContent, @NonNull TextView oldPrice, @NonNull TextView price,
      @NonNull ConstraintLayout priceLayout, @NonNull RecyclerView rvTags,
      @NonNull TextView tvRating, @NonNull TextView vendorCode) {
    this.rootView = rootView;
    this.actionEnd = actionEnd;
    this.actionEndTitle = actionEndTitle;
    this.autoOrderContent = autoOrderContent;
    this.countControl = countControl;
    this.cvImage = cvImage;
    this.favoriteCheckbox = favoriteCheckbox;
    this.goodsName = goodsName;
    this.image = image;
    this.ivStar = ivStar;
    this.llFavoriteCheckbox = llFavoriteCheckbox;
    this.llRatingContent = llRatingContent;
    this.oldPrice = oldPrice;
    this.price = price;
    this.priceLayout = priceLayout;
    this.rvTags = rvTags;
    this.tvRating = tvRating;
    this.vendorCode = vendorCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root typed as ConstraintLayout, narrower than the View declared by ViewBinding.
    return rootView;
  }

  @NonNull
  public static ItemGoodsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the row itself; when attachToParent is true,
    // parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.item_goods_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsNewBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it still names the view that was not
    // found.
    int id;
    // Lookups run in a fixed order and the first null breaks out of this block, so when several
    // views are absent only the earliest one is reported.
    missingId: {
      id = R.id.action_end;
      TextView actionEnd = ViewBindings.findChildViewById(rootView, id);
      if (actionEnd == null) {
        break missingId;
      }

      id = R.id.action_end_title;
      TextView actionEndTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionEndTitle == null) {
        break missingId;
      }

      id = R.id.auto_order_content;
      // Looked up as a plain View because the whole included layout is handed to
      // AutoOrderContentBinding.bind.
      View autoOrderContent = ViewBindings.findChildViewById(rootView, id);
      if (autoOrderContent == null) {
        break missingId;
      }
      // Runs between the lookups, so the included block is bound before count_control and the
      // later views are checked.
      AutoOrderContentBinding binding_autoOrderContent = AutoOrderContentBinding.bind(autoOrderContent);

      id = R.id.count_control;
      CountControlViewMain countControl = ViewBindings.findChildViewById(rootView, id);
      if (countControl == null) {
        break missingId;
      }

      id = R.id.cv_image;
      CardView cvImage = ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.favorite_checkbox;
      AppCompatCheckBox favoriteCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (favoriteCheckbox == null) {
        break missingId;
      }

      id = R.id.goods_name;
      TextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.ll_favorite_checkbox;
      LinearLayout llFavoriteCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (llFavoriteCheckbox == null) {
        break missingId;
      }

      id = R.id.ll_rating_content;
      LinearLayout llRatingContent = ViewBindings.findChildViewById(rootView, id);
      if (llRatingContent == null) {
        break missingId;
      }

      id = R.id.old_price;
      TextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_layout;
      ConstraintLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.rv_tags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      // Checked last, so it is reported only when every earlier view was found.
      id = R.id.vendor_code;
      TextView vendorCode = ViewBindings.findChildViewById(rootView, id);
      if (vendorCode == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of any other type throws ClassCastException
      // even after all lookups pass.
      return new ItemGoodsNewBinding((ConstraintLayout) rootView, actionEnd, actionEndTitle,
          binding_autoOrderContent, countControl, cvImage, favoriteCheckbox, goodsName, image,
          ivStar, llFavoriteCheckbox, llRatingContent, oldPrice, price, priceLayout, rvTags,
          tvRating, vendorCode);
    }
    // getResourceName converts the numeric id into its full resource name, such as one ending in
    // id/vendor_code, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller gets either a fully populated binding or
    // an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
