/*
 * Holds the item_ratings_order_type layout's FrameLayout root and its single TextView under
 * R.id.order_type. Every inflate path passes through bind(), which returns a binding with both
 * views set or throws a NullPointerException naming the missing id.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import gb.cydatra.pro.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRatingsOrderTypeBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView orderType;

  private ItemRatingsOrderTypeBinding(FrameLayout rootView,
      TextView orderType) {
    this.rootView = rootView;
    this.orderType = orderType;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemRatingsOrderTypeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemRatingsOrderTypeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ratings_order_type, parent, false);
    // Passing attachToParent true with a null parent fails on this addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemRatingsOrderTypeBinding bind(View rootView) {
    // A missing view leaves the block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.order_type;
      TextView orderType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderType == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a FrameLayout throws
      // ClassCastException here rather than the missing-id error.
      return new ItemRatingsOrderTypeBinding((FrameLayout) rootView, orderType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
