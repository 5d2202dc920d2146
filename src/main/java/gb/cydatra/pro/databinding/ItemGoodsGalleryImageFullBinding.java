/*
 * Binds the full-screen gallery image item: a FrameLayout root with a required TouchImageView
 * under ViewIds.image and a required ProgressBar under ViewIds.progress. inflate inflates the item
 * layout and passes the root to bind; bind also accepts a view inflated elsewhere. A binding
 * exists only when both children were found with the expected types.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import gb.cydatra.pro.ui.view.TouchImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ItemGoodsGalleryImageFullBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TouchImageView image;

  @NonNull
  public final ProgressBar progress;

  private ItemGoodsGalleryImageFullBinding(@NonNull FrameLayout rootView,
      @NonNull TouchImageView image, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.image = image;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsGalleryImageFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsGalleryImageFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the root is added to it afterwards when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_goods_gallery_image_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsGalleryImageFullBinding bind(@NonNull View rootView) {
    int id;
    // If image is missing, progress is never looked up and the error names ViewIds.image; if only
    // progress is missing, id has moved on and ViewIds.progress is named.
    missingId: {
      id = ViewIds.image;
      TouchImageView image = (TouchImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // A view under ViewIds.image that is not a TouchImageView, or a root that is not a
      // FrameLayout, fails its cast with ClassCastException.
      return new ItemGoodsGalleryImageFullBinding((FrameLayout) rootView, image, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing children surface as NullPointerException carrying the resource name, never as a
    // partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
