/*
 * Looks up the required child views of an inflated dialog_shipping_date layout by id and wraps
 * them, with the LinearLayout root, in an immutable holder. Both inflate overloads inflate without
 * attaching, optionally add the root to the parent, and then hand the root to bind. bind fails
 * with a NullPointerException naming the first id it cannot find.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import gb.cydatra.pro.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogShippingDateBinding implements ViewBinding {

  public final TextView cancelButton;
  public final TextView confirmButton;
  public final RadioGroup radioGroup;
  public final TextView titleView;

  /**
   * Private, and exposed through getRoot with its concrete LinearLayout type.
   */
  private final LinearLayout rootLayout;

  private DialogShippingDateBinding(LinearLayout rootLayout, TextView cancelButton,
      TextView confirmButton, RadioGroup radioGroup, TextView titleView) {
    this.rootLayout = rootLayout;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.radioGroup = radioGroup;
    this.titleView = titleView;
  }

  public static DialogShippingDateBinding bind(View root) {
    // id holds the first child view that could not be found
    int id;
    // Each lookup stores its id before searching, so a break leaves the id of the first missing
    // view. For example, if radio_group is absent, the exception names radio_group even though the
    // two buttons were found.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = (TextView) ViewBindings.findChildViewById(root, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = (TextView) ViewBindings.findChildViewById(root, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(root, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleView = (TextView) ViewBindings.findChildViewById(root, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast assumes root is a LinearLayout; any other root type fails here after all lookups
      // succeed.
      return new DialogShippingDateBinding((LinearLayout) root, cancelButton, confirmButton,
          radioGroup, titleView);
    }
    // getResourceName turns the numeric id into its resource name so that the message is readable.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static DialogShippingDateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogShippingDateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent is used only for layout
    // parameters here.
    View root = inflater.inflate(R.layout.dialog_shipping_date, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
