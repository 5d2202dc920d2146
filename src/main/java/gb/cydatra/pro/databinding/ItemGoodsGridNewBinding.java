/*
 * Gives typed access to the views of the new goods grid card, whose root is a CardView. inflate
 * builds item_goods_grid_new and hands the root to bind. bind looks up fifteen child views by id
 * and either returns a binding holding them all or throws when one is absent. The fields are final
 * and set once in the private constructor, so a binding stays tied to the views it was created
 * with.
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

public final class ItemGoodsGridNewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView actionEnd;

  @NonNull
  public final TextView actionEndTitle;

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

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * present.
   */
  private ItemGoodsGridNewBinding(@NonNull CardView rootView, @NonNull TextView actionEnd,
      @NonNull TextView actionEndTitle, @NonNull CountControlViewMain countControl,
      @NonNull CardView cvImage, @NonNull AppCompatCheckBox favoriteCheckbox,
      @NonNull TextView goodsName, @NonNull ImageView image, @NonNull ImageView ivStar,
      @NonNull LinearLayout llFavoriteCheckbox, @NonNull LinearLayout llRatingContent,
      @NonNull TextView oldPrice, @NonNull TextView price, @NonNull ConstraintLayout priceLayout,
      @NonNull RecyclerView rvTags, @NonNull TextView tvRating) {
    this.rootView = rootView;
    this.actionEnd = actionEnd;
    this.actionEndTitle = actionEndTitle;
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
  }

  /**
   * Returns the root with its concrete CardView type, narrower than the View declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsGridNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsGridNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the returned root equal to
    // the inflated card; when attachToParent is true the parent must be non-null, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.item_goods_grid_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsGridNewBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was not
    // found.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with a single
    // break.
    missingId: {
      id = R.id.action_end;
      // Lookups run in a fixed order, so when several views are absent only the first one in this
      // sequence is reported.
      TextView actionEnd = ViewBindings.findChildViewById(rootView, id);
      if (actionEnd == null) {
        break missingId;
      }

      id = R.id.action_end_title;
      TextView actionEndTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionEndTitle == null) {
        break missingId;
      }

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

      // The root is cast to CardView; a root of another type throws ClassCastException here even
      // when every child was found.
      return new ItemGoodsGridNewBinding((CardView) rootView, actionEnd, actionEndTitle,
          countControl, cvImage, favoriteCheckbox, goodsName, image, ivStar, llFavoriteCheckbox,
          llRatingContent, oldPrice, price, priceLayout, rvTags, tvRating);
    }
    // getResourceName turns the numeric id into its resource name, of the form package:id/entry,
    // so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers always get either a complete binding or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
