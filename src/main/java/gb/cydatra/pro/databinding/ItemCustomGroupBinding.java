/*
 * Gives typed access to a group item: a MaterialCardView root with two image views and a title
 * text. The inflate overloads inflate item_custom_group without attaching it and add it to a
 * parent only when asked. Both then call bind, which callers may also use on a view they inflated
 * themselves. bind finds the three children in a fixed order and throws a NullPointerException
 * naming the first missing id. Otherwise it builds the binding.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ItemCustomGroupBinding implements ViewBinding {
  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextView titleText;

  /**
   * The view given to bind, cast to MaterialCardView; getRoot returns it.
   */
  @NonNull
  private final MaterialCardView root;

  private ItemCustomGroupBinding(@NonNull final MaterialCardView root,
      @NonNull final ImageView firstIcon, @NonNull final ImageView secondIcon,
      @NonNull final TextView titleText) {
    this.root = root;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemCustomGroupBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomGroupBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false so the returned view is the card root; a non-null parent only lends
    // its layout params here.
    final View root = inflater.inflate(LayoutIds.item_custom_group, parent, false);
    // Attaching is done by hand, so attachToParent true with a null parent reaches addView on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomGroupBinding bind(@NonNull final View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup first records its id, so a break leaves the failed id in place; with both icons
    // present but no title, the message names ViewIds.titleText.
    missingId: {
      id = ViewIds.firstIcon;
      final ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = ViewIds.secondIcon;
      final ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      final TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast comes after all three lookups, so a root that is not a MaterialCardView
      // raises ClassCastException rather than the missing-view error.
      return new ItemCustomGroupBinding((MaterialCardView) rootView, firstIcon, secondIcon, titleText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
