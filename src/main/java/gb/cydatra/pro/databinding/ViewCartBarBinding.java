/*
 * Binds the views of a cart bar layout whose children are inflated straight into a caller's
 * container. The container then serves as the binding root. bind looks up six child views in a
 * fixed order and stops at the first one missing, naming its resource in the exception. getRoot
 * returns the view that was searched.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ViewCartBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final Group itemsGroup;

  @NonNull
  public final ImageView cartIcon;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final View divider;

  private ViewCartBarBinding(@NonNull View rootView, @NonNull TextView quantityText,
      @NonNull Group itemsGroup, @NonNull ImageView cartIcon, @NonNull TextView countText,
      @NonNull TextView priceText, @NonNull View divider) {
    this.rootView = rootView;
    this.quantityText = quantityText;
    this.itemsGroup = itemsGroup;
    this.cartIcon = cartIcon;
    this.countText = countText;
    this.priceText = priceText;
    this.divider = divider;
  }

  /**
   * The parent is required: the layout's children are added directly into it, and it becomes the
   * binding's root.
   */
  public static ViewCartBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) throw new NullPointerException("parent");
    // Without an attachToRoot argument, LayoutInflater attaches to parent, so the new views are
    // already children of parent before bind searches it.
    inflater.inflate(LayoutIds.view_cart_bar, parent);
    return bind(parent);
  }

  public static ViewCartBarBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup. So when a lookup returns null, the break leaves id
    // holding that missing view's id for the message below. A later view is never checked once an
    // earlier one is missing.
    missingId: {
      id = ViewIds.quantityText;
      TextView quantityText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = ViewIds.itemsGroup;
      Group itemsGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (itemsGroup == null) {
        break missingId;
      }

      // The field names do not match the ids: cartIcon comes from cartBarIcon and, below,
      // countText from cartCountText. Renaming an id in the layout means changing it here.
      id = ViewIds.cartBarIcon;
      ImageView cartIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cartIcon == null) {
        break missingId;
      }

      id = ViewIds.cartCountText;
      TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = ViewIds.priceText;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ViewCartBarBinding(rootView, quantityText, itemsGroup, cartIcon, countText,
          priceText, divider);
    }
    // Turns the numeric id into its resource name, so the message names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
