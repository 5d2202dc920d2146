/*
 * Declares the data-binding holder for count_control_layout: six view references (a text input, a
 * label, an icon, increment and decrement buttons, and a LinearLayout holding controls) that a
 * subclass fills in through the protected constructor. The static inflate and bind overloads do no
 * view lookups themselves. They hand the layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind and cast the result to this type. The overloads without a component
 * argument delegate with a null component.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

public abstract class CountControlLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView incrementButton;

  @NonNull
  public final LinearLayout controlsLayout;

  @NonNull
  public final ImageView decrementButton;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final ImageView iconView;

  /**
   * The parameter order (editText, textLabel, incrementButton, decrementButton, controlsLayout,
   * iconView) differs from the field declaration order. A subclass must pass views in parameter
   * order, because three of them are ImageView and a mix-up would still compile. _localFieldCount
   * tells the superclass how many observable fields this binding tracks.
   */
  protected CountControlLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText, TextView textLabel, ImageView incrementButton,
      ImageView decrementButton, LinearLayout controlsLayout, ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.incrementButton = incrementButton;
    this.controlsLayout = controlsLayout;
    this.decrementButton = decrementButton;
    this.textLabel = textLabel;
    this.iconView = iconView;
  }

  @NonNull
  public static CountControlLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Forwards to the deprecated two-argument overload with a null component.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static CountControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false returns a detached root.
    return (CountControlLayoutBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.count_control_layout, null, false, component);
  }

  @NonNull
  public static CountControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  @Deprecated
  public static CountControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike the view-binding classes, which add the root to the parent by hand, here
    // inflateInternal itself honours attachToParent.
    return (CountControlLayoutBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.count_control_layout, parent, attachToParent, component);
  }

  public static CountControlLayoutBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static CountControlLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind takes the component first, then the view, then the layout id it expects
    // that view to have been inflated from.
    return (CountControlLayoutBinding) ViewDataBinding.bind(component, view, LayoutIds.count_control_layout);
  }
}
