/*
 * Binds the shimmer brands row layout, a ConstraintLayout root with four required placeholder
 * views, to final fields. The inflate overloads create the view, attach it only on request and
 * call bind(). bind() resolves the placeholders from the ids shimmerFirst, shimmerThird,
 * shimmerFifth and shimmerSeventh, in that order. Any missing id stops the lookup and throws
 * NullPointerException with that id's resource name.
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

public final class ShimmerBrandsRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to shimmerFirst. The next three fields are bound to shimmerThird, shimmerFifth and
   * shimmerSeventh, so field numbers do not follow id names.
   */
  @NonNull
  public final View placeholderOne;

  @NonNull
  public final View placeholderTwo;

  @NonNull
  public final View placeholderThree;

  @NonNull
  public final View placeholderFour;

  private ShimmerBrandsRowBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final View placeholderOne, @NonNull final View placeholderTwo,
      @NonNull final View placeholderThree, @NonNull final View placeholderFour) {
    this.rootView = rootView;
    this.placeholderOne = placeholderOne;
    this.placeholderTwo = placeholderTwo;
    this.placeholderThree = placeholderThree;
    this.placeholderFour = placeholderFour;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerBrandsRowBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerBrandsRowBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only supplies layout params here, and attachment happens through addView. That
    // call throws when attachToParent is true and parent is null.
    final View root = inflater.inflate(LayoutIds.shimmerBrandsRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerBrandsRowBinding bind(@NonNull final View rootView) {
    // A missing required view leaves the block and ends at the exception below.
    int id;
    // id is updated before each lookup, so a break reports the last id tried. For example, with
    // shimmerFifth absent the message names shimmerFifth, and shimmerSeventh is never looked up.
    missingId: {
      id = ViewIds.shimmerFirst;
      final View placeholderOne = ViewBindings.findChildViewById(rootView, id);
      if (placeholderOne == null) {
        break missingId;
      }

      id = ViewIds.shimmerThird;
      final View placeholderTwo = ViewBindings.findChildViewById(rootView, id);
      if (placeholderTwo == null) {
        break missingId;
      }

      id = ViewIds.shimmerFifth;
      final View placeholderThree = ViewBindings.findChildViewById(rootView, id);
      if (placeholderThree == null) {
        break missingId;
      }

      id = ViewIds.shimmerSeventh;
      final View placeholderFour = ViewBindings.findChildViewById(rootView, id);
      if (placeholderFour == null) {
        break missingId;
      }

      return new ShimmerBrandsRowBinding((ConstraintLayout) rootView, placeholderOne,
          placeholderTwo, placeholderThree, placeholderFour);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
