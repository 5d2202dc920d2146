/*
 * View-binding holder for dialog_order_ratings: a FrameLayout root containing a progress
 * FrameLayout and a RecyclerView of order types. inflate builds the tree without letting the
 * inflater attach it, adds it to the parent when asked, and passes the root to bind. bind finds
 * the two children by id and throws a NullPointerException naming the first id it cannot resolve.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import gb.cydatra.pro.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogOrderRatingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A child FrameLayout found by R.id.progress; it is not the root.
   */
  @NonNull
  public final FrameLayout progressView;

  @NonNull
  public final RecyclerView orderTypesList;

  private DialogOrderRatingsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout progressView, @NonNull RecyclerView orderTypesList) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.orderTypesList = orderTypesList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderRatingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment under the caller's control while still using parent for
    // layout params.
    View root = inflater.inflate(R.layout.dialog_order_ratings, parent, false);
    // attachToParent true requires a non-null parent, which receives the new root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderRatingsBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress, so the exception after the block names the missing
    // view.
    int id;
    missingId: {
      id = R.id.progress;
      FrameLayout progressView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.rv_order_types;
      RecyclerView orderTypesList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (orderTypesList == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a FrameLayout, otherwise
      // ClassCastException is thrown.
      return new DialogOrderRatingsBinding((FrameLayout) rootView, progressView, orderTypesList);
    }
    // Reached only by a break; for example, if rv_order_types is absent, id is R.id.rv_order_types
    // and getResourceName turns it into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
