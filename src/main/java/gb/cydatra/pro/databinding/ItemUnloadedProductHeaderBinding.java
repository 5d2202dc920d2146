/*
 * Base binding for the item_unloaded_product_header layout; it exposes a LinearLayout container
 * and a date TextView. Unlike the report and seller bindings, it declares no variable setter. Each
 * inflate and bind overload delegates to ViewDataBinding's inflateInternal or bind with the layout
 * id. The short forms supply DataBindingUtil's default component, and every path casts the result
 * to this class.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import gb.cydatra.pro.R;

public abstract class ItemUnloadedProductHeaderBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final TextView date;

  /**
   * Receives date before container, the reverse of the field order, so subclasses must pass the
   * views in this order.
   */
  protected ItemUnloadedProductHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView date, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.container = container;
  }

  public static ItemUnloadedProductHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUnloadedProductHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ItemUnloadedProductHeaderBinding) inflateInternal(inflater, R.layout.item_unloaded_product_header,
        root, attachToRoot, component);
  }

  public static ItemUnloadedProductHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUnloadedProductHeaderBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ItemUnloadedProductHeaderBinding) inflateInternal(inflater, R.layout.item_unloaded_product_header,
        null, false, component);
  }

  public static ItemUnloadedProductHeaderBinding bind(View view) {
    // Takes the same path as bindDeprecated with the default component, so both overloads share
    // one cast.
    return bindDeprecated(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUnloadedProductHeaderBinding bindDeprecated(View view,
      Object component) {
    return (ItemUnloadedProductHeaderBinding)bind(component, view, R.layout.item_unloaded_product_header);
  }
}
