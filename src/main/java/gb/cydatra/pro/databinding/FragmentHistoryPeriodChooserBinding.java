/*
 * Declares the typed data-binding class for the history period chooser layout. It exposes three
 * checkboxes inside an options container and an apply button. A subclass must accept a
 * CatalogFilter variable through setCatalogFilter. Every inflate overload ends in inflateInternal
 * with the fragment_history_period_chooser layout id, and bind goes through the framework's bind
 * with the same id. Each uses DataBindingUtil's default component unless a component is passed in.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.pro.R;
import gb.cydatra.pro.model.CatalogFilter;

public abstract class FragmentHistoryPeriodChooserBinding extends ViewDataBinding {
  @NonNull
  public final Button applyButton;

  @NonNull
  public final CheckBox firstCheckBox;

  @NonNull
  public final CheckBox secondCheckBox;

  @NonNull
  public final CheckBox thirdCheckBox;

  @NonNull
  public final LinearLayout optionsLayout;

  /**
   * Declared for subclasses to hold the bound filter; this class never assigns it.
   */
  protected CatalogFilter mCatalogFilter;

  protected FragmentHistoryPeriodChooserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button applyButton, CheckBox firstCheckBox, CheckBox secondCheckBox,
      CheckBox thirdCheckBox, LinearLayout optionsLayout) {
    // The parent receives the root and the count of observed local fields before the views are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
    this.thirdCheckBox = thirdCheckBox;
    this.optionsLayout = optionsLayout;
  }

  /**
   * Each concrete binding decides how the filter reaches the views; the annotation allows null.
   */
  public abstract void setCatalogFilter(@Nullable CatalogFilter catalogFilter);

  @NonNull
  public static FragmentHistoryPeriodChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryPeriodChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHistoryPeriodChooserBinding>inflateInternal(inflater, R.layout.fragment_history_period_chooser, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHistoryPeriodChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryPeriodChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the root is inflated detached.
    return ViewDataBinding.<FragmentHistoryPeriodChooserBinding>inflateInternal(inflater, R.layout.fragment_history_period_chooser, null, false, component);
  }

  public static FragmentHistoryPeriodChooserBinding bind(@NonNull View view) {
    // Uses the default component, matching the inflate overloads that take no component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHistoryPeriodChooserBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the framework returning the binding that belongs to this layout id.
    return (FragmentHistoryPeriodChooserBinding)bind(component, view, R.layout.fragment_history_period_chooser);
  }
}
