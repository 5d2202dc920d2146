/*
 * Binds the item_suggest_product row, a ConstraintLayout holding a product image and TextViews for
 * name, current price and old price. Inflation always passes through bind(), which resolves the
 * four children in turn. On the first null result it throws a NullPointerException built from that
 * id's resource name, so a returned binding has all four fields non-null.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import gb.cydatra.pro.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSuggestProductBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView image;

  public final TextView name;

  public final TextView oldPrice;

  public final TextView price;

  private ItemSuggestProductBinding(ConstraintLayout rootView, ImageView image,
      TextView name, TextView oldPrice, TextView price) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
    this.oldPrice = oldPrice;
    this.price = price;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemSuggestProductBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSuggestProductBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the parent only provides layout params. With attachToParent true, the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_suggest_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSuggestProductBinding bind(View rootView) {
    // A missing view leaves the block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.ivImage;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // For example, a layout with ivImage and tvName but no tvOldPrice stops here and reports
      // tvOldPrice without checking tvPrice.
      id = R.id.tvOldPrice;
      TextView oldPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView price = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type fails with
      // ClassCastException, and only after all four lookups have succeeded.
      return new ItemSuggestProductBinding((ConstraintLayout) rootView, image, name, oldPrice,
          price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
