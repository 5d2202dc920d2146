/*
 * Wraps the item_brand_main layout, whose root is itself a ShapeableImageView, so rootView and
 * brandImage are the same view. inflate inflates the layout detached, optionally adds the view to
 * parent, and passes it to bind, which needs no child lookups.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.imageview.ShapeableImageView;

import gb.cydatra.pro.R;

import androidx.viewbinding.ViewBinding;

public final class ItemBrandMainBinding implements ViewBinding {
  private final ShapeableImageView rootView;

  public final ShapeableImageView brandImage;

  private ItemBrandMainBinding(ShapeableImageView rootView,
      ShapeableImageView brandImage) {
    this.rootView = rootView;
    this.brandImage = brandImage;
  }

  @Override
  public ShapeableImageView getRoot() {
    return rootView;
  }

  public static ItemBrandMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemBrandMainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_brand_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemBrandMainBinding bind(View rootView) {
    // Rejects null up front with the message rootView. A non-null view of another type instead
    // fails the ShapeableImageView cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ShapeableImageView brandImage = (ShapeableImageView) rootView;

    return new ItemBrandMainBinding((ShapeableImageView) rootView, brandImage);
  }
}
