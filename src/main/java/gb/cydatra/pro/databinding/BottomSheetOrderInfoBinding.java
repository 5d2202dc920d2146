/*
 * Holds direct references to the views of the bottom_sheet_order_info layout, so callers reach
 * them without repeated lookups. Either inflate overload inflates the layout, attaches it to the
 * parent if asked, and passes the root to bind. bind looks up each required child by id and throws
 * a NullPointerException naming the first one it cannot find; only when all are found does it
 * build the holder. The root must be a ConstraintLayout, because bind casts it to one. Every
 * reference is final and set once in the private constructor.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * Instances are created only through bind, which returns only after every lookup succeeded, so
 * each public field is non-null whenever a caller holds a binding.
 */
public final class BottomSheetOrderInfoBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which returns it typed as ConstraintLayout rather than
   * plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind does no cast for it and any widget under ViewIds.spacer is
   * accepted.
   */
  @NonNull
  public final View spacer;

  /**
   * Guideline is a ConstraintLayout helper that draws nothing; other views constrain against the
   * line it defines. This one is found under ViewIds.guideline_end.
   */
  @NonNull
  public final Guideline guidelineEnd;

  /**
   * Found under ViewIds.guideline_start. Like guidelineEnd, it is looked up and checked for
   * presence even though it is never drawn.
   */
  @NonNull
  public final Guideline guidelineStart;

  /**
   * bind casts the view found under ViewIds.icon to AppCompatImageView, so a widget of another
   * class there fails with ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final AppCompatImageView icon;

  /**
   * Each Group is a ConstraintLayout helper that applies visibility to all the views it references
   * at once, so callers can show or hide a set of rows with one call. The six fields are declared
   * in alphabetical order, not by their ordinal names.
   */
  @NonNull
  public final Group groupFifth;

  @NonNull
  public final Group groupFirst;

  @NonNull
  public final Group groupFourth;

  @NonNull
  public final Group groupSecond;

  @NonNull
  public final Group groupSixth;

  @NonNull
  public final Group groupThird;

  /**
   * text1 through text16 map one-to-one onto ids order_info_text1 through order_info_text16. They
   * are declared in lexical order, so text10 to text16 come before text2.
   */
  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text10;

  @NonNull
  public final TextView text11;

  @NonNull
  public final TextView text12;

  @NonNull
  public final TextView text13;

  @NonNull
  public final TextView text14;

  @NonNull
  public final TextView text15;

  @NonNull
  public final TextView text16;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final TextView text7;

  @NonNull
  public final TextView text8;

  @NonNull
  public final TextView text9;

  /**
   * Parameters follow the same lexical order as the fields: text1, text10…text16, then
   * text2…text9. Many share the type TextView, so two swapped arguments at the call in bind would
   * still compile and silently wire the wrong view to a field.
   */
  private BottomSheetOrderInfoBinding(@NonNull ConstraintLayout rootView, @NonNull View spacer,
                                      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
                                      @NonNull AppCompatImageView icon, @NonNull Group groupFifth,
                                      @NonNull Group groupFirst, @NonNull Group groupFourth,
                                      @NonNull Group groupSecond, @NonNull Group groupSixth,
                                      @NonNull Group groupThird, @NonNull TextView text1,
                                      @NonNull TextView text10, @NonNull TextView text11,
                                      @NonNull TextView text12, @NonNull TextView text13,
                                      @NonNull TextView text14, @NonNull TextView text15,
                                      @NonNull TextView text16, @NonNull TextView text2,
                                      @NonNull TextView text3, @NonNull TextView text4,
                                      @NonNull TextView text5, @NonNull TextView text6,
                                      @NonNull TextView text7, @NonNull TextView text8,
                                      @NonNull TextView text9) {
    // Every assignment is by name, so the field declaration order does not need to match the
    // parameter order.
    this.rootView = rootView;
    this.spacer = spacer;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.icon = icon;
    this.groupFifth = groupFifth;
    this.groupFirst = groupFirst;
    this.groupFourth = groupFourth;
    this.groupSecond = groupSecond;
    this.groupSixth = groupSixth;
    this.groupThird = groupThird;
    this.text1 = text1;
    this.text10 = text10;
    this.text11 = text11;
    this.text12 = text12;
    this.text13 = text13;
    this.text14 = text14;
    this.text15 = text15;
    this.text16 = text16;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
    this.text9 = text9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, after the cast.
    return rootView;
  }

  @NonNull
  public static BottomSheetOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root comes back detached, and its layout_* attributes are
    // not turned into LayoutParams, because no parent exists to generate them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When a parent is given it still supplies
    // LayoutParams for the root, and attaching is done by hand below. With attachToParent true,
    // parent must be non-null, since addView is called on it.
    View root = inflater.inflate(LayoutIds.bottom_sheet_order_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the exception is thrown while
    // the root is already a child of parent.
    return bind(root);
  }

  @NonNull
  public static BottomSheetOrderInfoBinding bind(@NonNull View rootView) {
    // Lookups run in a fixed order, and each throws as soon as it fails, so the message names only
    // the first absent id. For example, if both group_first and icon are missing, the message
    // names group_first, because it is checked earlier. ViewBindings.findChildViewById searches
    // the root's descendants, never the root itself.
    View view = ViewBindings.findChildViewById(rootView, ViewIds.spacer);
    if (view == null) {
      // getResourceName turns the numeric id into its "package:type/entry" name, so the message
      // says which view the layout lacks.
      String missingId = rootView.getResources().getResourceName(ViewIds.spacer);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Each cast after a lookup trusts the layout's widget type. A view of the wrong class under
    // that id passes the null check and then throws ClassCastException.
    Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, ViewIds.guideline_start);
    if (guidelineStart == null) {
      String missingId = rootView.getResources().getResourceName(ViewIds.guideline_start);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, ViewIds.guideline_end);
    if (guidelineEnd == null) {
      String missingId = rootView.getResources().getResourceName(ViewIds.guideline_end);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    Group groupFirst = (Group) ViewBindings.findChildViewById(rootView, ViewIds.group_first);
    if (groupFirst == null) {
      String missingId = rootView.getResources().getResourceName(ViewIds.group_first);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    Group groupSecond = (Group) ViewBindings.findChildViewById(rootView, ViewIds.group_second);
    if (groupSecond == null) {
      String missingId = rootView.getResources().getResourceName(ViewIds.group_second);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    Group groupThird = (Group) ViewBindings.findChildViewById(rootView, ViewIds.group_third);
    if (groupThird == null) {
      String missingId = rootView.getResources().getResourceName(ViewIds.group_third);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    Group groupFourth = (Group) ViewBindings.findChildViewById(rootView, ViewIds.group_fourth);
    if (groupFourth == null) {
      String missingId = rootView.getResources().getResourceName(ViewIds.group_fourth);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    Group groupFifth = (Group) ViewBindings.findChildViewById(rootView, ViewIds.group_fifth);
    if (groupFifth == null) {
      String missingId = rootView.getResources().getResourceName(ViewIds.group_fifth);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    Group groupSixth = (Group) ViewBindings.findChildViewById(rootView, ViewIds.group_sixth);
    if (groupSixth == null) {
      String missingId = rootView.getResources().getResourceName(ViewIds.group_sixth);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, ViewIds.icon);
    if (icon == null) {
      String missingId = rootView.getResources().getResourceName(ViewIds.icon);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The sixteen text views are found under the ids prefixed order_info_, while the fields drop
    // that prefix.
    TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.order_info_text1);
    if (text1 == null) {
      String missingId = rootView.getResources().getResourceName(ViewIds.order_info_text1);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView text2 = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.order_info_text2);
    if (text2 == null) {
      String missingId = rootView.getResources().getResourceName(ViewIds.order_info_text2);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView text3 = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.order_info_text3);
    if (text3 == null) {
      String missingId = rootView.getResources().getResourceName(ViewIds.order_info_text3);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView text4 = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.order_info_text4);
    if (text4 == null) {
      String missingId = rootView.getResources().getResourceName(ViewIds.order_info_text4);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView text5 = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.order_info_text5);
    if (text5 == null) {
      String missingId = rootView.getResources().getResourceName(ViewIds.order_info_text5);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView text6 = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.order_info_text6);
    if (text6 == null) {
      String missingId = rootView.getResources().getResourceName(ViewIds.order_info_text6);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView text7 = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.order_info_text7);
    if (text7 == null) {
      String missingId = rootView.getResources().getResourceName(ViewIds.order_info_text7);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView text8 = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.order_info_text8);
    if (text8 == null) {
      String missingId = rootView.getResources().getResourceName(ViewIds.order_info_text8);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView text9 = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.order_info_text9);
    if (text9 == null) {
      String missingId = rootView.getResources().getResourceName(ViewIds.order_info_text9);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView text10 = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.order_info_text10);
    if (text10 == null) {
      String missingId = rootView.getResources().getResourceName(ViewIds.order_info_text10);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView text11 = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.order_info_text11);
    if (text11 == null) {
      String missingId = rootView.getResources().getResourceName(ViewIds.order_info_text11);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView text12 = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.order_info_text12);
    if (text12 == null) {
      String missingId = rootView.getResources().getResourceName(ViewIds.order_info_text12);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView text13 = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.order_info_text13);
    if (text13 == null) {
      String missingId = rootView.getResources().getResourceName(ViewIds.order_info_text13);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView text14 = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.order_info_text14);
    if (text14 == null) {
      String missingId = rootView.getResources().getResourceName(ViewIds.order_info_text14);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView text15 = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.order_info_text15);
    if (text15 == null) {
      String missingId = rootView.getResources().getResourceName(ViewIds.order_info_text15);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView text16 = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.order_info_text16);
    if (text16 == null) {
      String missingId = rootView.getResources().getResourceName(ViewIds.order_info_text16);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast to ConstraintLayout only after all the children were found, so a root of
    // another type fails here with ClassCastException. The spacer's local is named view, and it
    // goes in the second argument position.
    return new BottomSheetOrderInfoBinding((ConstraintLayout) rootView, view, guidelineEnd,
        guidelineStart, icon, groupFifth, groupFirst, groupFourth, groupSecond, groupSixth,
        groupThird, text1, text10, text11, text12, text13, text14, text15, text16, text2,
        text3, text4, text5, text6, text7, text8, text9);
  }
}
