/*
 * Gives typed access to a radio-button row of the item_edit_shipment_common layout: a
 * ConstraintLayout root with a RadioButton and a label. Both inflate overloads inflate the layout
 * without attaching it, add it to the parent when attachToParent is true, and call bind. bind
 * looks up the radio button, then the label. It throws a NullPointerException with the resource
 * name of the first one missing, and otherwise builds the binding.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ItemEditShipmentCommonBinding implements ViewBinding {
  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView labelText;

  @NonNull
  private final ConstraintLayout root;

  /**
   * Private, so instances come only from bind, after each child lookup has succeeded.
   */
  private ItemEditShipmentCommonBinding(@NonNull final ConstraintLayout root,
      @NonNull final RadioButton radioButton, @NonNull final TextView labelText) {
    this.root = root;
    this.radioButton = radioButton;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemEditShipmentCommonBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditShipmentCommonBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated with attachToRoot false so the item root is returned; a non-null parent supplies
    // only its layout params.
    final View root = inflater.inflate(LayoutIds.item_edit_shipment_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditShipmentCommonBinding bind(@NonNull final View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Because id is set before each lookup, a missing label leaves id at ViewIds.labelText when
    // control reaches the throw.
    missingId: {
      id = ViewIds.radioButton;
      final RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = ViewIds.labelText;
      final TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after both lookups.
      return new ItemEditShipmentCommonBinding((ConstraintLayout) rootView, radioButton, labelText);
    }
    // getResourceName turns the failed id into its package:type/entry form for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
