/*
 * Abstract data-binding holder for dialog_generic. It exposes a close image and a title text, plus
 * a title string that subclasses copy into the text view. The inflate and bind overloads all route
 * to ViewDataBinding with this layout's id. When no component is given they use DataBindingUtil's
 * default one. DialogGenericBindingImpl and DialogGenericBindingLandImpl both extend it and share
 * these fields.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.pro.R;

public abstract class DialogGenericBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView titleText;

  /**
   * Title read by the subclasses in executeBindings and handed to titleText as is, including null.
   */
  protected String mTitle;

  protected DialogGenericBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, TextView titleText) {
    // Both subclasses pass 0 here, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root, which must then be non-null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_generic, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGenericBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached; the caller is responsible for placing the root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_generic, null, false, component);
  }

  public static DialogGenericBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGenericBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds if the view was inflated from dialog_generic.
    return (DialogGenericBinding)bind(component, view, R.layout.dialog_generic);
  }
}
