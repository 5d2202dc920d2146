/*
 * Binds the item_shop_main card: its MaterialCardView root plus a ShapeableImageView logo and two
 * TextViews for name and description. bind() looks up the children in the order logo, description,
 * name. The first null result breaks out with id still holding that lookup, and the thrown
 * NullPointerException names that resource.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import gb.cydatra.pro.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemShopMainBinding implements ViewBinding {
  private final MaterialCardView rootView;

  public final TextView desc;

  public final ShapeableImageView logo;

  public final TextView name;

  private ItemShopMainBinding(MaterialCardView rootView, TextView desc,
      ShapeableImageView logo, TextView name) {
    this.rootView = rootView;
    this.desc = desc;
    this.logo = logo;
    this.name = name;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static ItemShopMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemShopMainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching happens through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_shop_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemShopMainBinding bind(View rootView) {
    // A missing view leaves the block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.ivLogo;
      ShapeableImageView logo = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView desc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The constructor takes desc before logo, which differs from the lookup order. When editing
      // either side, keep the arguments matched by position.
      return new ItemShopMainBinding((MaterialCardView) rootView, desc, logo, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
