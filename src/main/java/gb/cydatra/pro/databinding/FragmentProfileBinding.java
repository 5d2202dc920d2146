/*
 * Declares the typed data binding for the fragment_profile layout: text rows, two dividers, two
 * progress bars, a placeholder and three optional guidelines. The static inflate overloads end in
 * ViewDataBinding.inflateInternal and the bind overloads end in ViewDataBinding.bind, both with
 * R.layout.fragment_profile and DataBindingUtil's default component when none is given. A concrete
 * subclass resolves the views and passes them, in the order of the protected constructor, to be
 * stored in the public final fields.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.pro.R;
import gb.cydatra.pro.ui.view.ScreenPlaceHolder;

public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView appVersion;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final AppCompatTextView buyRules;

  @NonNull
  public final TextView clearCache;

  /**
   * Nullable because FragmentProfileBindingImpl, whose layout has no guidelines, passes null for
   * all three.
   */
  @Nullable
  public final Guideline firstGuideline;

  @Nullable
  public final Guideline secondGuideline;

  @Nullable
  public final Guideline thirdGuideline;

  @NonNull
  public final AppCompatTextView logout;

  @NonNull
  public final AppCompatTextView myBalance;

  /**
   * Filled from the view with id my_balance_div; reportsDivider likewise comes from reports_div.
   */
  @NonNull
  public final View myBalanceDivider;

  @NonNull
  public final AppCompatTextView notifications;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final ScreenPlaceHolder placeHolder;

  @NonNull
  public final AppCompatTextView policy;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatTextView reports;

  @NonNull
  public final View reportsDivider;

  @NonNull
  public final AppCompatTextView reviewApp;

  @NonNull
  public final AppCompatTextView settings;

  @NonNull
  public final AppCompatTextView shareApp;

  @NonNull
  public final ProgressBar shareProgress;

  @NonNull
  public final AppCompatTextView termsOfUse;

  @NonNull
  public final TextView tvAgentCode;

  @NonNull
  public final TextView tvSystemUrl;

  /**
   * Parameters are positional and many share a type (AppCompatTextView, TextView, View), so a
   * subclass that swaps two arguments still compiles but binds the wrong views; the order here
   * must match the call in FragmentProfileBindingImpl.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appVersion, TextView badgeText, AppCompatTextView buyRules, TextView clearCache,
      Guideline firstGuideline, Guideline secondGuideline, Guideline thirdGuideline,
      AppCompatTextView logout, AppCompatTextView myBalance, View myBalanceDivider,
      AppCompatTextView notifications, TextView phoneNumber, ScreenPlaceHolder placeHolder,
      AppCompatTextView policy, ProgressBar progress, AppCompatTextView reports,
      View reportsDivider, AppCompatTextView reviewApp, AppCompatTextView settings,
      AppCompatTextView shareApp, ProgressBar shareProgress, AppCompatTextView termsOfUse,
      TextView tvAgentCode, TextView tvSystemUrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appVersion = appVersion;
    this.badgeText = badgeText;
    this.buyRules = buyRules;
    this.clearCache = clearCache;
    this.firstGuideline = firstGuideline;
    this.secondGuideline = secondGuideline;
    this.thirdGuideline = thirdGuideline;
    this.logout = logout;
    this.myBalance = myBalance;
    this.myBalanceDivider = myBalanceDivider;
    this.notifications = notifications;
    this.phoneNumber = phoneNumber;
    this.placeHolder = placeHolder;
    this.policy = policy;
    this.progress = progress;
    this.reports = reports;
    this.reportsDivider = reportsDivider;
    this.reviewApp = reviewApp;
    this.settings = settings;
    this.shareApp = shareApp;
    this.shareProgress = shareProgress;
    this.termsOfUse = termsOfUse;
    this.tvAgentCode = tvAgentCode;
    this.tvSystemUrl = tvSystemUrl;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the inflated tree is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot go through unchanged; with attachToRoot true the inflated layout is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only fixes the static return type; the binding instance comes from
    // inflateInternal for the fragment_profile layout.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  public static FragmentProfileBinding bind(@NonNull View view) {
    // Binds an already inflated fragment_profile root using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, so the view must be the root of fragment_profile for the binding to be of
    // this type.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
