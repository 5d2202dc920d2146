/*
 * Gives typed access to the icon, container and title views of the item_personal_message layout
 * and holds the PersonalMessage they display. Instances come from the inflate methods, which
 * inflate the layout through the data binding library, or from bind, which wraps a view that was
 * already inflated. Concrete subclasses implement setPersonalMessage and fill the views from the
 * message when a rebind runs. Overloads without a component argument pass the library's default
 * component to the deprecated overloads that take one.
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
import gb.cydatra.pro.model.database.dbo.PersonalMessage;

public abstract class ItemPersonalMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView title;

  /**
   * Last message given to setPersonalMessage. Subclasses read it during binding, and a null value
   * leaves every bound view empty.
   */
  protected PersonalMessage mPersonalMessage;

  /**
   * Stores the views after the subclass has located them. _localFieldCount is forwarded to the
   * base class.
   */
  protected ItemPersonalMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LinearLayout container, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.title = title;
  }

  /**
   * Implementations store the message and schedule a rebind, so the views do not update within
   * this call.
   */
  public abstract void setPersonalMessage(@Nullable PersonalMessage personalMessage);

  @NonNull
  public static ItemPersonalMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPersonalMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and it receives the view only when attachToRoot is true.
    return ViewDataBinding.<ItemPersonalMessageBinding>inflateInternal(inflater, R.layout.item_personal_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPersonalMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPersonalMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view gets no container layout parameters.
    return ViewDataBinding.<ItemPersonalMessageBinding>inflateInternal(inflater, R.layout.item_personal_message, null, false, component);
  }

  public static ItemPersonalMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPersonalMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_personal_message.
    return (ItemPersonalMessageBinding)bind(component, view, R.layout.item_personal_message);
  }
}
