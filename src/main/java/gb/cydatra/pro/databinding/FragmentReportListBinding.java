/*
 * Declares the typed view fields of the data-binding class for R.layout.fragment_report_list and
 * the static factories that create it. Every factory goes through ViewDataBinding, either binding
 * an existing root or inflating the layout. The non-deprecated overloads supply DataBindingUtil's
 * default component. The class is abstract, so the object returned is whatever concrete binding
 * ViewDataBinding produces for that layout, cast to this type.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import gb.cydatra.pro.R;
import gb.cydatra.pro.ui.view.ScreenPlaceHolder;

public abstract class FragmentReportListBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final View view;

  @NonNull
  public final ScreenPlaceHolder placeHolder;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView reportList;

  /**
   * Stores the views passed in by a subclass; the parameter view19 lands in the field named view.
   */
  protected FragmentReportListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton imageButton, View view19, ScreenPlaceHolder placeHolder, ProgressBar progressBar,
      RecyclerView reportList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageButton = imageButton;
    this.view = view19;
    this.placeHolder = placeHolder;
    this.progressBar = progressBar;
    this.reportList = reportList;
  }

  @Deprecated
  public static FragmentReportListBinding bindWithComponent(@NonNull View root,
      @Nullable Object component) {
    // The cast assumes the binding that ViewDataBinding returns for this layout id is a
    // FragmentReportListBinding.
    return (FragmentReportListBinding) ViewDataBinding.bind(component, root, R.layout.fragment_report_list);
  }

  @NonNull
  public static FragmentReportListBinding bind(@NonNull View root) {
    return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReportListBinding>inflateInternal(inflater, R.layout.fragment_report_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentReportListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated two-argument overload with the default component, which inflates
    // with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentReportListBinding>inflateInternal(inflater, R.layout.fragment_report_list, null, false, component);
  }
}
