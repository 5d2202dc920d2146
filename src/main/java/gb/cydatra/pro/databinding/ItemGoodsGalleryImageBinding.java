/*
 * Declares the abstract data-binding class for the gallery image item, exposing an ImageView and a
 * ShimmerFrameLayout. Every inflate overload funnels into ViewDataBinding.inflateInternal with the
 * item layout ID, and both bind overloads go through the library's static bind with that same ID.
 * The library then supplies the concrete subclass, whose constructor fills the two view fields.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.res.LayoutIds;

public abstract class ItemGoodsGalleryImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  /**
   * _localFieldCount tells the base class how many observable fields this binding tracks; the
   * subclass passes zero.
   */
  protected ItemGoodsGalleryImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image, ShimmerFrameLayout shimmerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.shimmerContainer = shimmerContainer;
  }

  @NonNull
  public static ItemGoodsGalleryImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component argument pass null as the binding component to the
    // deprecated overloads below.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ItemGoodsGalleryImageBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ItemGoodsGalleryImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // With a null parent and false, the item root is inflated detached and gets no layout params
    // from a parent.
    return ViewDataBinding.<ItemGoodsGalleryImageBinding>inflateInternal(inflater, LayoutIds.item_goods_gallery_image, null, false, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemGoodsGalleryImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ItemGoodsGalleryImageBinding>inflateInternal(inflater,LayoutIds.item_goods_gallery_image, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ItemGoodsGalleryImageBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static ItemGoodsGalleryImageBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The cast holds only if the view was inflated from the gallery image layout; the layout ID
    // tells the library which binding class to build.
    return (ItemGoodsGalleryImageBinding)bind(_bindingComponent, view, LayoutIds.item_goods_gallery_image);
  }
}
