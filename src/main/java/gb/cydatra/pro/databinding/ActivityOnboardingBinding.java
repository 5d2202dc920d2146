/*
 * Declares the binding for the activity_onboarding layout and exposes its buttons, guidelines and
 * included logo header as fields. The static inflate and bind methods all resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. Those calls produce
 * the concrete subclass that matches the layout variant in use.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.pro.R;

public abstract class ActivityOnboardingBinding extends ViewDataBinding {
  public final Button primaryButton;

  public final Button secondaryButton;

  /**
   * Null in the landscape variant, whose layout has no start guideline, so check it before use.
   */
  public final Guideline startGuideline;

  /**
   * Null in the default variant, which has only a start guideline.
   */
  public final Guideline endGuideline;

  /**
   * Bound from the included header view, or null when that view is not found in the layout.
   */
  public final LayoutLogoHeaderBinding logoHeader;

  protected ActivityOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button primaryButton, Button secondaryButton, Guideline startGuideline,
      Guideline endGuideline, LayoutLogoHeaderBinding logoHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.logoHeader = logoHeader;
  }

  public static ActivityOnboardingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  public static ActivityOnboardingBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * The deprecated overloads take an explicit binding component, while the others pass null.
   */
  @Deprecated
  public static ActivityOnboardingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return (ActivityOnboardingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_onboarding, parent, attachToParent, component);
  }

  @Deprecated
  public static ActivityOnboardingBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ActivityOnboardingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_onboarding, null, false, component);
  }

  public static ActivityOnboardingBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static ActivityOnboardingBinding bind(View view, Object component) {
    return (ActivityOnboardingBinding)ViewDataBinding.bind(component, view, R.layout.activity_onboarding);
  }
}
