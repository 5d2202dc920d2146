/*
 * Binds a compact count control built from a LinearLayout root holding decrement and increment
 * images and a count text. The layout is always inflated detached and added to a parent by hand,
 * so the inflated LinearLayout is the root. bind finds the three children in order, throwing for
 * the first that is missing.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ViewCountControlExpandedNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView decrementButton;

  @NonNull
  public final ImageView incrementButton;

  @NonNull
  public final TextView countText;

  private ViewCountControlExpandedNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView decrementButton, @NonNull ImageView incrementButton,
      @NonNull TextView countText) {
    this.rootView = rootView;
    this.decrementButton = decrementButton;
    this.incrementButton = incrementButton;
    this.countText = countText;
  }

  public static ViewCountControlExpandedNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached control; nothing is added to any container.
    return inflate(inflater, null, false);
  }

  public static ViewCountControlExpandedNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // parent only supplies layout params here; attaching is done separately so that root is the
    // layout's own view.
    View root = inflater.inflate(LayoutIds.view_count_control_expanded_new, parent, false);
    // attachToRoot true with a null parent makes addView throw a NullPointerException.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewCountControlExpandedNewBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is decrement, increment, then count text. If both buttons are missing, only
    // decrementButton's id is reported.
    missingId: {
      id = ViewIds.decrementButton;
      ImageView decrementButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (decrementButton == null) {
        break missingId;
      }

      id = ViewIds.incrementButton;
      ImageView incrementButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (incrementButton == null) {
        break missingId;
      }

      id = ViewIds.countText;
      TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout; any other type throws
      // ClassCastException.
      return new ViewCountControlExpandedNewBinding((LinearLayout) rootView, decrementButton,
          incrementButton, countText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
