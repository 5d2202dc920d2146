/*
 * Binds a count editor whose FrameLayout root holds decrement and increment images, a count input,
 * a control row, a unit label and min and max labels. Inflation is detached, with an optional
 * manual add to a parent. bind then looks up six children in order and takes countContainer from
 * the root itself. The first missing child stops binding, and its resource name goes into the
 * exception.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ViewCountControlNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView decrementButton;

  @NonNull
  public final ImageView incrementButton;

  @NonNull
  public final FrameLayout countContainer;

  @NonNull
  public final EditText countInput;

  @NonNull
  public final LinearLayout controlLayout;

  @NonNull
  public final MaterialTextView unitText;

  @NonNull
  public final TextView minText;

  @NonNull
  public final TextView maxText;

  private ViewCountControlNewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView decrementButton, @NonNull ImageView incrementButton,
      @NonNull FrameLayout countContainer, @NonNull EditText countInput,
      @NonNull LinearLayout controlLayout, @NonNull MaterialTextView unitText,
      @NonNull TextView minText, @NonNull TextView maxText) {
    this.rootView = rootView;
    this.decrementButton = decrementButton;
    this.incrementButton = incrementButton;
    this.countContainer = countContainer;
    this.countInput = countInput;
    this.controlLayout = controlLayout;
    this.unitText = unitText;
    this.minText = minText;
    this.maxText = maxText;
  }

  public static ViewCountControlNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached control that the caller adds to a container.
    return inflate(inflater, null, false);
  }

  public static ViewCountControlNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // With attachToRoot false, the returned view is the layout's FrameLayout root, not parent.
    View root = inflater.inflate(LayoutIds.view_count_control_new, parent, false);
    // A null parent with attachToRoot true makes addView throw a NullPointerException.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewCountControlNewBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup id is updated, so the exception below names the exact child whose lookup
    // failed. countContainer has no id step, so it can never be the one reported.
    missingId: {
      id = ViewIds.decrementButton;
      ImageView decrementButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (decrementButton == null) {
        break missingId;
      }

      id = ViewIds.incrementButton;
      ImageView incrementButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (incrementButton == null) {
        break missingId;
      }

      // countContainer is the root view itself, not a child found by id. So countContainer and
      // getRoot() return the same FrameLayout, and a non-FrameLayout root throws
      // ClassCastException here, before any further lookup.
      FrameLayout countContainer = (FrameLayout) rootView;

      // findChildViewById searches only below rootView, which is why the root could not be found
      // this way and is cast directly above.
      id = ViewIds.countInput;
      EditText countInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (countInput == null) {
        break missingId;
      }

      id = ViewIds.controlLayout;
      LinearLayout controlLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (controlLayout == null) {
        break missingId;
      }

      id = ViewIds.unitText;
      MaterialTextView unitText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      id = ViewIds.minText;
      TextView minText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (minText == null) {
        break missingId;
      }

      id = ViewIds.maxText;
      TextView maxText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (maxText == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so the binding holds the same object in two
      // places.
      return new ViewCountControlNewBinding((FrameLayout) rootView, decrementButton, incrementButton,
          countContainer, countInput, controlLayout, unitText, minText, maxText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
