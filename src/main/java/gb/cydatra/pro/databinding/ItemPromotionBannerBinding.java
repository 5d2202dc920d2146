/*
 * Abstract data-binding class for the itemPromotionBanner layout, exposing its FrameLayout
 * container and ImageView. Its static inflate and bind methods only route to ViewDataBinding,
 * which builds the concrete subclass registered for this layout id. The overloads without a
 * component pass null. The subclass reads imageUrl when it executes bindings.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

public abstract class ItemPromotionBannerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ImageView bannerImage;

  /**
   * Read by the subclass's executeBindings, which hands it to the image loader together with
   * bannerImage.
   */
  protected String imageUrl;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the concrete
   * subclass passes 0.
   */
  protected ItemPromotionBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContainer, ImageView bannerImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.bannerImage = bannerImage;
  }

  @NonNull
  public static ItemPromotionBannerBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ItemPromotionBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding that the data-binding mapper
    // creates for this layout id. The cast relies on that binding being of this type.
    return (ItemPromotionBannerBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.itemPromotionBanner, null, false, component);
  }

  @NonNull
  public static ItemPromotionBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ItemPromotionBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemPromotionBannerBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.itemPromotionBanner, root, attachToRoot, component);
  }

  public static ItemPromotionBannerBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static ItemPromotionBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPromotionBannerBinding)ViewDataBinding.bind(component, view, LayoutIds.itemPromotionBanner);
  }
}
