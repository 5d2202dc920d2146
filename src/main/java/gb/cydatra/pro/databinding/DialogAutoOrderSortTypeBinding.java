/*
 * Abstract data-binding holder for dialog_auto_order_sort_type. It exposes six sort-option text
 * views and the LinearLayout root as final fields. The inflate overloads pass this layout's id to
 * ViewDataBinding.inflateInternal, using DataBindingUtil's default component when the caller
 * supplies none. The bind overloads wrap a view that has already been inflated.
 * DialogAutoOrderSortTypeBindingImpl extends this class and fills the fields from its own view
 * mapping.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.pro.R;

public abstract class DialogAutoOrderSortTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView orderByNameView;

  @NonNull
  public final TextView orderByPriceAscView;

  @NonNull
  public final TextView orderByPriceDescView;

  @NonNull
  public final TextView orderByProceedsDescView;

  @NonNull
  public final TextView orderBySaleView;

  @NonNull
  public final TextView orderBySalesVolumeDescView;

  /**
   * Root of the layout; DialogAutoOrderSortTypeBindingImpl passes bindings[0] here.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * The subclass passes 0 for _localFieldCount, so the base class tracks no observable fields for
   * this layout.
   */
  protected DialogAutoOrderSortTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView orderByNameView, TextView orderByPriceAscView,
      TextView orderByPriceDescView, TextView orderByProceedsDescView, TextView orderBySaleView,
      TextView orderBySalesVolumeDescView, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderByNameView = orderByNameView;
    this.orderByPriceAscView = orderByPriceAscView;
    this.orderByPriceDescView = orderByPriceDescView;
    this.orderByProceedsDescView = orderByProceedsDescView;
    this.orderBySaleView = orderBySaleView;
    this.orderBySalesVolumeDescView = orderBySalesVolumeDescView;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static DialogAutoOrderSortTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAutoOrderSortTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root, so root must then be non-null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_auto_order_sort_type, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAutoOrderSortTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAutoOrderSortTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the caller must add the returned root to a container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_auto_order_sort_type, null, false, component);
  }

  public static DialogAutoOrderSortTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAutoOrderSortTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds if the view was inflated from dialog_auto_order_sort_type.
    return (DialogAutoOrderSortTypeBinding)bind(component, view, R.layout.dialog_auto_order_sort_type);
  }
}
