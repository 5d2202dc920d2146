/*
 * Gives typed access to one breadcrumb item, a LinearLayout root holding a card, an icon and a
 * label. The inflate overloads inflate item_breadcrumb without attaching it, add it to the parent
 * when asked, and call bind. bind takes the root itself as the container and looks up the other
 * three views by id, in order. The first id not found is reported in a NullPointerException, and
 * otherwise the views go to the private constructor.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ItemBreadcrumbBinding implements ViewBinding {
  /**
   * The same object as the root, since bind casts the root view to fill it rather than looking it
   * up.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Found under ViewIds.content, so the field name and the id differ.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  private final LinearLayout root;

  private ItemBreadcrumbBinding(@NonNull final LinearLayout root,
      @NonNull final LinearLayout container, @NonNull final MaterialCardView card,
      @NonNull final ImageView icon, @NonNull final TextView label) {
    this.root = root;
    this.container = container;
    this.card = card;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemBreadcrumbBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBreadcrumbBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root itself; a non-null parent only
    // provides its layout params, and attaching happens below when requested.
    final View root = inflater.inflate(LayoutIds.item_breadcrumb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBreadcrumbBinding bind(@NonNull final View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // No id lookup happens here, so id is still unassigned; a root that is not a LinearLayout
      // fails with ClassCastException before any missing-view check.
      final LinearLayout container = (LinearLayout) rootView;

      // From this point id names the view being sought, so a break reports ViewIds.content, icon
      // or label depending on which lookup failed.
      id = ViewIds.content;
      final MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = ViewIds.icon;
      final ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.label;
      final TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ItemBreadcrumbBinding((LinearLayout) rootView, container, card, icon, label);
    }
    // Converts the failed id into its full resource name for the exception message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
