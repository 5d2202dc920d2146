/*
 * Binds the order product row, whose ConstraintLayout root holds barriers, guidelines, groups, a
 * check box, two count controls, a divider, two images and many TextViews. The inflate overloads
 * inflate the row layout and pass the root to bind, which looks up each required child in a fixed
 * order and stops at the first one missing. Apart from rootLayout, which is the root itself, every
 * field is a distinct lookup, so a successful bind guarantees the whole layout is present.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import gb.cydatra.pro.ui.view.CountControlExpandedNew;
import gb.cydatra.pro.ui.view.CountControlView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

/**
 * Every field is non-null once constructed, because bind only reaches the constructor after all
 * lookups succeed.
 */
public final class ItemOrderProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier firstBarrier;

  @NonNull
  public final Barrier secondBarrier;

  @NonNull
  public final Barrier thirdBarrier;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final CountControlView countControl;

  @NonNull
  public final CountControlExpandedNew expandedCountControl;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guidelineOne;

  @NonNull
  public final Guideline guidelineTwo;

  @NonNull
  public final Guideline guidelineThree;

  @NonNull
  public final Guideline guidelineFour;

  @NonNull
  public final Group firstGroup;

  @NonNull
  public final Group secondGroup;

  /**
   * The same object as the private root view, only typed as a public field.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelSix;

  @NonNull
  public final TextView labelSeven;

  /**
   * Receives the root first and then each child in the order bind found them; argument order must
   * match the field list, since many parameters share a type and a swap would still compile.
   */
  private ItemOrderProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier firstBarrier, @NonNull Barrier secondBarrier, @NonNull Barrier thirdBarrier,
      @NonNull AppCompatCheckBox checkBox,
      @NonNull CountControlView countControl,
      @NonNull CountControlExpandedNew expandedCountControl, @NonNull View divider,
      @NonNull Guideline guidelineOne, @NonNull Guideline guidelineTwo,
      @NonNull Guideline guidelineThree, @NonNull Guideline guidelineFour,
      @NonNull Group firstGroup, @NonNull Group secondGroup, @NonNull ConstraintLayout rootLayout,
      @NonNull ImageView thumbnail, @NonNull ImageView badge, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView priceText, @NonNull TextView quantityText,
      @NonNull TextView totalText, @NonNull TextView discountText, @NonNull TextView statusText,
      @NonNull TextView dateText, @NonNull TextView noteText, @NonNull TextView labelOne,
      @NonNull TextView labelTwo, @NonNull TextView labelThree, @NonNull TextView labelFour,
      @NonNull TextView labelFive, @NonNull TextView labelSix, @NonNull TextView labelSeven) {
    this.rootView = rootView;
    this.firstBarrier = firstBarrier;
    this.secondBarrier = secondBarrier;
    this.thirdBarrier = thirdBarrier;
    this.checkBox = checkBox;
    this.countControl = countControl;
    this.expandedCountControl = expandedCountControl;
    this.divider = divider;
    this.guidelineOne = guidelineOne;
    this.guidelineTwo = guidelineTwo;
    this.guidelineThree = guidelineThree;
    this.guidelineFour = guidelineFour;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.rootLayout = rootLayout;
    this.thumbnail = thumbnail;
    this.badge = badge;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.quantityText = quantityText;
    this.totalText = totalText;
    this.discountText = discountText;
    this.statusText = statusText;
    this.dateText = dateText;
    this.noteText = noteText;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attachToParent true with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(LayoutIds.item_order_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderProductBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that leaving the block reports exactly the first
    // missing view; for example, if the barriers are found but the check box is not, id holds
    // ViewIds.checkBox and later views are never searched.
    missingId: {
      id = ViewIds.firstBarrier;
      Barrier firstBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (firstBarrier == null) {
        break missingId;
      }

      id = ViewIds.secondBarrier;
      Barrier secondBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (secondBarrier == null) {
        break missingId;
      }

      id = ViewIds.thirdBarrier;
      Barrier thirdBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (thirdBarrier == null) {
        break missingId;
      }

      id = ViewIds.checkBox;
      AppCompatCheckBox checkBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ViewIds.countControl;
      CountControlView countControl = (CountControlView) ViewBindings.findChildViewById(rootView, id);
      if (countControl == null) {
        break missingId;
      }

      id = ViewIds.expandedCountControl;
      // CountControlExpandedNew and CountControlView are separate custom views; each must be
      // present under its own ID.
      CountControlExpandedNew expandedCountControl = (CountControlExpandedNew) ViewBindings.findChildViewById(rootView, id);
      if (expandedCountControl == null) {
        break missingId;
      }

      id = ViewIds.divider;
      // The divider is kept as a plain View with no cast, so any view type under ViewIds.divider
      // is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.guidelineOne;
      // The four guidelines and two groups are required like visible views; removing any of them
      // from the layout makes bind throw.
      Guideline guidelineOne = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineOne == null) {
        break missingId;
      }

      id = ViewIds.guidelineTwo;
      Guideline guidelineTwo = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineTwo == null) {
        break missingId;
      }

      id = ViewIds.guidelineThree;
      Guideline guidelineThree = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineThree == null) {
        break missingId;
      }

      id = ViewIds.guidelineFour;
      Guideline guidelineFour = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineFour == null) {
        break missingId;
      }

      id = ViewIds.firstGroup;
      Group firstGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = ViewIds.secondGroup;
      Group secondGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      // rootLayout is not looked up: it is the root cast to ConstraintLayout, so it cannot fail as
      // missing and does not change id.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = ViewIds.thumbnail;
      // Lookups resume after rootLayout with id still set by the last group lookup, then move to
      // ViewIds.thumbnail.
      ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = ViewIds.badge;
      ImageView badge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.subtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.priceText;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ViewIds.quantityText;
      TextView quantityText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = ViewIds.totalText;
      TextView totalText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      // discountText is found under ViewIds.title, not under an ID named for discounts; a missing
      // view here is reported under the title resource name.
      id = ViewIds.title;
      TextView discountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = ViewIds.statusText;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ViewIds.dateText;
      TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = ViewIds.noteText;
      // noteText follows dateText, so a layout missing both reports dateText first.
      TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = ViewIds.labelOne;
      TextView labelOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = ViewIds.labelTwo;
      TextView labelTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = ViewIds.labelThree;
      TextView labelThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = ViewIds.labelFour;
      TextView labelFour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = ViewIds.labelFive;
      TextView labelFive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = ViewIds.labelSix;
      TextView labelSix = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = ViewIds.labelSeven;
      // The last required lookup; reaching the return below means all thirty-one looked-up
      // children were found.
      TextView labelSeven = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelSeven == null) {
        break missingId;
      }

      // The root is cast again here for the private root field; it is the same object passed as
      // rootLayout.
      return new ItemOrderProductBinding((ConstraintLayout) rootView, firstBarrier, secondBarrier,
          thirdBarrier, checkBox, countControl, expandedCountControl, divider,
          guidelineOne, guidelineTwo, guidelineThree,
          guidelineFour, firstGroup, secondGroup, rootLayout, thumbnail, badge, titleText,
          subtitleText, priceText, quantityText, totalText, discountText, statusText, dateText,
          noteText, labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix, labelSeven);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child becomes NullPointerException carrying its resource name; a view of the wrong
    // type fails its cast earlier with ClassCastException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
