/*
 * Abstract data-binding class for the notification info popup layout, carrying one string, mText,
 * that a subclass writes into the view. The inflate and bind overloads without a component all
 * pass a null component to the deprecated component-taking ones, which hand the layout id to
 * ViewDataBinding. setDescription stores the text and invalidates, so the next binding pass shows
 * it.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import app.res.LayoutIds;

public abstract class NotificationInfoPopupBinding extends ViewDataBinding {
  /**
   * Read by NotificationInfoPopupBindingImpl.executeBindings() and set by setDescription; it is
   * null until then.
   */
  protected String mText;

  protected NotificationInfoPopupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static NotificationInfoPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned default component is discarded, and the null-component overload below is used
    // instead.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static NotificationInfoPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static NotificationInfoPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (NotificationInfoPopupBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.notificationInfoPopup, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NotificationInfoPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (NotificationInfoPopupBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.notificationInfoPopup, null, false, component);
  }

  public static NotificationInfoPopupBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static NotificationInfoPopupBinding bind(@NonNull View view, @Nullable Object component) {
    return (NotificationInfoPopupBinding) ViewDataBinding.bind(component, view, LayoutIds.notificationInfoPopup);
  }

  /** The info popup's text (the old notification settings' description of a setting). */
  public void setDescription(@Nullable String description) {
    mText = description;
    // invalidateAll() marks the bindings dirty and requests a rebind, so the text appears on the
    // next pass rather than at once.
    invalidateAll();
  }
}
