/*
 * Declares the views of the filter chooser layout as public final fields and offers static
 * factories that inflate or bind that layout through ViewDataBinding. Each factory returns the
 * binding that the data binding library creates for R.layout.fragment_filter_chooser, cast to this
 * type, while a concrete subclass fills the fields through the protected constructor.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import gb.cydatra.pro.R;
import gb.cydatra.pro.ui.view.SearchView;

public abstract class FragmentFilterChooserBinding extends ViewDataBinding {
  public final Button applyButton;

  public final RelativeLayout checkAllLayout;

  public final CheckBox checkAllCheckBox;

  public final View checkAllDivider;

  public final TextView checkAllTextView;

  public final View contentView;

  public final RecyclerView itemRecyclerView;

  public final ProgressBar progressBar;

  public final View searchDivider;

  public final SearchView searchView;

  public final TextView titleTextView;

  /**
   * Stores each view once; FragmentFilterChooserBindingImpl passes null for titleTextView, so that
   * field can be null.
   */
  protected FragmentFilterChooserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button applyButton, RelativeLayout checkAllLayout, CheckBox checkAllCheckBox,
      View checkAllDivider, TextView checkAllTextView, View contentView, RecyclerView itemRecyclerView,
      ProgressBar progressBar, View searchDivider, SearchView searchView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.checkAllLayout = checkAllLayout;
    this.checkAllCheckBox = checkAllCheckBox;
    this.checkAllDivider = checkAllDivider;
    this.checkAllTextView = checkAllTextView;
    this.contentView = contentView;
    this.itemRecyclerView = itemRecyclerView;
    this.progressBar = progressBar;
    this.searchDivider = searchDivider;
    this.searchView = searchView;
    this.titleTextView = titleTextView;
  }

  /**
   * Uses the app's default binding component; attachToRoot decides whether the inflated root is
   * added to root.
   */
  public static FragmentFilterChooserBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFilterChooserBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentFilterChooserBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_filter_chooser, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, through the overload below.
   */
  public static FragmentFilterChooserBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFilterChooserBinding inflate(LayoutInflater inflater,
      Object component) {
    return (FragmentFilterChooserBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_filter_chooser, null, false, component);
  }

  /**
   * Binds an already inflated view, which must be the root of fragment_filter_chooser.
   */
  public static FragmentFilterChooserBinding bind(View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFilterChooserBinding bindWithComponent(View view,
      Object component) {
    return (FragmentFilterChooserBinding) ViewDataBinding.bind(component, view, R.layout.fragment_filter_chooser);
  }
}
