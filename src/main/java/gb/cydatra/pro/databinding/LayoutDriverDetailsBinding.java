/*
 * Binds the layout_driver_details layout to typed fields. The ConstraintLayout root holds a
 * contact button, a constraint Group, two separate driver image views, a status image and four
 * text views. inflate creates the tree and passes it to bind, which looks up all nine children in
 * a fixed order. bind returns the binding only when every one is found and of the expected class;
 * otherwise it throws, naming the first missing id or failing on a cast.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class LayoutDriverDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button contactButton;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so this field lets
   * those views be shown or hidden together.
   */
  @NonNull
  public final Group contentGroup;

  /**
   * Held as AppCompatImageView, separate from driverImage below.
   */
  @NonNull
  public final AppCompatImageView driverAvatarImage;

  /**
   * A Material ShapeableImageView, which can draw with a shaped outline.
   */
  @NonNull
  public final ShapeableImageView driverImage;

  @NonNull
  public final ImageView driverStatusImage;

  @NonNull
  public final TextView driverPhoneText;

  @NonNull
  public final TextView driverNameText;

  @NonNull
  public final TextView globalEstimationText;

  @NonNull
  public final TextView globalEstimationValueText;

  private LayoutDriverDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button contactButton, @NonNull Group contentGroup,
      @NonNull AppCompatImageView driverAvatarImage, @NonNull ShapeableImageView driverImage,
      @NonNull ImageView driverStatusImage, @NonNull TextView driverPhoneText,
      @NonNull TextView driverNameText, @NonNull TextView globalEstimationText,
      @NonNull TextView globalEstimationValueText) {
    this.rootView = rootView;
    this.contactButton = contactButton;
    this.contentGroup = contentGroup;
    this.driverAvatarImage = driverAvatarImage;
    this.driverImage = driverImage;
    this.driverStatusImage = driverStatusImage;
    this.driverPhoneText = driverPhoneText;
    this.driverNameText = driverNameText;
    this.globalEstimationText = globalEstimationText;
    this.globalEstimationValueText = globalEstimationValueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDriverDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDriverDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, with the parent supplying only layout params. The root is added
    // next only when attachToParent is true, and a null parent with true fails at addView.
    View root = inflater.inflate(LayoutIds.layout_driver_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDriverDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which then names it in the exception.
    int id;
    missingId: {
      // The nine lookups run in this order and stop at the first null. For example, if
      // contact_button, content_group and driver_avatar_image are found but driver_image is
      // missing, the message names driver_image and the remaining five ids are never searched.
      id = ViewIds.contact_button;
      Button contactButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (contactButton == null) {
        break missingId;
      }

      id = ViewIds.content_group;
      // Group is a View, so findChildViewById can return it like any child.
      Group contentGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = ViewIds.driver_avatar_image;
      // The cast requires an AppCompatImageView; a plain ImageView with this id throws
      // ClassCastException.
      AppCompatImageView driverAvatarImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (driverAvatarImage == null) {
        break missingId;
      }

      id = ViewIds.driver_image;
      // A view with this id that is not a ShapeableImageView fails the cast before the null check.
      ShapeableImageView driverImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (driverImage == null) {
        break missingId;
      }

      id = ViewIds.driver_status_image;
      ImageView driverStatusImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (driverStatusImage == null) {
        break missingId;
      }

      id = ViewIds.driver_phone_text;
      TextView driverPhoneText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (driverPhoneText == null) {
        break missingId;
      }

      id = ViewIds.driver_name_text;
      TextView driverNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (driverNameText == null) {
        break missingId;
      }

      id = ViewIds.global_estimation_text;
      TextView globalEstimationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (globalEstimationText == null) {
        break missingId;
      }

      id = ViewIds.global_estimation_value_text;
      TextView globalEstimationValueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (globalEstimationValueText == null) {
        break missingId;
      }

      // The root is cast only after all nine children are found, so a root that is not a
      // ConstraintLayout fails last.
      return new LayoutDriverDetailsBinding((ConstraintLayout) rootView, contactButton, contentGroup,
          driverAvatarImage, driverImage, driverStatusImage, driverPhoneText, driverNameText,
          globalEstimationText, globalEstimationValueText);
    }
    // Reached only through a break, with id holding the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
