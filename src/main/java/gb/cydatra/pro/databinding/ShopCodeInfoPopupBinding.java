/*
 * Wraps the shop code info popup layout, checking that its root is a FrameLayout holding the
 * required button child.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.Layouts;
import resources.ViewIds;

public final class ShopCodeInfoPopupBinding implements ViewBinding {
  private final FrameLayout root;

  public final Button button;

  private ShopCodeInfoPopupBinding(FrameLayout root, Button button) {
    this.root = root;
    this.button = button;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static ShopCodeInfoPopupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is added to it by hand
   * after inflating unattached.
   */
  public static ShopCodeInfoPopupBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(Layouts.shop_code_info_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShopCodeInfoPopupBinding bind(View rootView) {
    int id;
    // Any missing view breaks out of this labelled block with id still holding its ID, so the
    // error below can name it.
    missingId: {
      id = ViewIds.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a FrameLayout, or a ClassCastException is thrown.
      return new ShopCodeInfoPopupBinding((FrameLayout) rootView, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
