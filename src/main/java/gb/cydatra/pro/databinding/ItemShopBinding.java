/*
 * Data-binding base for the item_shop layout. It holds the typed views and offers inflate and bind
 * factories that delegate to ViewDataBinding, which returns the concrete binding for the layout id
 * and fills the fields through the protected constructor. The plain inflate and bind overloads
 * pass a null component to the deprecated overloads that take one. Two extra fields, openButton
 * and deleteButton, point at views that are already held under other names.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import app.res.LayoutIds;

public abstract class ItemShopBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image1;

  @NonNull
  public final TextView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView shopImage;

  /**
   * Typed as a plain View, so TextView methods need a cast.
   */
  @NonNull
  public final View shopNameText;

  /** The old select shop list's names of the row's two buttons at the end (image_2 and shop_name_text). */
  @NonNull
  public final ImageView openButton;

  @NonNull
  public final ImageView deleteButton;

  protected ItemShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView image1, @NonNull TextView image2, @NonNull ImageView image3,
      @NonNull ConstraintLayout root, @NonNull ImageView shopImage, @NonNull View shopNameText) {
    // _localFieldCount tells ViewDataBinding how many observable local fields to track; the
    // subclasses shown pass 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.root = root;
    this.shopImage = shopImage;
    this.shopNameText = shopNameText;
    // openButton and deleteButton are the same objects as image1 and image3. A listener or state
    // set through either name lands on the same view.
    this.openButton = image1;
    this.deleteButton = image3;
  }

  @NonNull
  public static ItemShopBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return ItemShopBinding.inflate(inflater, null);
  }

  @NonNull
  public static ItemShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return ItemShopBinding.inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  @NonNull
  public static ItemShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates item_shop with the given parent and attach flag, then returns the
    // binding created for that layout.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.item_shop, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Always inflates without a parent and without attaching, so the root gets no container layout
    // params.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.item_shop, null, false, component);
  }

  @Nullable
  public static ItemShopBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return ItemShopBinding.bind(view, null);
  }

  @Nullable
  public static ItemShopBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is annotated nullable, so callers must check it. The cast assumes the binding
    // produced for item_shop is an ItemShopBinding.
    return (ItemShopBinding)ViewDataBinding.bind(component, view, LayoutIds.item_shop);
  }
}
