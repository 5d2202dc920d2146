/*
 * Binds the itemPartnerWithShops layout: a ConstraintLayout root with a logo ImageView, a
 * RecyclerView and a name TextView. Callers either inflate, which then calls bind on the new root,
 * or bind an existing root. bind checks the three children in order and returns an instance only
 * when all are present. Otherwise it throws, naming the missing id.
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
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ItemPartnerWithShopsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView logoImage;

  /**
   * Bound like the other views; nothing in this class sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView shopsList;

  @NonNull
  public final TextView nameText;

  private ItemPartnerWithShopsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView logoImage, @NonNull RecyclerView shopsList, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.shopsList = shopsList;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartnerWithShopsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartnerWithShopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root, which bind needs. addView below
    // attaches it when requested.
    View root = inflater.inflate(LayoutIds.itemPartnerWithShops, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartnerWithShopsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run logo, then list, then name. The first one that returns null leaves this
    // block with its id still in id for the error message.
    missingId: {
      id = ViewIds.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = ViewIds.shopsList;
      RecyclerView shopsList = ViewBindings.findChildViewById(rootView, id);
      if (shopsList == null) {
        break missingId;
      }

      id = ViewIds.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new ItemPartnerWithShopsBinding((ConstraintLayout) rootView, logoImage, shopsList,
          nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
