/*
 * Gives typed access to a dated radio-button row of the item_edit_shipment_date layout. The root
 * is a ConstraintLayout holding a RadioButton, a date label and a date value. The inflate
 * overloads inflate the layout without attaching it, add it to a parent when asked, and call bind.
 * bind finds the three children in order and throws a NullPointerException with the resource name
 * of the first missing id. Otherwise it passes the views to the private constructor.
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

public final class ItemEditShipmentDateBinding implements ViewBinding {
  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView dateLabel;

  /**
   * Found under ViewIds.labelText, the same id the common shipment row uses for its label.
   */
  @NonNull
  public final TextView dateValue;

  @NonNull
  private final ConstraintLayout root;

  private ItemEditShipmentDateBinding(@NonNull final ConstraintLayout root,
      @NonNull final RadioButton radioButton, @NonNull final TextView dateLabel,
      @NonNull final TextView dateValue) {
    this.root = root;
    this.radioButton = radioButton;
    this.dateLabel = dateLabel;
    this.dateValue = dateValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemEditShipmentDateBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditShipmentDateBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false so the returned view is the row root; attaching happens below and
    // needs a non-null parent when attachToParent is true.
    final View root = inflater.inflate(LayoutIds.item_edit_shipment_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditShipmentDateBinding bind(@NonNull final View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step records its id first, so a missing date value is reported as ViewIds.labelText,
    // not under a date-specific name.
    missingId: {
      id = ViewIds.radioButton;
      final RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = ViewIds.dateLabel;
      final TextView dateLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = ViewIds.labelText;
      final TextView dateValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateValue == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root of another type gives ClassCastException.
      return new ItemEditShipmentDateBinding((ConstraintLayout) rootView, radioButton, dateLabel, dateValue);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
