/*
 * Declares typed references to the views of the seller list screen, along with static entry points
 * that inflate or bind its layout. The screen has a list, a row of social icons, a site link row,
 * report-problem controls, and progress and placeholder views. Subclasses supply the views found
 * in the inflated variant, and a view that variant lacks arrives as null. The factories cast the
 * binding the data binding library builds for the fragment_seller_list layout id to this type, and
 * the overloads without a component argument use the default component.
 */
package gb.cydatra.pro.databinding;

import gb.cydatra.pro.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import gb.cydatra.pro.ui.view.ScreenPlaceHolder;

/**
 * Abstract, so instances come only from the factories, which return the concrete class for the
 * inflated variant.
 */
public abstract class FragmentSellerListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnAvocado;

  @NonNull
  public final ImageView btnInstagram;

  @NonNull
  public final ImageView btnMalinka;

  @NonNull
  public final Button btnReportProblem;

  @NonNull
  public final ImageView btnSpar;

  @NonNull
  public final ImageView btnVk;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ScreenPlaceHolder placeHolder;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView sellerList;

  @NonNull
  public final LinearLayout siteLayout;

  @NonNull
  public final TextView siteUrl;

  @NonNull
  public final LinearLayout social;

  /**
   * Receives null from the variant without report-problem controls, despite the annotation.
   */
  @NonNull
  public final LinearLayout vgReportProblem;

  /**
   * Fields are final and set once here; subclasses pass 0 as the local field count.
   */
  protected FragmentSellerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnAvocado, ImageView btnInstagram, ImageView btnMalinka, Button btnReportProblem,
      ImageView btnSpar, ImageView btnVk, ImageView logo, ScreenPlaceHolder placeHolder,
      ProgressBar progress, RecyclerView sellerList, LinearLayout siteLayout, TextView siteUrl,
      LinearLayout social, LinearLayout vgReportProblem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAvocado = btnAvocado;
    this.btnInstagram = btnInstagram;
    this.btnMalinka = btnMalinka;
    this.btnReportProblem = btnReportProblem;
    this.btnSpar = btnSpar;
    this.btnVk = btnVk;
    this.logo = logo;
    this.placeHolder = placeHolder;
    this.progress = progress;
    this.sellerList = sellerList;
    this.siteLayout = siteLayout;
    this.siteUrl = siteUrl;
    this.social = social;
    this.vgReportProblem = vgReportProblem;
  }

  @Deprecated
  @NonNull
  public static FragmentSellerListBinding bindWithComponent(@NonNull View root,
      @NonNull Object bindingComponent) {
    // Binds a view tree already inflated from fragment_seller_list; the layout id selects the
    // binding to build.
    return (FragmentSellerListBinding)ViewDataBinding.bind(bindingComponent, root, gb.cydatra.pro.R.layout.fragment_seller_list);
  }

  @NonNull
  public static FragmentSellerListBinding bind(@NonNull View root) {
    return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSellerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; root also supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSellerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object bindingComponent) {
    return (FragmentSellerListBinding)ViewDataBinding.inflateInternal(inflater, gb.cydatra.pro.R.layout.fragment_seller_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentSellerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout params are not resolved
    // against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSellerListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull Object bindingComponent) {
    return (FragmentSellerListBinding)ViewDataBinding.inflateInternal(inflater, gb.cydatra.pro.R.layout.fragment_seller_list, null, false, bindingComponent);
  }
}
