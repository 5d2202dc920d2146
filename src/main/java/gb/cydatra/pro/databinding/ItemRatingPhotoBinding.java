/*
 * Binds the item_rating_photo layout, whose root must be a MaterialCardView, to a binding that
 * exposes its single required ImageView. inflate creates the tree and passes it to bind, which
 * either returns the binding or throws naming the missing image id.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ItemRatingPhotoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ratingPhotoImage;

  private ItemRatingPhotoBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ratingPhotoImage) {
    this.rootView = rootView;
    this.ratingPhotoImage = ratingPhotoImage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatingPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRatingPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is added to it below only when
    // attachToParent is true, and a null parent with true fails at addView.
    View root = inflater.inflate(LayoutIds.item_rating_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatingPhotoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which then names it in the exception.
    int id;
    missingId: {
      // With one required child, a failed bind can only ever report rating_photo_image.
      id = ViewIds.rating_photo_image;
      ImageView ratingPhotoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ratingPhotoImage == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a root of the wrong type surfaces as
      // ClassCastException and not as the missing-view message.
      return new ItemRatingPhotoBinding((MaterialCardView) rootView, ratingPhotoImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
