/*
 * Declares the abstract data binding for the search_view layout. It exposes an EditText and three
 * ImageViews as public final fields, which subclass constructors fill. All inflate overloads reach
 * ViewDataBinding.inflateInternal with R.layout.search_view, and both bind overloads reach
 * ViewDataBinding.bind. Overloads lacking a component pass DataBindingUtil.getDefaultComponent().
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.pro.R;

public abstract class SearchViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clear;

  @NonNull
  public final ImageView micButton;

  @NonNull
  public final ImageView openButton;

  @NonNull
  public final EditText searchText;

  protected SearchViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView clear, ImageView micButton, ImageView openButton, EditText searchText) {
    // The base receives the number of observable fields the subclass tracks; SearchViewBindingImpl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clear = clear;
    this.micButton = micButton;
    this.openButton = openButton;
    this.searchText = searchText;
  }

  @NonNull
  public static SearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchViewBinding>inflateInternal(inflater, R.layout.search_view, root, attachToRoot, component);
  }

  @NonNull
  public static SearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in inflateInternal with a null root and attachToRoot false, so the view is returned
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchViewBinding>inflateInternal(inflater, R.layout.search_view, null, false, component);
  }

  public static SearchViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from search_view for this cast to hold.
    return (SearchViewBinding) ViewDataBinding.bind(component, view, R.layout.search_view);
  }
}
