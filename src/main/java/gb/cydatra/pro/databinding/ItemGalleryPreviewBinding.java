/*
 * Gives typed access to a gallery preview item: a MaterialCardView root around one ImageView. Both
 * inflate overloads inflate item_gallery_preview without attaching it, add it to a parent when
 * asked, and call bind. Since there is only one child, bind checks it directly without a labeled
 * block and throws a NullPointerException naming the image id if it is absent.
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

public final class ItemGalleryPreviewBinding implements ViewBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  private final MaterialCardView root;

  private ItemGalleryPreviewBinding(@NonNull final MaterialCardView root,
      @NonNull final ImageView image) {
    this.root = root;
    this.image = image;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemGalleryPreviewBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the card gets no layout params from a parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryPreviewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false so the card root is returned; attaching is done below and needs a
    // non-null parent.
    final View root = inflater.inflate(LayoutIds.item_gallery_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryPreviewBinding bind(@NonNull final View rootView) {
    // A single lookup lets id be final, with no fallthrough tracking needed.
    final int id = ViewIds.image;
    final ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (image == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast after the image is found, so a root that is not a MaterialCardView fails
    // with ClassCastException.
    return new ItemGalleryPreviewBinding((MaterialCardView) rootView, image);
  }
}
