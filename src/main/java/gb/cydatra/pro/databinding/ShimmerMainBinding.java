/*
 * Wraps a layout whose root is a ShimmerFrameLayout containing a center Guideline, four title
 * Views and six included rows, each wrapped in its own row binding. inflate builds the tree and
 * calls bind. bind finds every child by id, hands each row's view to the matching row binding's
 * bind, and builds this binding only when all are found; otherwise it throws, naming the first
 * missing id. Three rows use ShimmerGoodsRowBinding, and the others use the brands, partners and
 * stories row bindings.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import com.facebook.shimmer.ShimmerFrameLayout;

import gb.cydatra.pro.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShimmerMainBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final Guideline centerGuideline;

  /**
   * Bound from the child with id row_fourth. firstRow and secondRow use the same row binding type,
   * built from row_one and row_two.
   */
  @NonNull
  public final ShimmerGoodsRowBinding fourthRow;

  @NonNull
  public final ShimmerGoodsRowBinding firstRow;

  @NonNull
  public final ShimmerPartnersRowBinding partnersRow;

  @NonNull
  public final ShimmerStoriesRowBinding storiesRow;

  /**
   * Bound from row_third using the brands row binding, unlike the other three numbered rows.
   */
  @NonNull
  public final ShimmerBrandsRowBinding thirdRow;

  @NonNull
  public final ShimmerGoodsRowBinding secondRow;

  /**
   * The same object as rootView, exposed under a second name.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerFrame;

  @NonNull
  public final View firstTitle;

  @NonNull
  public final View fourthTitle;

  @NonNull
  public final View secondTitle;

  @NonNull
  public final View thirdTitle;

  private ShimmerMainBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull Guideline centerGuideline, @NonNull ShimmerGoodsRowBinding fourthRow,
      @NonNull ShimmerGoodsRowBinding firstRow, @NonNull ShimmerPartnersRowBinding partnersRow,
      @NonNull ShimmerStoriesRowBinding storiesRow, @NonNull ShimmerBrandsRowBinding thirdRow,
      @NonNull ShimmerGoodsRowBinding secondRow, @NonNull ShimmerFrameLayout shimmerFrame,
      @NonNull View firstTitle, @NonNull View fourthTitle, @NonNull View secondTitle,
      @NonNull View thirdTitle) {
    this.rootView = rootView;
    this.centerGuideline = centerGuideline;
    this.fourthRow = fourthRow;
    this.firstRow = firstRow;
    this.partnersRow = partnersRow;
    this.storiesRow = storiesRow;
    this.thirdRow = thirdRow;
    this.secondRow = secondRow;
    this.shimmerFrame = shimmerFrame;
    this.firstTitle = firstTitle;
    this.fourthTitle = fourthTitle;
    this.secondTitle = secondTitle;
    this.thirdTitle = thirdTitle;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent; otherwise the parent only provides layout
    // params.
    View root = inflater.inflate(R.layout.shimmer_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerMainBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first required view not found.
    int id;
    // Lookups run in the order written, with id set before each one, so a break leaves id naming
    // the first missing view. For example, if row_two and title_first are both absent, the
    // exception names row_two.
    missingId: {
      id = R.id.gl_center;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.row_fourth;
      View rowFourth = ViewBindings.findChildViewById(rootView, id);
      if (rowFourth == null) {
        break missingId;
      }
      // Each included row is first found as a plain View by id, and then its own binding is built
      // from that view.
      ShimmerGoodsRowBinding fourthRow = ShimmerGoodsRowBinding.bind(rowFourth);

      id = R.id.row_one;
      View rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }
      ShimmerGoodsRowBinding firstRow = ShimmerGoodsRowBinding.bind(rowOne);

      id = R.id.row_partners;
      View rowPartners = ViewBindings.findChildViewById(rootView, id);
      if (rowPartners == null) {
        break missingId;
      }
      ShimmerPartnersRowBinding partnersRow = ShimmerPartnersRowBinding.bind(rowPartners);

      id = R.id.row_stories;
      View rowStories = ViewBindings.findChildViewById(rootView, id);
      if (rowStories == null) {
        break missingId;
      }
      ShimmerStoriesRowBinding storiesRow = ShimmerStoriesRowBinding.bind(rowStories);

      id = R.id.row_third;
      View rowThird = ViewBindings.findChildViewById(rootView, id);
      if (rowThird == null) {
        break missingId;
      }
      ShimmerBrandsRowBinding thirdRow = ShimmerBrandsRowBinding.bind(rowThird);

      id = R.id.row_two;
      View rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }
      ShimmerGoodsRowBinding secondRow = ShimmerGoodsRowBinding.bind(rowTwo);

      // Taken straight from the root, so there is nothing to look up and no break. The cast fails
      // with ClassCastException if the root is not a ShimmerFrameLayout.
      ShimmerFrameLayout shimmerFrame = (ShimmerFrameLayout) rootView;

      id = R.id.title_first;
      View firstTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstTitle == null) {
        break missingId;
      }

      id = R.id.title_fourth;
      View fourthTitle = ViewBindings.findChildViewById(rootView, id);
      if (fourthTitle == null) {
        break missingId;
      }

      id = R.id.title_second;
      View secondTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondTitle == null) {
        break missingId;
      }

      id = R.id.title_third;
      View thirdTitle = ViewBindings.findChildViewById(rootView, id);
      if (thirdTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. rootView is passed twice, once as the root
      // and once as shimmerFrame.
      return new ShimmerMainBinding((ShimmerFrameLayout) rootView, centerGuideline, fourthRow,
          firstRow, partnersRow, storiesRow, thirdRow, secondRow, shimmerFrame, firstTitle,
          fourthTitle, secondTitle, thirdTitle);
    }
    // For example, with title_fourth missing, id equals R.id.title_fourth here and the message
    // ends in its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
