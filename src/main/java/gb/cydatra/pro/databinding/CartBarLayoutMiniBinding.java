/*
 * Abstract data-binding holder for the cart_bar_layout_mini layout. It exposes six child views as
 * final fields and keeps a nullable cart value, which a subclass stores when it implements
 * setCart. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout's id.
 * The bind overloads attach to a view that is already inflated. The shorter overloads fill in
 * DataBindingUtil's default component, so callers rarely pass a component themselves.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.pro.R;
import gb.cydatra.pro.model.dto.CartDTO;

public abstract class CartBarLayoutMiniBinding extends ViewDataBinding {
  @NonNull
  public final TextView cartCountText;

  @NonNull
  public final ImageView cartIcon;

  @NonNull
  public final LinearLayout cartBarLayout;

  @NonNull
  public final TextView cartPriceText;

  @NonNull
  public final TextView cartTotalText;

  @NonNull
  public final View cartDivider;

  /**
   * Cart last stored by a subclass's setCart. It starts out null and getCart returns it as is.
   */
  protected CartDTO mCart;

  protected CartBarLayoutMiniBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cartCountText, ImageView cartIcon, LinearLayout cartBarLayout,
      TextView cartPriceText, TextView cartTotalText, View cartDivider) {
    // _localFieldCount tells the base class how many observable local fields it must track for
    // this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.cartCountText = cartCountText;
    this.cartIcon = cartIcon;
    this.cartBarLayout = cartBarLayout;
    this.cartPriceText = cartPriceText;
    this.cartTotalText = cartTotalText;
    this.cartDivider = cartDivider;
  }

  public abstract void setCart(@Nullable CartDTO cart);

  @Nullable
  public CartDTO getCart() {
    return mCart;
  }

  @NonNull
  public static CartBarLayoutMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CartBarLayoutMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root, so root must then be non-null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.cart_bar_layout_mini, root, attachToRoot, component);
  }

  @NonNull
  public static CartBarLayoutMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CartBarLayoutMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must place the returned root in a
    // container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.cart_bar_layout_mini, null, false, component);
  }

  public static CartBarLayoutMiniBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CartBarLayoutMiniBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id on the view. The cast only holds if
    // the view was inflated from cart_bar_layout_mini.
    return (CartBarLayoutMiniBinding)bind(component, view, R.layout.cart_bar_layout_mini);
  }
}
