/*
 * View-binding holder for count_control_layout_slide: a ConstraintLayout root with down and up
 * buttons and a count text. It also holds a cart area made of a cart icon, a count badge icon, a
 * cart count text and two nested ConstraintLayouts. inflate creates the tree without letting the
 * inflater attach it, optionally adds it to the parent, and then calls bind. bind resolves eight
 * children by id in a fixed order and fails with a NullPointerException naming the first one it
 * cannot find. layoutContainer is not looked up at all: it is the root itself, so the root is
 * reachable both through getRoot and through that field.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import gb.cydatra.pro.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CountControlLayoutSlideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView downButton;

  @NonNull
  public final ImageView upButton;

  /**
   * Same object as rootView; it is taken from the root cast, not found by id.
   */
  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final ImageView cartIcon;

  @NonNull
  public final AppCompatImageView cartCountIcon;

  @NonNull
  public final TextView cartCountText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ConstraintLayout cartCountView;

  @NonNull
  public final ConstraintLayout changerView;

  private CountControlLayoutSlideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView downButton, @NonNull ImageView upButton,
      @NonNull ConstraintLayout layoutContainer, @NonNull ImageView cartIcon,
      @NonNull AppCompatImageView cartCountIcon, @NonNull TextView cartCountText,
      @NonNull TextView countText, @NonNull ConstraintLayout cartCountView,
      @NonNull ConstraintLayout changerView) {
    this.rootView = rootView;
    this.downButton = downButton;
    this.upButton = upButton;
    this.layoutContainer = layoutContainer;
    this.cartIcon = cartIcon;
    this.cartCountIcon = cartCountIcon;
    this.cartCountText = cartCountText;
    this.countText = countText;
    this.cartCountView = cartCountView;
    this.changerView = changerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountControlLayoutSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountControlLayoutSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent provide layout params while the attach step stays under the
    // caller's control below.
    View root = inflater.inflate(R.layout.count_control_layout_slide, parent, false);
    // attachToParent true requires a non-null parent, which is cast to ViewGroup and receives the
    // new root.
    if (attachToParent) {
      ((ViewGroup) parent).addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountControlLayoutSlideBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step, so the failure path after the block reports the
    // right view.
    int id;
    missingId: {
      id = R.id.btn_down;
      ImageView downButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (downButton == null) {
        break missingId;
      }

      id = R.id.btn_up;
      ImageView upButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (upButton == null) {
        break missingId;
      }

      // This step has no lookup and so cannot fail; it throws ClassCastException only if the root
      // is not a ConstraintLayout.
      ConstraintLayout layoutContainer = (ConstraintLayout) rootView;

      id = R.id.ic_cart;
      ImageView cartIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cartIcon == null) {
        break missingId;
      }

      id = R.id.ic_cart_count;
      // Typed as AppCompatImageView, so the view with this id must be that class or a subclass,
      // otherwise the cast throws.
      AppCompatImageView cartCountIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (cartCountIcon == null) {
        break missingId;
      }

      id = R.id.tv_cart_count;
      TextView cartCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cartCountText == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.view_cart_count;
      // The two containers below are nested ConstraintLayouts found under the root by id, distinct
      // from layoutContainer.
      ConstraintLayout cartCountView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cartCountView == null) {
        break missingId;
      }

      id = R.id.view_changer;
      ConstraintLayout changerView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (changerView == null) {
        break missingId;
      }

      return new CountControlLayoutSlideBinding((ConstraintLayout) rootView, downButton, upButton,
          layoutContainer, cartIcon, cartCountIcon, cartCountText, countText, cartCountView,
          changerView);
    }
    // Reached only through a break; if only the last lookup failed, id is R.id.view_changer and
    // the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
