/*
 * Binds the quantum view layout to final fields: a FrameLayout root with an overlay frame, three
 * LinearLayout rows and four TextViews. inflate(inflater) passes a null parent, and the
 * three-argument inflate builds the view, attaches it on request and then calls bind(). bind()
 * resolves each child by id in a fixed order. The first child that is absent stops the lookup and
 * raises NullPointerException naming that id, so a binding is returned only when all eight
 * children are found.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class QuantumViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same view object as the root; bind() passes the root twice.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView hintView;

  private QuantumViewBinding(@NonNull final FrameLayout rootView,
      @NonNull final FrameLayout contentFrame, @NonNull final FrameLayout overlayFrame,
      @NonNull final LinearLayout rowOne, @NonNull final LinearLayout rowTwo,
      @NonNull final LinearLayout rowThree, @NonNull final TextView titleView,
      @NonNull final TextView subtitleView, @NonNull final TextView valueView,
      @NonNull final TextView hintView) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.overlayFrame = overlayFrame;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.valueView = valueView;
    this.hintView = hintView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuantumViewBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuantumViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true: the parent supplies layout
    // params, and addView attaches afterwards. An attachToParent of true with a null parent throws
    // at addView.
    final View root = inflater.inflate(LayoutIds.quantumView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuantumViewBinding bind(@NonNull final View rootView) {
    // A missing required view leaves the block and ends at the exception below.
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the missing
    // child. For example, with no titleText view the checks pass overlayFrame and the three rows,
    // then break with id set to ViewIds.titleText.
    missingId: {
      // No lookup is done for the content frame because it is the root, so a root that is not a
      // FrameLayout throws ClassCastException before any child check.
      final FrameLayout contentFrame = (FrameLayout) rootView;

      id = ViewIds.overlayFrame;
      final FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, id);
      if (overlayFrame == null) {
        break missingId;
      }

      id = ViewIds.firstRow;
      final LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = ViewIds.secondRow;
      final LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = ViewIds.thirdRow;
      final LinearLayout rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      final TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.subtitleText;
      final TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ViewIds.valueText;
      final TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      id = ViewIds.hintText;
      final TextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      return new QuantumViewBinding((FrameLayout) rootView, contentFrame, overlayFrame, rowOne, rowTwo, rowThree, titleView, subtitleView, valueView, hintView);
    }
    // getResourceName turns the id into its package:type/entry name for the message; an id not in
    // the resources would throw Resources.NotFoundException instead.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
