/*
 * Holds typed references to the views of the fragment_auto_order screen, such as its toolbar,
 * list, empty and stub states, progress bar, price and total views, and action buttons. It also
 * holds a CatalogFilter for the layout. Static factories inflate that layout or wrap an already
 * inflated view. Each factory ends in ViewDataBinding.bind or ViewDataBinding.inflateInternal with
 * R.layout.fragment_auto_order, and the overloads without a component pass DataBindingUtil's
 * default component.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import gb.cydatra.pro.R;
import gb.cydatra.pro.model.CatalogFilter;
import gb.cydatra.pro.ui.view.ScreenPlaceHolder;

public abstract class FragmentAutoOrderBinding extends ViewDataBinding {

  public final ConstraintLayout contentLayout;

  public final TextView countView;

  public final ConstraintLayout emptyLayout;

  public final View statusBarView;

  public final TextView titleView;

  public final ImageView actionIcon;

  public final View dividerView;

  public final View topSpacerView;

  public final View bottomSpacerView;

  public final View footerView;

  public final LinearLayout bottomBarLayout;

  public final FrameLayout overlayLayout;

  public final TextView totalPriceView;

  public final TextView subtitleView;

  public final View separatorView;

  public final View overlayView;

  public final TextView priceView;

  public final ImageView emptyIcon;

  public final ConstraintLayout toolbarLayout;

  public final RecyclerView recyclerView;

  public final RelativeLayout stubView;

  public final RelativeLayout leftPanelLayout;

  public final ImageView backIcon;

  public final ScreenPlaceHolder stubTextView;

  public final ProgressBar progressBar;

  public final Button actionButton;

  public final MaterialButton actionTextView;

  public final TextView captionView;

  public final ImageView closeIcon;

  public final Button infoButton;

  /**
   * The filter this layout works with. It is protected, so a subclass sets and reads it; no method
   * here assigns it.
   */
  protected CatalogFilter mFilter;

  /**
   * Only subclasses can call this. The many view arguments must arrive in exactly this parameter
   * order, because several share a type (for example View, TextView or ImageView) and a swapped
   * pair would still compile but point fields at the wrong views.
   */
  protected FragmentAutoOrderBinding(Object bindingComponent, View root, int localFieldCount,
      ConstraintLayout contentLayout, TextView countView, ConstraintLayout emptyLayout,
      View statusBarView, TextView titleView, ImageView actionIcon, View dividerView,
      View topSpacerView, View bottomSpacerView, View footerView, LinearLayout bottomBarLayout,
      FrameLayout overlayLayout, TextView totalPriceView, TextView subtitleView,
      View separatorView, View overlayView, TextView priceView, ImageView emptyIcon,
      ConstraintLayout toolbarLayout, RecyclerView recyclerView, RelativeLayout stubView,
      RelativeLayout leftPanelLayout, ImageView backIcon, ScreenPlaceHolder stubTextView,
      ProgressBar progressBar, Button actionButton, MaterialButton actionTextView,
      TextView captionView, ImageView closeIcon, Button infoButton) {
    // ViewDataBinding is set up first with the component, root and local field count; the views
    // are then stored once in final fields.
    super(bindingComponent, root, localFieldCount);
    this.contentLayout = contentLayout;
    this.countView = countView;
    this.emptyLayout = emptyLayout;
    this.statusBarView = statusBarView;
    this.titleView = titleView;
    this.actionIcon = actionIcon;
    this.dividerView = dividerView;
    this.topSpacerView = topSpacerView;
    this.bottomSpacerView = bottomSpacerView;
    this.footerView = footerView;
    this.bottomBarLayout = bottomBarLayout;
    this.overlayLayout = overlayLayout;
    this.totalPriceView = totalPriceView;
    this.subtitleView = subtitleView;
    this.separatorView = separatorView;
    this.overlayView = overlayView;
    this.priceView = priceView;
    this.emptyIcon = emptyIcon;
    this.toolbarLayout = toolbarLayout;
    this.recyclerView = recyclerView;
    this.stubView = stubView;
    this.leftPanelLayout = leftPanelLayout;
    this.backIcon = backIcon;
    this.stubTextView = stubTextView;
    this.progressBar = progressBar;
    this.actionButton = actionButton;
    this.actionTextView = actionTextView;
    this.captionView = captionView;
    this.closeIcon = closeIcon;
    this.infoButton = infoButton;
  }

  @Deprecated
  public static FragmentAutoOrderBinding bindWithComponent(View view, Object bindingComponent) {
    // The layout id, not the view, picks the binding class to build, so the view should have been
    // inflated from fragment_auto_order.
    return (FragmentAutoOrderBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_auto_order);
  }

  public static FragmentAutoOrderBinding bind(View view) {
    // Uses the default component; the returned binding's fields refer to views inside the given
    // view.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAutoOrderBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view itself; with true, the view is added to root during inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAutoOrderBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // inflateInternal inflates fragment_auto_order and builds its binding in one step; the cast
    // relies on that layout id.
    return (FragmentAutoOrderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_auto_order, root, attachToRoot, bindingComponent);
  }

  public static FragmentAutoOrderBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAutoOrderBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // No parent is passed, so the root is returned detached and gets no parent layout parameters
    // until the caller adds it somewhere.
    return (FragmentAutoOrderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_auto_order, null, false, bindingComponent);
  }
}
