/*
 * View-binding holder for count_control_layout_expand: a ConstraintLayout root with down and up
 * image buttons, two divider views and a count text. inflate builds the tree, optionally adds it
 * to a parent, and then hands the root to bind. bind looks up each required child by id in a fixed
 * order and constructs the holder only when all five are found. If a child is missing, the lookup
 * stops and a NullPointerException names the id of the first absent view.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import gb.cydatra.pro.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CountControlLayoutExpandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView downButton;

  @NonNull
  public final ImageView upButton;

  @NonNull
  public final View dividerEnd;

  @NonNull
  public final View dividerStart;

  @NonNull
  public final TextView countText;

  private CountControlLayoutExpandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView downButton, @NonNull ImageView upButton, @NonNull View dividerEnd,
      @NonNull View dividerStart, @NonNull TextView countText) {
    this.rootView = rootView;
    this.downButton = downButton;
    this.upButton = upButton;
    this.dividerEnd = dividerEnd;
    this.dividerStart = dividerStart;
    this.countText = countText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountControlLayoutExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountControlLayoutExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params;
    // attaching happens by hand just below.
    View root = inflater.inflate(R.layout.count_control_layout_expand, parent, false);
    // With attachToParent true the parent must be non-null, because it is cast and given the new
    // root; bind still receives the inflated root, not the parent.
    if (attachToParent) {
      ((ViewGroup) parent).addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountControlLayoutExpandBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break the error names exactly
    // the view that was not found.
    int id;
    // A null lookup breaks out of this labelled block and skips the constructor; for example, if
    // btn_up is absent, id is still R.id.btn_up when the block exits.
    missingId: {
      id = R.id.btn_down;
      ImageView downButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (downButton == null) {
        break missingId;
      }

      id = R.id.btn_up;
      ImageView upButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (upButton == null) {
        break missingId;
      }

      id = R.id.divider_end;
      View dividerEnd = ViewBindings.findChildViewById(rootView, id);
      if (dividerEnd == null) {
        break missingId;
      }

      id = R.id.divider_start;
      View dividerStart = ViewBindings.findChildViewById(rootView, id);
      if (dividerStart == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout; a root of any
      // other type throws ClassCastException here.
      return new CountControlLayoutExpandBinding((ConstraintLayout) rootView, downButton, upButton,
          dividerEnd, dividerStart, countText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
