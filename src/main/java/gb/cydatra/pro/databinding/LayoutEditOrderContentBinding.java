/*
 * Binds the layout_edit_order_content layout, whose root is a MotionLayout, to typed fields. The
 * fields are two buttons, an inner ConstraintLayout, a ComposeView, a photo image, a LinearLayout,
 * three ViewOrderParameter views and a RecyclerView. inflate creates the tree and passes it to
 * bind, which finds all ten children in a fixed order. bind returns the binding only when each is
 * present; otherwise it throws naming the first missing id.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import gb.cydatra.pro.ui.view.ViewOrderParameter;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class LayoutEditOrderContentBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  /**
   * A child found by the content_view id, distinct from the root.
   */
  @NonNull
  public final ConstraintLayout contentView;

  /**
   * A ComposeView hosts Jetpack Compose content inside this view tree; the binding only holds the
   * reference.
   */
  @NonNull
  public final ComposeView driverRatingsComposeView;

  @NonNull
  public final ImageView editPhotoImage;

  @NonNull
  public final LinearLayout editTextListLayout;

  /**
   * The three ViewOrderParameter fields are separate children with their own ids.
   */
  @NonNull
  public final ViewOrderParameter orderParam1Layout;

  @NonNull
  public final ViewOrderParameter orderParam2Layout;

  @NonNull
  public final ViewOrderParameter orderParam3Layout;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutEditOrderContentBinding(@NonNull MotionLayout rootView,
      @NonNull Button cancelButton, @NonNull Button confirmButton,
      @NonNull ConstraintLayout contentView, @NonNull ComposeView driverRatingsComposeView,
      @NonNull ImageView editPhotoImage, @NonNull LinearLayout editTextListLayout,
      @NonNull ViewOrderParameter orderParam1Layout, @NonNull ViewOrderParameter orderParam2Layout,
      @NonNull ViewOrderParameter orderParam3Layout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.contentView = contentView;
    this.driverRatingsComposeView = driverRatingsComposeView;
    this.editPhotoImage = editPhotoImage;
    this.editTextListLayout = editTextListLayout;
    this.orderParam1Layout = orderParam1Layout;
    this.orderParam2Layout = orderParam2Layout;
    this.orderParam3Layout = orderParam3Layout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditOrderContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditOrderContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the parent supplies only layout params. The root is added to it next
    // only when attachToParent is true, and true with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.layout_edit_order_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditOrderContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which then names it in the exception.
    int id;
    missingId: {
      // The ten lookups run in this order and stop at the first null. For example, if
      // cancel_button and confirm_button are found but content_view is absent, the message names
      // content_view and the remaining seven ids are never searched.
      id = ViewIds.cancel_button;
      // A view with this id that is not a Button throws ClassCastException instead of the
      // missing-view exception.
      Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = ViewIds.confirm_button;
      Button confirmButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = ViewIds.content_view;
      ConstraintLayout contentView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = ViewIds.driver_ratings_compose_view;
      // The cast needs a ComposeView; a different view class carrying this id fails here.
      ComposeView driverRatingsComposeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (driverRatingsComposeView == null) {
        break missingId;
      }

      id = ViewIds.edit_photo_image;
      ImageView editPhotoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (editPhotoImage == null) {
        break missingId;
      }

      id = ViewIds.edit_text_list_layout;
      LinearLayout editTextListLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (editTextListLayout == null) {
        break missingId;
      }

      id = ViewIds.order_param_1_layout;
      // Each ViewOrderParameter lookup requires that exact class under its id; a different view
      // type fails the cast.
      ViewOrderParameter orderParam1Layout = (ViewOrderParameter) ViewBindings.findChildViewById(rootView, id);
      if (orderParam1Layout == null) {
        break missingId;
      }

      id = ViewIds.order_param_2_layout;
      ViewOrderParameter orderParam2Layout = (ViewOrderParameter) ViewBindings.findChildViewById(rootView, id);
      if (orderParam2Layout == null) {
        break missingId;
      }

      id = ViewIds.order_param_3_layout;
      ViewOrderParameter orderParam3Layout = (ViewOrderParameter) ViewBindings.findChildViewById(rootView, id);
      if (orderParam3Layout == null) {
        break missingId;
      }

      // This id is written as recyclerView, not in the snake_case used by the other ids.
      id = ViewIds.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to MotionLayout only after all ten children are found, so a root of
      // another class fails at this step.
      return new LayoutEditOrderContentBinding((MotionLayout) rootView, cancelButton, confirmButton,
          contentView, driverRatingsComposeView, editPhotoImage, editTextListLayout,
          orderParam1Layout, orderParam2Layout, orderParam3Layout, recyclerView);
    }
    // Reached only through a break, so id holds the lookup that returned null, and its resource
    // name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
