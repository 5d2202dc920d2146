/*
 * Gives typed access to a counter item: a MaterialCardView root with a primary and a secondary
 * MaterialTextView. Both inflate overloads inflate item_counter without attaching it, add it to
 * the parent only when attachToParent is true, and then call bind. bind finds the two text views
 * by id in order, throws a NullPointerException with the resource name of the first one missing,
 * and otherwise builds the binding.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ItemCounterBinding implements ViewBinding {
  @NonNull
  public final MaterialTextView primaryText;

  @NonNull
  public final MaterialTextView secondaryText;

  /**
   * The view passed to bind, cast to MaterialCardView and returned by getRoot.
   */
  @NonNull
  private final MaterialCardView root;

  private ItemCounterBinding(@NonNull final MaterialCardView root,
      @NonNull final MaterialTextView primaryText, @NonNull final MaterialTextView secondaryText) {
    this.root = root;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemCounterBinding inflate(@NonNull final LayoutInflater inflater) {
    // Neither a parent nor attaching is used, so the root's layout params are left for whoever
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCounterBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated without attaching so the layout root comes back; a true attachToParent then needs a
    // non-null parent for the addView below.
    final View root = inflater.inflate(LayoutIds.item_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCounterBinding bind(@NonNull final View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so if only secondaryText is absent, the message names
    // ViewIds.secondaryText.
    missingId: {
      id = ViewIds.primaryText;
      final MaterialTextView primaryText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = ViewIds.secondaryText;
      final MaterialTextView secondaryText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // Casting the root happens last, so a root of another type gives ClassCastException only
      // after both text views were found.
      return new ItemCounterBinding((MaterialCardView) rootView, primaryText, secondaryText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
