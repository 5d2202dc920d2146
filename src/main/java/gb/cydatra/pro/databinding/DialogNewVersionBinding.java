/*
 * Abstract data-binding holder for dialog_new_version, exposing a continue button and a
 * SmartWebView as final fields. The inflate overloads send this layout's id to
 * ViewDataBinding.inflateInternal, using DataBindingUtil's default component when the caller
 * supplies none. The bind overloads wrap a view that is already inflated and cast the result to
 * this type. DialogNewVersionBindingImpl extends it and fills both fields.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.pro.R;
import gb.cydatra.pro.ui.view.SmartWebView;

public abstract class DialogNewVersionBinding extends ViewDataBinding {
  @NonNull
  public final Button continueButton;

  /**
   * Typed as the app's SmartWebView, so the view in this position must be that class or the
   * subclass's cast fails.
   */
  @NonNull
  public final SmartWebView versionMessageWebView;

  protected DialogNewVersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button continueButton, SmartWebView versionMessageWebView) {
    // DialogNewVersionBindingImpl passes 0 here, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.versionMessageWebView = versionMessageWebView;
  }

  @NonNull
  public static DialogNewVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root, which must then be non-null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_new_version, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNewVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller must add the root to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_new_version, null, false, component);
  }

  public static DialogNewVersionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewVersionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds if the view was inflated from dialog_new_version.
    return (DialogNewVersionBinding)bind(component, view, R.layout.dialog_new_version);
  }
}
