/*
 * Binds the dialog_edit_order layout: a ConstraintLayout root with three text views for a title, a
 * price and a total. bind searches for them in that order inside a labelled block, so a failed
 * lookup leaves its id in id for the single NullPointerException after the block. The holder is
 * built only when all three are found.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class DialogEditOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView totalView;

  /**
   * Parameters come as title, price, total, while the fields are declared price, title, total.
   * Assignments are by name, so the orders need not match, but the call in bind must follow the
   * parameter order. All three are TextView, so a swap would still compile.
   */
  private DialogEditOrderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView,
                                 @NonNull TextView priceView, @NonNull TextView totalView) {
    this.rootView = rootView;
    this.priceView = priceView;
    this.titleView = titleView;
    this.totalView = totalView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog_edit_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is title, then price, then total. If several are missing, the message names
      // the earliest in this order.
      id = ViewIds.edit_order_title;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.edit_order_price;
      TextView priceView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = ViewIds.edit_order_total;
      TextView totalView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalView == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after all three children were found.
      return new DialogEditOrderBinding((ConstraintLayout) rootView, titleView, priceView, totalView);
    }
    // Reached only by a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
