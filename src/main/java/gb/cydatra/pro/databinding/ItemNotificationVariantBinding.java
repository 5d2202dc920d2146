/*
 * Gives typed access to the single TextView of the item_notification_variant layout, which binds
 * no data variables. The inflate methods create the layout through the data binding library,
 * either with or without a parent. bind wraps a view that was already inflated from the layout.
 * Overloads without a component argument pass the library's default component to the deprecated
 * overloads that take one.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.pro.R;

public abstract class ItemNotificationVariantBinding extends ViewDataBinding {
  @NonNull
  public final TextView variantText;

  /**
   * Receives the text view after the subclass has found it and stores it unchanged.
   * _localFieldCount goes to the base class.
   */
  protected ItemNotificationVariantBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView variantText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.variantText = variantText;
  }

  @NonNull
  public static ItemNotificationVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters for the inflated view.
    return ViewDataBinding.<ItemNotificationVariantBinding>inflateInternal(inflater, R.layout.item_notification_variant, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNotificationVariantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout parameters are applied.
    return ViewDataBinding.<ItemNotificationVariantBinding>inflateInternal(inflater, R.layout.item_notification_variant, null, false, component);
  }

  public static ItemNotificationVariantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNotificationVariantBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Reuses an existing view from item_notification_variant instead of inflating a new one.
    return (ItemNotificationVariantBinding)bind(component, view, R.layout.item_notification_variant);
  }
}
