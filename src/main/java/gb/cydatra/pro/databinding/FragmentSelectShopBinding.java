/*
 * Declares typed references to the views of the shop selection screen, along with static entry
 * points that inflate or bind its layout. Subclasses fill the fields with the views found in
 * whichever layout variant was inflated. A field for a view that a variant lacks receives null
 * from that subclass. The factories cast the binding the data binding library builds for the
 * fragment_select_shop layout id to this type. Overloads without a component argument pass the
 * default component.
 */
package gb.cydatra.pro.databinding;

import gb.cydatra.pro.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import gb.cydatra.pro.ui.view.ScreenPlaceHolder;

/**
 * Abstract, so callers get an instance only through the factories, which return the concrete class
 * for the inflated variant.
 */
public abstract class FragmentSelectShopBinding extends ViewDataBinding {
  @NonNull
  public final Button addShop;

  @NonNull
  public final Button clearCache;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView deleteAccount;

  @NonNull
  public final View divider;

  /**
   * Null in a variant without this guideline, so check before use.
   */
  @Nullable
  public final Guideline glHorizontalTop;

  @Nullable
  public final Guideline glVerticalEnd;

  @Nullable
  public final Guideline glVerticalStart;

  @NonNull
  public final ScreenPlaceHolder placeHolder;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RecyclerView shopList;

  /**
   * Each field is final and set once here; subclasses pass the views they found, or null, and 0 as
   * the local field count.
   */
  protected FragmentSelectShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addShop, Button clearCache, ConstraintLayout content, TextView deleteAccount,
      View divider, Guideline glHorizontalTop, Guideline glVerticalEnd, Guideline glVerticalStart,
      ScreenPlaceHolder placeHolder, ProgressBar progress, FrameLayout root, RecyclerView shopList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addShop = addShop;
    this.clearCache = clearCache;
    this.content = content;
    this.deleteAccount = deleteAccount;
    this.divider = divider;
    this.glHorizontalTop = glHorizontalTop;
    this.glVerticalEnd = glVerticalEnd;
    this.glVerticalStart = glVerticalStart;
    this.placeHolder = placeHolder;
    this.progress = progress;
    this.root = root;
    this.shopList = shopList;
  }

  @Deprecated
  @NonNull
  public static FragmentSelectShopBinding bindWithComponent(@NonNull View root,
      @NonNull Object bindingComponent) {
    // Binds a view tree already inflated from fragment_select_shop; the layout id tells the
    // library which binding to build.
    return (FragmentSelectShopBinding)ViewDataBinding.bind(bindingComponent, root, gb.cydatra.pro.R.layout.fragment_select_shop);
  }

  @NonNull
  public static FragmentSelectShopBinding bind(@NonNull View root) {
    return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSelectShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; root also supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelectShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object bindingComponent) {
    return (FragmentSelectShopBinding)ViewDataBinding.inflateInternal(inflater, gb.cydatra.pro.R.layout.fragment_select_shop, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentSelectShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout params are not resolved
    // against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelectShopBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull Object bindingComponent) {
    return (FragmentSelectShopBinding)ViewDataBinding.inflateInternal(inflater, gb.cydatra.pro.R.layout.fragment_select_shop, null, false, bindingComponent);
  }
}
