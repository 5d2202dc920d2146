/*
 * Abstract data-binding class for the screen placeholder layout: a LinearLayout container holding
 * an image, a message and primary and secondary buttons, all exposed as final fields.
 * ScreenPlaceHolderBindingImpl supplies the views, with the container being the layout's root.
 * Each inflate and bind path without a component passes a null component to the deprecated
 * overloads, which hand LayoutIds.screenPlaceHolder to ViewDataBinding; the layout declares no
 * variables.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import app.res.LayoutIds;

public abstract class ScreenPlaceHolderBinding extends ViewDataBinding {
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView message;

  /**
   * Parameters arrive in field order, not slot order; the subclass reorders its binding array to
   * match.
   */
  protected ScreenPlaceHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button primaryButton, ImageView image, LinearLayout container, Button secondaryButton,
      TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.image = image;
    this.container = container;
    this.secondaryButton = secondaryButton;
    this.message = message;
  }

  @NonNull
  public static ScreenPlaceHolderBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Resolves to the deprecated inflate(inflater, component) overload with a null component, so
    // the view has no parent and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static ScreenPlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Forwards to the component overload with null, keeping root and attachToRoot as given.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ScreenPlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ScreenPlaceHolderBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.screenPlaceHolder, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ScreenPlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ScreenPlaceHolderBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.screenPlaceHolder, null, false, component);
  }

  public static ScreenPlaceHolderBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Equivalent to bind(view, null); the default component fetched above is discarded.
    return bind(view, null);
  }

  public static ScreenPlaceHolderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ScreenPlaceHolderBinding) ViewDataBinding.bind(component, view, LayoutIds.screenPlaceHolder);
  }
}
