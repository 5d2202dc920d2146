/*
 * Declares the binding for the auto_order_content layout, which holds the Goods whose recommended
 * order values are shown. Its static inflate and bind methods resolve through ViewDataBinding to
 * the concrete binding for that layout.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.pro.data.source.database.dbo.Goods;

import gb.cydatra.pro.R;

public abstract class AutoOrderContentBinding extends ViewDataBinding {
  /**
   * Read by AutoOrderContentBindingImpl.executeBindings. While it is null, the three texts are
   * built from zero values and a null unit.
   */
  protected Goods mGoods;

  protected AutoOrderContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static AutoOrderContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  public static AutoOrderContentBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * The deprecated overloads take an explicit binding component, while the others pass null.
   */
  @Deprecated
  public static AutoOrderContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return (AutoOrderContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.auto_order_content, parent, attachToParent, component);
  }

  @Deprecated
  public static AutoOrderContentBinding inflate(LayoutInflater inflater,
      Object component) {
    return (AutoOrderContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.auto_order_content, null, false, component);
  }

  public static AutoOrderContentBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static AutoOrderContentBinding bind(View view, Object component) {
    return (AutoOrderContentBinding)ViewDataBinding.bind(component, view, R.layout.auto_order_content);
  }
}
