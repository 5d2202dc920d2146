/*
 * Gives typed access to the card root and eight child views of the item_product_main layout, using
 * plain view binding with no data variables or rebinding. inflate creates the layout and hands the
 * root to bind. bind finds each required child by id and builds the object only when every child
 * is present. A missing child stops bind with a NullPointerException that names that child's
 * resource, so a layout whose ids no longer match fails as soon as it is bound.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import gb.cydatra.pro.R;
import gb.cydatra.pro.ui.view.CheckableImageView;
import gb.cydatra.pro.ui.view.CountControlViewMain;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemProductMainBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView because bind casts the root view to that class.
   */
  @NonNull
  private final MaterialCardView root;

  @NonNull
  public final CountControlViewMain countControl;

  @NonNull
  public final CheckableImageView favoriteCheckbox;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final MaterialTextView rating;

  @NonNull
  public final TextView tag;

  /**
   * The constructor is private, so instances come only from bind after every child has been found.
   */
  private ItemProductMainBinding(@NonNull MaterialCardView root,
      @NonNull CountControlViewMain countControl, @NonNull CheckableImageView favoriteCheckbox,
      @NonNull ShapeableImageView image, @NonNull TextView name, @NonNull TextView oldPrice,
      @NonNull TextView price, @NonNull MaterialTextView rating, @NonNull TextView tag) {
    this.root = root;
    this.countControl = countControl;
    this.favoriteCheckbox = favoriteCheckbox;
    this.image = image;
    this.name = name;
    this.oldPrice = oldPrice;
    this.price = price;
    this.rating = rating;
    this.tag = tag;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Returns the same card view that bind received.
    return root;
  }

  @NonNull
  public static ItemProductMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind sees the bare root, and attaching happens
    // afterwards. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_product_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing child still throws after the view was added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemProductMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of the labeled block with id still holding that child's id.
    // Only when all eight lookups succeed does control reach the return.
    missingId: {
      id = R.id.count_control;
      CountControlViewMain countControl = ViewBindings.findChildViewById(rootView, id);
      if (countControl == null) {
        break missingId;
      }

      id = R.id.favorite_checkbox;
      CheckableImageView favoriteCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (favoriteCheckbox == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tvOldPrice;
      TextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tvRating;
      MaterialTextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a MaterialCardView.
      return new ItemProductMainBinding((MaterialCardView) rootView, countControl, favoriteCheckbox,
          image, name, oldPrice, price, rating, tag);
    }
    // getResourceName turns the numeric id into its full name, in the form package:id/name, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing child. Later ones stay unchecked until the earlier ones are
    // present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
