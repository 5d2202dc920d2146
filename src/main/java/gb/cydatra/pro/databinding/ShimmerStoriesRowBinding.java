/*
 * Binds the shimmer stories row layout, a ConstraintLayout root with two required placeholder
 * views read from shimmerThird and shimmerFifth. The inflate overloads create the view, attach it
 * on request and call bind(). bind() throws NullPointerException naming the first missing id, so a
 * returned binding always holds both views.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ShimmerStoriesRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View placeholderOne;

  @NonNull
  public final View placeholderTwo;

  private ShimmerStoriesRowBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final View placeholderOne, @NonNull final View placeholderTwo) {
    this.rootView = rootView;
    this.placeholderOne = placeholderOne;
    this.placeholderTwo = placeholderTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerStoriesRowBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerStoriesRowBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent with attachToRoot false gives layout params from the parent without attaching
    // the view. An attachToParent of true with a null parent throws at addView.
    final View root = inflater.inflate(LayoutIds.shimmerStoriesRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerStoriesRowBinding bind(@NonNull final View rootView) {
    // A missing required view leaves the block and ends at the exception below.
    int id;
    // id tracks the current lookup, so if shimmerThird is missing the message names it and
    // shimmerFifth is never looked up.
    missingId: {
      id = ViewIds.shimmerThird;
      final View placeholderOne = ViewBindings.findChildViewById(rootView, id);
      if (placeholderOne == null) {
        break missingId;
      }

      id = ViewIds.shimmerFifth;
      final View placeholderTwo = ViewBindings.findChildViewById(rootView, id);
      if (placeholderTwo == null) {
        break missingId;
      }

      // The cast comes last, so a root that is not a ConstraintLayout fails with
      // ClassCastException only once both children exist.
      return new ShimmerStoriesRowBinding((ConstraintLayout) rootView, placeholderOne,
          placeholderTwo);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
