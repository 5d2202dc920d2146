/*
 * Wraps a layout whose root is a MaterialCardView and exposes seven required child views as final
 * fields: a progress ConstraintLayout, a circular progress indicator and five TextViews. Both
 * inflate overloads end in bind. bind looks up each child by id and builds the binding only when
 * all of them are found. Otherwise it throws, naming the first missing id.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import gb.cydatra.pro.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemWidgetContractBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout clProgress;

  @NonNull
  public final CircularProgressIndicator iProgress;

  @NonNull
  public final TextView tvAvailableSum;

  @NonNull
  public final TextView tvAvailableTitle;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvLimitTitle;

  @NonNull
  public final TextView tvTitle;

  private ItemWidgetContractBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout clProgress, @NonNull CircularProgressIndicator iProgress,
      @NonNull TextView tvAvailableSum, @NonNull TextView tvAvailableTitle,
      @NonNull TextView tvLimit, @NonNull TextView tvLimitTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clProgress = clProgress;
    this.iProgress = iProgress;
    this.tvAvailableSum = tvAvailableSum;
    this.tvAvailableTitle = tvAvailableTitle;
    this.tvLimit = tvLimit;
    this.tvLimitTitle = tvLimitTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetContractBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching happens separately below. attachToParent true requires a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_widget_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetContractBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first required view not found.
    int id;
    // Each step sets id before its lookup, so breaking out of this block leaves id naming the view
    // that was not found. The checks run in the order written, so when several views are missing
    // only the first is reported.
    missingId: {
      id = R.id.clProgress;
      ConstraintLayout clProgress = ViewBindings.findChildViewById(rootView, id);
      if (clProgress == null) {
        break missingId;
      }

      id = R.id.iProgress;
      CircularProgressIndicator iProgress = ViewBindings.findChildViewById(rootView, id);
      if (iProgress == null) {
        break missingId;
      }

      id = R.id.tvAvailableSum;
      TextView tvAvailableSum = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableSum == null) {
        break missingId;
      }

      id = R.id.tvAvailableTitle;
      TextView tvAvailableTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableTitle == null) {
        break missingId;
      }

      id = R.id.tvLimit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tvLimitTitle;
      TextView tvLimitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast throws ClassCastException if the
      // root is not a MaterialCardView.
      return new ItemWidgetContractBinding((MaterialCardView) rootView, clProgress, iProgress,
          tvAvailableSum, tvAvailableTitle, tvLimit, tvLimitTitle, tvTitle);
    }
    // For example, if only tvLimit is missing, id equals R.id.tvLimit here, and getResourceName
    // yields its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
