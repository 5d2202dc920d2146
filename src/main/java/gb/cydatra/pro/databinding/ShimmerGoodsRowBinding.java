/*
 * Binds the shimmer goods row layout, a ConstraintLayout root with six placeholder views, to final
 * fields. The inflate overloads create the view, attach it on request and call bind(), which looks
 * up the ids shimmerSecond to shimmerSeventh in order. Four of them are required and throw
 * NullPointerException with the resource name when absent. shimmerSecond and shimmerSixth are
 * optional and leave placeholderOne or placeholderFive null.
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

public final class ShimmerGoodsRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Null when the layout has no shimmerSecond view, so callers must check before use.
   */
  @Nullable
  public final View placeholderOne;

  @NonNull
  public final View placeholderTwo;

  @NonNull
  public final View placeholderThree;

  @NonNull
  public final View placeholderFour;

  /**
   * Bound to shimmerSixth and null when that view is absent.
   */
  @Nullable
  public final View placeholderFive;

  @NonNull
  public final View placeholderSix;

  private ShimmerGoodsRowBinding(@NonNull final ConstraintLayout rootView,
      @Nullable final View placeholderOne, @NonNull final View placeholderTwo,
      @NonNull final View placeholderThree, @NonNull final View placeholderFour,
      @Nullable final View placeholderFive, @NonNull final View placeholderSix) {
    this.rootView = rootView;
    this.placeholderOne = placeholderOne;
    this.placeholderTwo = placeholderTwo;
    this.placeholderThree = placeholderThree;
    this.placeholderFour = placeholderFour;
    this.placeholderFive = placeholderFive;
    this.placeholderSix = placeholderSix;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerGoodsRowBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerGoodsRowBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated against parent for layout params but not attached. An attachToParent of true with a
    // null parent throws at addView.
    final View root = inflater.inflate(LayoutIds.shimmerGoodsRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerGoodsRowBinding bind(@NonNull final View rootView) {
    // A missing required view leaves the block and ends at the exception below;
    // the first and fifth placeholders are optional and may stay null.
    int id;
    missingId: {
      // The optional lookup leaves id untouched, so the exception can only name a required id. If
      // shimmerThird is absent, the message names shimmerThird even when shimmerSecond is also
      // missing.
      final View placeholderOne = ViewBindings.findChildViewById(rootView, ViewIds.shimmerSecond);

      id = ViewIds.shimmerThird;
      final View placeholderTwo = ViewBindings.findChildViewById(rootView, id);
      if (placeholderTwo == null) {
        break missingId;
      }

      id = ViewIds.shimmerFourth;
      final View placeholderThree = ViewBindings.findChildViewById(rootView, id);
      if (placeholderThree == null) {
        break missingId;
      }

      id = ViewIds.shimmerFifth;
      final View placeholderFour = ViewBindings.findChildViewById(rootView, id);
      if (placeholderFour == null) {
        break missingId;
      }

      // Optional like the first placeholder; id still holds shimmerFifth here and is overwritten
      // before the next required check.
      final View placeholderFive = ViewBindings.findChildViewById(rootView, ViewIds.shimmerSixth);

      id = ViewIds.shimmerSeventh;
      final View placeholderSix = ViewBindings.findChildViewById(rootView, id);
      if (placeholderSix == null) {
        break missingId;
      }

      return new ShimmerGoodsRowBinding((ConstraintLayout) rootView, placeholderOne, placeholderTwo,
          placeholderThree, placeholderFour, placeholderFive, placeholderSix);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
