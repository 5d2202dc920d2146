/*
 * Base binding for the item_seller layout; it exposes the row's container, images, divider and
 * text views and leaves setSeller to subclasses. The inflate and bind overloads all reach
 * ViewDataBinding's inflateInternal or bind with R.layout.item_seller. The shorter overloads add
 * DataBindingUtil's default component, and each path casts the result to this class.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import gb.cydatra.pro.R;
import gb.cydatra.pro.model.dto.SellerDTO;
import gb.cydatra.pro.ui.view.RoundedImageView;

public abstract class ItemSellerBinding extends ViewDataBinding {
  public final ImageView avatar;

  public final RoundedImageView badge;

  public final LinearLayout container;

  public final TextView countText;

  public final TextView descText;

  /**
   * Typed as a plain View, so the binding does not depend on which widget draws the divider.
   */
  public final View divider;

  public final TextView extraText;

  public final TextView followersText;

  public final TextView footerText;

  public final TextView locationText;

  public final TextView nameText;

  public final TextView priceText;

  public final TextView ratingText;

  public final TextView salesText;

  public final TextView tagText;

  public final TextView timeText;

  public final TextView titleText;

  /** The oldest version's seller row (SellerListFragment): contact, phone and review, which its click hook listens to. */
  public final TextView sellerContact;

  public final TextView sellerPhone;

  public final TextView sendReview;

  /**
   * Protected so that subclasses can read the seller last passed to setSeller.
   */
  protected SellerDTO mSeller;

  /**
   * Views come in constructor order (container, nameText, avatar and so on), not in field order,
   * and are stored as given. A subclass that swaps two arguments of the same type still compiles
   * but binds the wrong views.
   */
  protected ItemSellerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView nameText, ImageView avatar, TextView followersText,
      TextView titleText, TextView ratingText, TextView salesText, View divider, TextView descText,
      TextView locationText, RoundedImageView badge, TextView priceText, TextView countText,
      TextView timeText, TextView tagText, TextView extraText, TextView footerText,
      TextView sellerContact, TextView sellerPhone, TextView sendReview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.nameText = nameText;
    this.avatar = avatar;
    this.followersText = followersText;
    this.titleText = titleText;
    this.ratingText = ratingText;
    this.salesText = salesText;
    this.divider = divider;
    this.descText = descText;
    this.locationText = locationText;
    this.badge = badge;
    this.priceText = priceText;
    this.countText = countText;
    this.timeText = timeText;
    this.tagText = tagText;
    this.extraText = extraText;
    this.footerText = footerText;
    this.sellerContact = sellerContact;
    this.sellerPhone = sellerPhone;
    this.sendReview = sendReview;
  }

  public abstract void setSeller(SellerDTO seller);

  public static ItemSellerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSellerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast succeeds only when the binding created for R.layout.item_seller extends this class;
    // otherwise it throws ClassCastException.
    return (ItemSellerBinding) inflateInternal(inflater, R.layout.item_seller, root, attachToRoot, component);
  }

  public static ItemSellerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSellerBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ItemSellerBinding) inflateInternal(inflater, R.layout.item_seller, null, false, component);
  }

  public static ItemSellerBinding bind(View view) {
    // Delegates to the deprecated overload with the default component, so both bind paths share
    // one cast.
    return bindDeprecated(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSellerBinding bindDeprecated(View view, Object component) {
    return (ItemSellerBinding)bind(component, view, R.layout.item_seller);
  }
}
