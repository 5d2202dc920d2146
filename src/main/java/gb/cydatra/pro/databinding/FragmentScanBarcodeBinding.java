/*
 * Base type for the barcode-scan screen bindings. It holds the scanner view, the
 * camera-unavailable image and text, the found and not-found containers, the item's name, image,
 * prices, rating, tag and offer date, a count control, a favourite check box and a cart bar. It
 * also holds a Goods variable that subclasses bind into those views. setGoods is left to the
 * subclass, which stores the item in the protected goods field and schedules a rebind, and
 * getGoods reads the field back. The inflate and bind factories build or wrap a
 * fragment_scan_barcode tree. Each factory without a component argument uses
 * DataBindingUtil.getDefaultComponent().
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import gb.cydatra.pro.R;
import gb.cydatra.pro.model.database.dbo.Goods;
import gb.cydatra.pro.ui.view.CartBarView;
import gb.cydatra.pro.ui.view.CountControlView;

public abstract class FragmentScanBarcodeBinding extends ViewDataBinding {
  /**
   * This shows the offer end date. In the default layout its text comes from the
   * GoodsBindingAdapters.setActionEndDate adapter.
   */
  @NonNull
  public final TextView actionDate;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final CartBarView cartBar;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ConstraintLayout containerItemFound;

  @NonNull
  public final LinearLayout containerItemNotFound;

  @NonNull
  public final CountControlView countControl;

  @NonNull
  public final AppCompatCheckBox favoriteCheckBox;

  @NonNull
  public final TextView noActionsText;

  /**
   * This shows the goods name from the bound item.
   */
  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView cameraNotConnectionImage;

  @NonNull
  public final FrameLayout imagePreview;

  @NonNull
  public final FrameLayout itemGoods;

  @NonNull
  public final ImageView starIcon;

  @NonNull
  public final LinearLayout ratingContent;

  @NonNull
  public final TextView oldPrice;

  /**
   * This shows the current price. The default binding colours it differently when the sale price
   * is lower than the regular price.
   */
  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView cameraNotConnectionText;

  @NonNull
  public final TextView notFoundText;

  @NonNull
  public final TextView scanRulesText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final View divider;

  /**
   * This is the scanner view, taken from the zxing_barcode_scanner id in the default layout.
   */
  @NonNull
  public final DecoratedBarcodeView barcodeView;

  /** The promotions button of the wide (landscape) layout; null in the others. */
  @Nullable
  public final ImageButton promoButton;

  /**
   * This holds the item last passed to setGoods and is null until then. The subclass's
   * executeBindings reads it.
   */
  protected Goods goods;

  /**
   * In the default layout's binding, guidelineTop, closeButton, guidelineBottom, divider and
   * promoButton all arrive as null.
   */
  protected FragmentScanBarcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionDate, Guideline guidelineTop, CartBarView cartBar, ImageButton closeButton,
      ConstraintLayout containerItemFound, LinearLayout containerItemNotFound,
      CountControlView countControl, AppCompatCheckBox favoriteCheckBox, TextView noActionsText,
      TextView nameText, ImageView image, ImageView cameraNotConnectionImage,
      FrameLayout imagePreview, FrameLayout itemGoods, ImageView starIcon, LinearLayout ratingContent,
      TextView oldPrice, TextView price, LinearLayout priceLayout, TextView tag,
      TextView cameraNotConnectionText, TextView notFoundText, TextView scanRulesText,
      TextView ratingText, Guideline guidelineBottom, View divider,
      DecoratedBarcodeView barcodeView, ImageButton promoButton) {
    // _localFieldCount is 0 in the shown subclass, so no field inside Goods is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionDate = actionDate;
    this.guidelineTop = guidelineTop;
    this.cartBar = cartBar;
    this.closeButton = closeButton;
    this.containerItemFound = containerItemFound;
    this.containerItemNotFound = containerItemNotFound;
    this.countControl = countControl;
    this.favoriteCheckBox = favoriteCheckBox;
    this.noActionsText = noActionsText;
    this.nameText = nameText;
    this.image = image;
    this.cameraNotConnectionImage = cameraNotConnectionImage;
    this.imagePreview = imagePreview;
    this.itemGoods = itemGoods;
    this.starIcon = starIcon;
    this.ratingContent = ratingContent;
    this.oldPrice = oldPrice;
    this.price = price;
    this.priceLayout = priceLayout;
    this.tag = tag;
    this.cameraNotConnectionText = cameraNotConnectionText;
    this.notFoundText = notFoundText;
    this.scanRulesText = scanRulesText;
    this.ratingText = ratingText;
    this.guidelineBottom = guidelineBottom;
    this.divider = divider;
    this.barcodeView = barcodeView;
    this.promoButton = promoButton;
  }

  /**
   * The shown implementation stores the value, raises bit 0, notifies property 7 and requests a
   * rebind, so views update on the next binding pass, not immediately.
   */
  public abstract void setGoods(@Nullable Goods goods);

  @Nullable
  public Goods getGoods() {
    // This returns the stored reference without copying it, and returns null before any setGoods
    // call.
    return goods;
  }

  @NonNull
  public static FragmentScanBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root or only takes layout
    // parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding created for the fragment_scan_barcode tree, already cast
    // to this type.
    return ViewDataBinding.<FragmentScanBarcodeBinding>inflateInternal(inflater, R.layout.fragment_scan_barcode, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScanBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With null as the parent and false, the tree is left detached for the caller to add.
    return ViewDataBinding.<FragmentScanBarcodeBinding>inflateInternal(inflater, R.layout.fragment_scan_barcode, null, false, component);
  }

  public static FragmentScanBarcodeBinding bind(@NonNull View view) {
    // This wraps an already-inflated view using the default component.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScanBarcodeBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having come from fragment_scan_barcode.
    return (FragmentScanBarcodeBinding)bind(component, view, R.layout.fragment_scan_barcode);
  }
}
