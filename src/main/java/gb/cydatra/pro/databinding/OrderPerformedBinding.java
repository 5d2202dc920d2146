/*
 * Declares the abstract data binding for the order_performed layout. It holds two Buttons, two
 * ImageViews and a TextView as public final fields, which subclass constructors set. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.order_performed, and both bind
 * overloads end in ViewDataBinding.bind. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.pro.R;

public abstract class OrderPerformedBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView message;

  protected OrderPerformedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNegative, Button btnPositive, ImageView close, ImageView ivLogo, TextView message) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks; both
    // subclasses shown pass 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.close = close;
    this.ivLogo = ivLogo;
    this.message = message;
  }

  @NonNull
  public static OrderPerformedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderPerformedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderPerformedBinding>inflateInternal(inflater, R.layout.order_performed, root, attachToRoot, component);
  }

  @NonNull
  public static OrderPerformedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderPerformedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view has no parent and gets no layout
    // params from one.
    return ViewDataBinding.<OrderPerformedBinding>inflateInternal(inflater, R.layout.order_performed, null, false, component);
  }

  public static OrderPerformedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderPerformedBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the order_performed layout, because the library's result is cast to
    // this type.
    return (OrderPerformedBinding) ViewDataBinding.bind(component, view, R.layout.order_performed);
  }
}
