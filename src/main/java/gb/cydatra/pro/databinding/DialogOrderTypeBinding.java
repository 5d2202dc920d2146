/*
 * Holds typed references to the sort-option text views and the root LinearLayout of the
 * dialog_order_type layout, and provides static factories that either inflate that layout or wrap
 * an already inflated view. Every factory ends in ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with R.layout.dialog_order_type. The overloads that take no
 * component pass DataBindingUtil's default component.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.pro.R;

public abstract class DialogOrderTypeBinding extends ViewDataBinding {

  public final TextView orderByName;

  public final TextView orderByNew;

  public final TextView orderByPopular;

  public final TextView orderByPriceAsc;

  public final TextView orderByPriceDesc;

  public final TextView orderByRating;

  public final TextView orderByRatingsCount;

  public final TextView orderByRelevance;

  public final TextView orderBySale;

  public final LinearLayout rootLayout;

  /**
   * Only subclasses can call this. It hands the component, root and local field count to
   * ViewDataBinding, then stores each view once in a final field.
   */
  protected DialogOrderTypeBinding(Object bindingComponent, View root, int localFieldCount,
      TextView orderByName, TextView orderByNew, TextView orderByPopular, TextView orderByPriceAsc,
      TextView orderByPriceDesc, TextView orderByRating, TextView orderByRatingsCount,
      TextView orderByRelevance, TextView orderBySale, LinearLayout rootLayout) {
    super(bindingComponent, root, localFieldCount);
    this.orderByName = orderByName;
    this.orderByNew = orderByNew;
    this.orderByPopular = orderByPopular;
    this.orderByPriceAsc = orderByPriceAsc;
    this.orderByPriceDesc = orderByPriceDesc;
    this.orderByRating = orderByRating;
    this.orderByRatingsCount = orderByRatingsCount;
    this.orderByRelevance = orderByRelevance;
    this.orderBySale = orderBySale;
    this.rootLayout = rootLayout;
  }

  @Deprecated
  public static DialogOrderTypeBinding bindWithComponent(View view, Object bindingComponent) {
    // The layout id passed here, not the view itself, chooses which binding is created, so the
    // view should come from dialog_order_type.
    return (DialogOrderTypeBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_order_type);
  }

  public static DialogOrderTypeBinding bind(View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogOrderTypeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOrderTypeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return (DialogOrderTypeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_order_type, root, attachToRoot, bindingComponent);
  }

  public static DialogOrderTypeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOrderTypeBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // No parent is given, so the inflated root is not attached and gets no parent layout
    // parameters.
    return (DialogOrderTypeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_order_type, null, false, bindingComponent);
  }
}
