/*
 * Binds the item_social layout, whose root is itself the ImageView. No child lookup is done, so
 * bind cannot fail for a missing view, and getRoot and socialImage return the same object.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;

public final class ItemSocialBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView socialImage;

  private ItemSocialBinding(@NonNull ImageView rootView, @NonNull ImageView socialImage) {
    this.rootView = rootView;
    this.socialImage = socialImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSocialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the root added to the parent only when attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSocialBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass both casts and be stored in the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not an ImageView throws ClassCastException here.
    ImageView socialImage = (ImageView) rootView;
    return new ItemSocialBinding((ImageView) rootView, socialImage);
  }
}
