/*
 * Declares the shared shape of the notification settings binding: an email field, a save button, a
 * progress bar, a placeholder, a settings list, plus guideline and container views. Concrete
 * subclasses fill these fields from their own layout variant. The static inflate and bind methods
 * create instances through the data binding library for R.layout.fragment_notification_settings.
 * The overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads that take one.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import gb.cydatra.pro.R;
import gb.cydatra.pro.ui.view.FixedTextInputEditText;
import gb.cydatra.pro.ui.view.ScreenPlaceHolder;

public abstract class FragmentNotificationSettingsBinding extends ViewDataBinding {
  @NonNull
  public final View content;

  @NonNull
  public final FixedTextInputEditText email;

  /**
   * FragmentNotificationSettingsBindingImpl passes null here; only
   * FragmentNotificationSettingsBindingLandImpl supplies a LinearLayout, so check for null before
   * use.
   */
  @NonNull
  public final LinearLayout emailContainer;

  @NonNull
  public final TextInputLayout emailInput;

  /**
   * All three guidelines are likewise null in FragmentNotificationSettingsBindingImpl and set only
   * by the Land implementation.
   */
  @NonNull
  public final Guideline glHorizontalTop;

  @NonNull
  public final Guideline glVerticalEnd;

  @NonNull
  public final Guideline glVerticalStart;

  @NonNull
  public final Button notificationsSaveButton;

  @NonNull
  public final ScreenPlaceHolder placeHolder;

  @NonNull
  public final ProgressBar progress;

  /**
   * Root FrameLayout in both shown variants, taken from binding slot 0.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView settingList;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; both shown subclasses
   * pass 0.
   */
  protected FragmentNotificationSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View content, FixedTextInputEditText email, LinearLayout emailContainer,
      TextInputLayout emailInput, Guideline glHorizontalTop, Guideline glVerticalEnd,
      Guideline glVerticalStart, Button notificationsSaveButton, ScreenPlaceHolder placeHolder,
      ProgressBar progress, FrameLayout container, RecyclerView settingList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.email = email;
    this.emailContainer = emailContainer;
    this.emailInput = emailInput;
    this.glHorizontalTop = glHorizontalTop;
    this.glVerticalEnd = glVerticalEnd;
    this.glVerticalStart = glVerticalStart;
    this.notificationsSaveButton = notificationsSaveButton;
    this.placeHolder = placeHolder;
    this.progress = progress;
    this.container = container;
    this.settingList = settingList;
  }

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes to the four-argument overload with the default component, which inflates
    // fragment_notification_settings through inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNotificationSettingsBinding>inflateInternal(inflater, R.layout.fragment_notification_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root gets no layout params from a container.
    return ViewDataBinding.<FragmentNotificationSettingsBinding>inflateInternal(inflater, R.layout.fragment_notification_settings, null, false, component);
  }

  public static FragmentNotificationSettingsBinding bind(@NonNull View view) {
    // Delegates to the two-argument bind with DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Bind a view to a specific layout.
   *
   * @param view The root view to bind from
   * @param bindingComponent The binding component to use
   * @deprecated Use {@code bind(view)} instead.
   */
  @Deprecated
  public static FragmentNotificationSettingsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from fragment_notification_settings; the library's
    // bind creates the subclass for that layout.
    return (FragmentNotificationSettingsBinding)bind(bindingComponent, view, R.layout.fragment_notification_settings);
  }
}
