/*
 * Wraps a layout whose root is itself a RadioButton with no child views to look up, so bind only
 * checks for null and casts.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import gb.cydatra.pro.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutShippingDateBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private LayoutShippingDateBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShippingDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShippingDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater. attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.layout_shipping_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShippingDateBinding bind(@NonNull View rootView) {
    // A null view fails here with the message rootView, because the cast below would let null
    // through and yield a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a RadioButton.
    return new LayoutShippingDateBinding((RadioButton) rootView);
  }
}
