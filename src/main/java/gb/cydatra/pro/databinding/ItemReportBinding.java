/*
 * Base binding for the item_report layout; it exposes a FrameLayout container and a name TextView
 * and leaves setReport to subclasses. Each inflate and bind overload reaches ViewDataBinding's
 * inflateInternal or bind with R.layout.item_report and a component. The shorter overloads supply
 * DataBindingUtil's default component, and every path casts the result to this class.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import gb.cydatra.pro.R;
import gb.cydatra.pro.model.database.dbo.Report;

public abstract class ItemReportBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final TextView name;

  /**
   * Last report passed to setReport. Subclass bindings read it when they write the name into the
   * TextView.
   */
  protected Report mReport;

  /**
   * Views arrive as name, then container, the reverse of the field order, so subclasses must pass
   * them in this order.
   */
  protected ItemReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView name, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.container = container;
  }

  public abstract void setReport(Report report);

  public static ItemReportBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReportBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (ItemReportBinding) inflateInternal(inflater, R.layout.item_report, root, attachToRoot, component);
  }

  public static ItemReportBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReportBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ItemReportBinding) inflateInternal(inflater, R.layout.item_report, null, false, component);
  }

  public static ItemReportBinding bind(View view) {
    return bindDeprecated(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReportBinding bindDeprecated(View view, Object component) {
    return (ItemReportBinding) bind(component, view, R.layout.item_report);
  }
}
