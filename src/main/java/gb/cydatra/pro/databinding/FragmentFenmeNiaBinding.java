/*
 * Declares the typed data binding for the fragment_personal_messages layout: it holds the message
 * list, placeholder, progress bar and two floating action buttons, plus three guidelines that only
 * some layout variants contain. The static inflate overloads all end in
 * ViewDataBinding.inflateInternal with that layout id, and the bind overloads end in
 * ViewDataBinding.bind; both use DataBindingUtil's default component when none is given. Concrete
 * subclasses resolve the views and pass them through the protected constructor, which forwards the
 * component, root and field count to ViewDataBinding.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import gb.cydatra.pro.R;
import gb.cydatra.pro.ui.view.ScreenPlaceHolder;

public abstract class FragmentFenmeNiaBinding extends ViewDataBinding {
  /**
   * Nullable because not every variant of the layout has guidelines: FragmentFenmeNiaBindingImpl
   * passes null for all three, while FragmentFenmeNiaBindingLandImpl passes real views.
   */
  @Nullable
  public final Guideline horizontalTopGuideline;

  @Nullable
  public final Guideline verticalEndGuideline;

  @Nullable
  public final Guideline verticalStartGuideline;

  @NonNull
  public final RecyclerView personalMessageList;

  @NonNull
  public final ScreenPlaceHolder placeHolder;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final FloatingActionButton sendNewMessage;

  @NonNull
  public final FloatingActionButton sendNewNotification;

  /**
   * Stores views a subclass has already resolved, unchanged; _localFieldCount is the number of
   * observed fields, which is 0 in both subclasses shown.
   */
  protected FragmentFenmeNiaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline horizontalTopGuideline, Guideline verticalEndGuideline,
      Guideline verticalStartGuideline, RecyclerView personalMessageList,
      ScreenPlaceHolder placeHolder, ProgressBar progress,
      FloatingActionButton sendNewMessage, FloatingActionButton sendNewNotification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.horizontalTopGuideline = horizontalTopGuideline;
    this.verticalEndGuideline = verticalEndGuideline;
    this.verticalStartGuideline = verticalStartGuideline;
    this.personalMessageList = personalMessageList;
    this.placeHolder = placeHolder;
    this.progress = progress;
    this.sendNewMessage = sendNewMessage;
    this.sendNewNotification = sendNewNotification;
  }

  @NonNull
  public static FragmentFenmeNiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFenmeNiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot go through unchanged, so with attachToRoot true the inflated layout is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFenmeNiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFenmeNiaBinding>inflateInternal(inflater, R.layout.fragment_personal_messages, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFenmeNiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFenmeNiaBinding>inflateInternal(inflater, R.layout.fragment_personal_messages, null, false, component);
  }

  public static FragmentFenmeNiaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFenmeNiaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result, so the view must be the root of a fragment_personal_messages layout for
    // the binding to be of this type.
    return (FragmentFenmeNiaBinding)bind(component, view, R.layout.fragment_personal_messages);
  }
}
