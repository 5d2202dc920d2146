/*
 * Gives typed access to a brand item: a CardView root holding an icon, a name and a description.
 * Both inflate overloads inflate item_favorite_brand without attaching it, add it to a parent only
 * when attachToParent is true, and call bind. bind finds the three children in a fixed order and
 * throws a NullPointerException naming the first one missing. Otherwise it builds the binding.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ItemFavoriteBrandBinding implements ViewBinding {
  @NonNull
  public final ImageView brandIcon;

  @NonNull
  public final TextView brandName;

  @NonNull
  public final TextView brandDescription;

  /**
   * The view given to bind, cast to androidx CardView rather than a MaterialCardView as in the
   * other item bindings.
   */
  @NonNull
  private final CardView root;

  private ItemFavoriteBrandBinding(@NonNull final CardView root,
      @NonNull final ImageView brandIcon, @NonNull final TextView brandName,
      @NonNull final TextView brandDescription) {
    this.root = root;
    this.brandIcon = brandIcon;
    this.brandName = brandName;
    this.brandDescription = brandDescription;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemFavoriteBrandBinding inflate(@NonNull final LayoutInflater inflater) {
    // No parent is given, so the root has no layout params from a parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteBrandBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated with attachToRoot false so the CardView root itself comes back; the parent, if any,
    // only supplies layout params.
    final View root = inflater.inflate(LayoutIds.item_favorite_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteBrandBinding bind(@NonNull final View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id holds the id being sought at each step; if only the description is absent, the message
    // names ViewIds.brandDescription.
    missingId: {
      id = ViewIds.brandIcon;
      final ImageView brandIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (brandIcon == null) {
        break missingId;
      }

      id = ViewIds.brandName;
      final TextView brandName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      id = ViewIds.brandDescription;
      final TextView brandDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (brandDescription == null) {
        break missingId;
      }

      // The root cast follows the three lookups, so a root that is not a CardView raises
      // ClassCastException rather than the missing-view error.
      return new ItemFavoriteBrandBinding((CardView) rootView, brandIcon, brandName, brandDescription);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
