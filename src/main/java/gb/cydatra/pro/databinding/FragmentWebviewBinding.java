/*
 * Declares the data-binding base for the fragment_webview layout, which has a portrait and a
 * landscape form. The static inflate and bind methods delegate to ViewDataBinding, which resolves
 * which concrete subclass to create for the inflated or given view. FragmentWebviewBindingImpl and
 * FragmentWebviewBindingLandImpl are two such subclasses, and each fills the public fields from
 * its own layout.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.pro.ui.view.ScreenPlaceHolder;

import app.res.LayoutIds;

public abstract class FragmentWebviewBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  /**
   * The three guidelines are set from views only by FragmentWebviewBindingLandImpl;
   * FragmentWebviewBindingImpl passes null for all of them, so code reading them must allow for
   * null.
   */
  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final ScreenPlaceHolder placeHolder;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; both subclasses pass
   * 0.
   */
  protected FragmentWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView, Guideline guidelineStart, Guideline guidelineCenter,
      Guideline guidelineEnd, ScreenPlaceHolder placeHolder, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.guidelineStart = guidelineStart;
    this.guidelineCenter = guidelineCenter;
    this.guidelineEnd = guidelineEnd;
    this.placeHolder = placeHolder;
    this.progressBar = progressBar;
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned default component is not used, and inflation continues with a null component.
    DataBindingUtil.getDefaultComponent();
    // With only one two-argument overload, this resolves to the deprecated inflate(inflater,
    // component) with a null component.
    return FragmentWebviewBinding.inflate(inflater, null);
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return FragmentWebviewBinding.inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates LayoutIds.fragment_webview and returns the binding the library
    // created for it, cast to this base type.
    return (FragmentWebviewBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_webview, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentWebviewBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_webview, null, false, component);
  }

  @NonNull
  public static FragmentWebviewBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return FragmentWebviewBinding.bind(view, null);
  }

  @NonNull
  public static FragmentWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the library can build the binding that matches that layout for
    // the given view.
    return (FragmentWebviewBinding)ViewDataBinding.bind(component, view, LayoutIds.fragment_webview);
  }
}
