/*
 * Gives typed access to the views of the item_notification_settings layout and holds the
 * NotificationSettingDTO that the layout displays. Callers get an instance from one of the inflate
 * methods, which inflate the layout resource through the data binding library. They can also call
 * bind on a view that was already inflated from that layout. A concrete subclass such as
 * ItemNotificationSettingsBindingImpl supplies setSetting and decides which views are written.
 * Overloads without a component argument pass the library's default component to the deprecated
 * overloads that take one.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.pro.R;
import gb.cydatra.pro.model.dto.NotificationSettingDTO;

public abstract class ItemNotificationSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final TextView name;

  @NonNull
  public final AppCompatSpinner variantSelector;

  @NonNull
  public final CheckedTextView sendToEmailCheck;

  /**
   * Last value passed to setSetting. It may be null, and a null setting leaves the name text
   * cleared on the next rebind.
   */
  protected NotificationSettingDTO mSetting;

  /**
   * Subclasses locate the views first and hand them in here. _localFieldCount is forwarded to the
   * base class, which uses it to size its observable-field tracking.
   */
  protected ItemNotificationSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView name, LinearLayout info, AppCompatSpinner variantSelector,
      CheckedTextView sendToEmailCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.name = name;
    this.info = info;
    this.variantSelector = variantSelector;
    this.sendToEmailCheck = sendToEmailCheck;
  }

  /**
   * Implementations store the value and schedule a rebind, so the views change on the next binding
   * pass rather than during this call.
   */
  public abstract void setSetting(@Nullable NotificationSettingDTO setting);

  @NonNull
  public static ItemNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<ItemNotificationSettingsBinding>inflateInternal(inflater, R.layout.item_notification_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view gets no layout parameters from a
    // container.
    return ViewDataBinding.<ItemNotificationSettingsBinding>inflateInternal(inflater, R.layout.item_notification_settings, null, false, component);
  }

  public static ItemNotificationSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNotificationSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from item_notification_settings instead of inflating a new
    // one.
    return (ItemNotificationSettingsBinding)bind(component, view, R.layout.item_notification_settings);
  }
}
