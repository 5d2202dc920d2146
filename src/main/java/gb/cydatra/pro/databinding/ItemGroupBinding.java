/*
 * Binds a group item with a CardView root, a required ImageView under ViewIds.groupImage, a
 * required TextView under ViewIds.title, and a FrameLayout under ViewIds.container that may be
 * absent. The inflate overloads hand the inflated root to bind, which builds the binding only when
 * both required children exist.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ItemGroupBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Null when the inflated layout has no view under ViewIds.container; callers must check before
   * use.
   */
  @Nullable
  public final FrameLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  private ItemGroupBinding(@NonNull CardView rootView, @Nullable FrameLayout container,
      @NonNull ImageView image, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Optional view: may be null
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, ViewIds.container);

      // container was looked up without touching id, so it can never be the ID a failure reports;
      // only groupImage or title can be named in the exception.
      id = ViewIds.groupImage;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The container argument is passed through as found, null or not, and the root must be a
      // CardView or the cast throws.
      return new ItemGroupBinding((CardView) rootView, container, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view yields NullPointerException carrying the full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
