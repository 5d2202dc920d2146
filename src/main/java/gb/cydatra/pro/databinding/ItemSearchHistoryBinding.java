/*
 * Binds the item_search_history layout, a ConstraintLayout root with four required children: a
 * divider, a leading icon, a remove button and a title. inflate feeds the new tree to bind. bind
 * looks up each child by id in a fixed order and builds the binding only when all four exist;
 * otherwise it throws with the resource name of the first missing id.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ItemSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so any view class carrying the divider_view id is accepted.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView iconStartImage;

  @NonNull
  public final ImageView removeButton;

  @NonNull
  public final TextView titleText;

  private ItemSearchHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerView,
      @NonNull ImageView iconStartImage, @NonNull ImageView removeButton,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.iconStartImage = iconStartImage;
    this.removeButton = removeButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the parent contributes only layout params until the optional addView
    // below.
    View root = inflater.inflate(LayoutIds.item_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which then names it in the exception.
    int id;
    missingId: {
      id = ViewIds.divider_view;
      // Unlike the other lookups, this one has no cast, so this step can fail only if the view is
      // absent.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // From here on each lookup is cast. A view with a matching id but a different class throws
      // ClassCastException rather than the missing-view exception.
      id = ViewIds.icon_start_image;
      ImageView iconStartImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconStartImage == null) {
        break missingId;
      }

      id = ViewIds.remove_button;
      ImageView removeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = ViewIds.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemSearchHistoryBinding((ConstraintLayout) rootView, dividerView,
          iconStartImage, removeButton, titleText);
    }
    // Reached only through a break, with id still holding the lookup that returned null. For
    // example, if remove_button is absent, the message names remove_button and title_text is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
