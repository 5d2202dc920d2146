/*
 * Binds the order details content layout, rooted in a SwipeRefreshMotionLayout, to typed fields
 * for its buttons, layouts, compose view, groups, images, recyclers, refresh layout and texts.
 * inflate builds the tree and hands its root to bind. bind finds each child by id in a fixed order
 * and passes them to the private constructor. One child is not stored as a view; it is wrapped by
 * LayoutOrderStatusBinding.bind instead, so the status section's own children must be present too.
 * Either way, a missing child ends bind with a NullPointerException naming its id.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import gb.cydatra.pro.ui.view.SwipeRefreshMotionLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class LayoutOrderDetailsContentBinding implements ViewBinding {
  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final Button thirdButton;

  @NonNull
  public final Button fourthButton;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final Group firstGroup;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final AppCompatImageView appCompatImage;

  @NonNull
  public final ImageView secondImage;

  /**
   * Nested binding for the status section; its fields give access to that section's children.
   */
  @NonNull
  public final LayoutOrderStatusBinding statusBinding;

  @NonNull
  public final RecyclerView firstRecycler;

  @NonNull
  public final RecyclerView secondRecycler;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView appCompatText;

  @NonNull
  public final TextView firstText;

  /**
   * Typed as the custom SwipeRefreshMotionLayout; bind casts rootView to it without a check.
   */
  @NonNull
  private final SwipeRefreshMotionLayout root;

  private LayoutOrderDetailsContentBinding(@NonNull SwipeRefreshMotionLayout root,
      @NonNull Button firstButton, @NonNull Button secondButton, @NonNull Button thirdButton,
      @NonNull Button fourthButton, @NonNull ConstraintLayout firstLayout,
      @NonNull ConstraintLayout secondLayout, @NonNull ComposeView composeView,
      @NonNull Group firstGroup, @NonNull Group secondGroup, @NonNull ImageView firstImage,
      @NonNull AppCompatImageView appCompatImage, @NonNull ImageView secondImage,
      @NonNull LayoutOrderStatusBinding statusBinding, @NonNull RecyclerView firstRecycler,
      @NonNull RecyclerView secondRecycler, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull AppCompatTextView appCompatText, @NonNull TextView firstText) {
    this.root = root;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.composeView = composeView;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.firstImage = firstImage;
    this.appCompatImage = appCompatImage;
    this.secondImage = secondImage;
    this.statusBinding = statusBinding;
    this.firstRecycler = firstRecycler;
    this.secondRecycler = secondRecycler;
    this.refreshLayout = refreshLayout;
    this.appCompatText = appCompatText;
    this.firstText = firstText;
  }

  @Override
  @NonNull
  public SwipeRefreshMotionLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutOrderDetailsContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderDetailsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view below lets this method decide on attachment, while
    // parent can still provide layout params.
    View root = inflater.inflate(LayoutIds.layout_order_details_content, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderDetailsContentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error thrown after this block.
    int id;
    // id keeps the last id tried, so the error below names the first absent view. For example, if
    // both buttons three and four are missing, third_button is reported.
    missingId: {
      id = ViewIds.first_button;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ViewIds.second_button;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ViewIds.third_button;
      Button thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = ViewIds.fourth_button;
      Button fourthButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = ViewIds.first_layout;
      ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = ViewIds.second_layout;
      ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = ViewIds.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = ViewIds.order_details_first_group;
      Group firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = ViewIds.order_details_second_group;
      Group secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = ViewIds.order_details_first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = ViewIds.app_compat_image;
      AppCompatImageView appCompatImage = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImage == null) {
        break missingId;
      }

      id = ViewIds.order_details_second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      // Fetched as a plain View because it is handed to the nested binding rather than stored
      // directly.
      id = ViewIds.status_ness;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }
      // The nested bind does its own lookups. A child missing inside the status section throws
      // from there with that child's id, skipping this method's error path. A status view that is
      // not a ConstraintLayout fails the nested cast.
      LayoutOrderStatusBinding statusBinding = LayoutOrderStatusBinding.bind(statusView);

      // These lookups run only after the nested bind succeeded, so a failure in the status section
      // hides any missing view further down.
      id = ViewIds.first_recycler;
      RecyclerView firstRecycler = ViewBindings.findChildViewById(rootView, id);
      if (firstRecycler == null) {
        break missingId;
      }

      id = ViewIds.second_recycler;
      RecyclerView secondRecycler = ViewBindings.findChildViewById(rootView, id);
      if (secondRecycler == null) {
        break missingId;
      }

      id = ViewIds.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.app_compat_text;
      AppCompatTextView appCompatText = ViewBindings.findChildViewById(rootView, id);
      if (appCompatText == null) {
        break missingId;
      }

      id = ViewIds.order_details_first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeeded, so a root of another type throws
      // ClassCastException here rather than earlier.
      return new LayoutOrderDetailsContentBinding((SwipeRefreshMotionLayout) rootView, firstButton,
          secondButton, thirdButton, fourthButton, firstLayout, secondLayout, composeView,
          firstGroup, secondGroup, firstImage, appCompatImage, secondImage, statusBinding,
          firstRecycler, secondRecycler, refreshLayout, appCompatText, firstText);
    }
    // Converts the numeric id into its full resource name for the message, e.g. one ending in
    // id/refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
