/*
 * Abstract data-binding class for the report problem info layout, exposing its icon, message and
 * title views; the layout declares no variables. ReportProblemInfoBindingImpl and
 * ReportProblemInfoBindingLandImpl extend it and fill the three fields from their binding arrays.
 * The short inflate and bind overloads pass a null component to the deprecated ones, which hand
 * LayoutIds.reportProblemInfo to ViewDataBinding.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import app.res.LayoutIds;

public abstract class ReportProblemInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount is the number of observed fields; the subclasses pass 0 since nothing here is
   * observed.
   */
  protected ReportProblemInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView message, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.message = message;
    this.title = title;
  }

  @NonNull
  public static ReportProblemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Resolves to the deprecated inflate(inflater, component) overload with a null component,
    // which inflates with no parent and does not attach.
    return inflate(inflater, null);
  }

  @NonNull
  public static ReportProblemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ReportProblemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ReportProblemInfoBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.reportProblemInfo, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ReportProblemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ReportProblemInfoBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.reportProblemInfo, null, false, component);
  }

  public static ReportProblemInfoBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Equivalent to bind(view, null); the default component fetched above is not used.
    return bind(view, null);
  }

  public static ReportProblemInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ReportProblemInfoBinding) ViewDataBinding.bind(component, view, LayoutIds.reportProblemInfo);
  }
}
