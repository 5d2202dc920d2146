/*
 * Declares the shared set of toolbar views for a data-binding layout, along with the static entry
 * points that inflate that layout or attach to it. A subclass constructor passes in each view
 * reference, and each is final, so callers read views straight off the returned binding. The
 * inflate overloads go through ViewDataBinding.inflateInternal with LayoutIds.toolbar, and bind
 * goes through ViewDataBinding.bind. Both cast the library's result to this type, so whichever
 * subclass the library builds for the layout is what the caller gets back.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

public abstract class ToolbarBinding extends ViewDataBinding {
  @NonNull
  public final View shadowView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final ImageView cartIcon;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final FrameLayout logoContainer;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Subclasses pass views they have already found. The first three arguments go unchanged to
   * ViewDataBinding, and each view lands in the field of the same name. Arguments of the same
   * type, such as cartIcon and menuIcon or titleText and subtitleText, must stay in this order, or
   * the fields would quietly point at each other's views.
   */
  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View shadowView, AppCompatImageView backButton, ImageView cartIcon, ImageView menuIcon,
      FrameLayout logoContainer, ImageView logoImage, ConstraintLayout rootLayout,
      SearchView searchView, TextView titleText, TextView subtitleText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shadowView = shadowView;
    this.backButton = backButton;
    this.cartIcon = cartIcon;
    this.menuIcon = menuIcon;
    this.logoContainer = logoContainer;
    this.logoImage = logoImage;
    this.rootLayout = rootLayout;
    this.searchView = searchView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component, so no custom binding component is supplied for this
    // inflation.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only because the binding the library creates for LayoutIds.toolbar extends
    // ToolbarBinding.
    return (ToolbarBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.toolbar, root,
        attachToRoot, component);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout is inflated detached and has no
    // container to size its root layout params against.
    return (ToolbarBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.toolbar, null,
        false, component);
  }

  public static ToolbarBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static ToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps views that already hold the inflated toolbar layout instead of inflating a new copy.
    return (ToolbarBinding) ViewDataBinding.bind(component, view, LayoutIds.toolbar);
  }
}
