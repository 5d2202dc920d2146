/*
 * Declares the data-binding holder for a cart row built from item_cart_goods. It holds the title,
 * image, price, old price, total price, promotion end text, a count control, remove controls and a
 * tag label, together with the Goods being shown. Every inflate and bind overload routes to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_cart_goods, using
 * DataBindingUtil.getDefaultComponent() where no component is supplied. A concrete subclass
 * supplies setGoods and fills these fields from its own view lookup.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.pro.R;
import gb.cydatra.pro.model.database.dbo.Goods;
import gb.cydatra.pro.ui.view.CountControlView;

public abstract class ItemCartGoodsBinding extends ViewDataBinding {
  public final CountControlView countControl;

  public final TextView actionEndText;

  /**
   * Typed as a plain View, so layout-specific methods need a cast.
   */
  public final View container;

  public final ImageView imageView;

  /**
   * ItemCartGoodsBindingImpl passes null here, so this field is null for rows built by that class.
   */
  public final FrameLayout ivRemove;

  public final LinearLayout priceLayout;

  public final TextView oldPriceText;

  public final TextView priceText;

  public final ImageView removeButton;

  public final TextView tag;

  public final TextView titleText;

  public final TextView totalPriceText;

  /**
   * Read by ItemCartGoodsBindingImpl.executeBindings. Null yields a total of zero and hides the
   * old price and promotion end texts.
   */
  protected Goods mGoods;

  protected ItemCartGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CountControlView countControl, FrameLayout ivRemove, TextView titleText, ImageView imageView,
      View container, TextView totalPriceText, TextView oldPriceText, TextView priceText,
      TextView actionEndText, LinearLayout priceLayout, ImageView removeButton, TextView tag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countControl = countControl;
    this.ivRemove = ivRemove;
    this.titleText = titleText;
    this.imageView = imageView;
    this.container = container;
    this.totalPriceText = totalPriceText;
    this.oldPriceText = oldPriceText;
    this.priceText = priceText;
    this.actionEndText = actionEndText;
    this.priceLayout = priceLayout;
    this.removeButton = removeButton;
    this.tag = tag;
  }

  public abstract void setGoods(Goods goods);

  public static ItemCartGoodsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCartGoodsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_cart_goods, root, attachToRoot, component);
  }

  public static ItemCartGoodsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCartGoodsBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_cart_goods, null, false, component);
  }

  public static ItemCartGoodsBinding bind(View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCartGoodsBinding bindWithComponent(View view,
      Object component) {
    // The cast assumes view was inflated from item_cart_goods.
    return (ItemCartGoodsBinding)ViewDataBinding.bind(component, view, R.layout.item_cart_goods);
  }
}
