/*
 * Binds the ratings layout, a ConstraintLayout, to a button, an image, a LinearLayout, a shimmer
 * layout, three texts and a nested ItemRatingBinding. inflate builds the tree and hands its root
 * to bind. bind looks up each child in a fixed order, breaking to a NullPointerException that
 * names the first missing id. The public container field is the root itself, not a separate child.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class LayoutRatingsBinding implements ViewBinding {
  @NonNull
  public final MaterialButton button;

  /**
   * Same object as the private root, because bind casts rootView for both.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * Built by ItemRatingBinding.bind from the child found under the rating id.
   */
  @NonNull
  public final ItemRatingBinding ratingBinding;

  @NonNull
  private final ConstraintLayout root;

  private LayoutRatingsBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton button,
      @NonNull ConstraintLayout container, @NonNull ImageView image,
      @NonNull LinearLayout linearContainer, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull ItemRatingBinding ratingBinding) {
    this.root = root;
    this.button = button;
    this.container = container;
    this.image = image;
    this.linearContainer = linearContainer;
    this.shimmerLayout = shimmerLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.ratingBinding = ratingBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutRatingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, while parent still guides layout params.
    View root = inflater.inflate(LayoutIds.layout_ratings, parent, false);
    // parent must be non-null if attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRatingsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error thrown after this block.
    int id;
    // id is set before every lookup, so the error below names the first absent child. For example,
    // with both the image and the third text missing, image is reported.
    missingId: {
      id = ViewIds.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The cast sits after the button lookup, so a missing button is reported before a root of
      // the wrong type can throw ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ViewIds.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.linear_container;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = ViewIds.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = ViewIds.ratings_first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds.ratings_second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ViewIds.ratings_third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = ViewIds.rating;
      // Fetched as a plain View because it is handed on to ItemRatingBinding.bind rather than
      // stored.
      View ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }
      // Anything thrown inside this nested bind leaves the method without reaching the error
      // below.
      ItemRatingBinding ratingBinding = ItemRatingBinding.bind(ratingView);

      return new LayoutRatingsBinding((ConstraintLayout) rootView, button, container, image,
          linearContainer, shimmerLayout, firstText, secondText, thirdText, ratingBinding);
    }
    // Builds the message from the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
