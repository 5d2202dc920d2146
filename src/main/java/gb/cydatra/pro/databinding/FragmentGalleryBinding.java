/*
 * Unlike the other bindings here, this is an abstract ViewDataBinding for the data-binding layout
 * fragmentGallery. It holds six view fields and leaves creation to ViewDataBinding.inflateInternal
 * and ViewDataBinding.bind. Each non-deprecated factory calls DataBindingUtil.getDefaultComponent
 * and then delegates to an overload taking an explicit component, passing null. The results come
 * back typed as ViewDataBinding and are cast to this class.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import gb.cydatra.pro.ui.view.ScreenPlaceHolder;
import gb.cydatra.pro.ui.view.ViewPagerCustomDuration;

import app.res.LayoutIds;

public abstract class FragmentGalleryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ViewPagerCustomDuration viewPager;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ScreenPlaceHolder placeHolder;

  @NonNull
  public final ProgressBar progressBar;

  protected FragmentGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, LinearLayout linearLayout, ViewPagerCustomDuration viewPager,
      LinearLayout container, ScreenPlaceHolder placeHolder, ProgressBar progressBar) {
    // _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding; this
    // constructor only stores the six view references.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.viewPager = viewPager;
    this.container = container;
    this.placeHolder = placeHolder;
    this.progressBar = progressBar;
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // The non-deprecated overloads call DataBindingUtil.getDefaultComponent() before delegating with a null component. The
    // deprecated ones taking a component skip that call.
    DataBindingUtil.getDefaultComponent();
    // This two-argument call resolves to the deprecated (inflater, component) overload, which
    // inflates with no parent and attachToRoot false.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal returns a ViewDataBinding, which is cast to this type for
    // LayoutIds.fragmentGallery.
    return (FragmentGalleryBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragmentGallery, null, false, component);
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // attachToRoot is forwarded as given rather than handled by an explicit addView as in the
    // ViewBinding classes.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through unchanged, together with the caller's component.
    return (FragmentGalleryBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragmentGallery, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGalleryBinding bind(@NonNull View view) {
    // Same DataBindingUtil.getDefaultComponent() call as the inflate overloads, then a null component. Calling bind(view,
    // component) directly skips it.
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static FragmentGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind takes the component first, then the view and the layout ID.
    return (FragmentGalleryBinding) ViewDataBinding.bind(component, view, LayoutIds.fragmentGallery);
  }
}
