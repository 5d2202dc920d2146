/*
 * Binds the fragmentDeliveryMapNew layout: ten directly looked-up views, including a map view and
 * two card views, plus a nested DeliveryDetailsBinding for an included layout. bind resolves the
 * children in a fixed order. For the included section it finds the include's root view and hands
 * it to DeliveryDetailsBinding.bind before continuing. The ConstraintLayout root is cast and the
 * binding built only if every lookup succeeds; otherwise a NullPointerException names the first
 * missing ID.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.card.MaterialCardView;
import com.yandex.mapkit.mapview.MapView;

import gb.cydatra.pro.ui.view.ScreenPlaceHolder;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class FragmentDeliveryMapNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final MaterialCardView secondCardView;

  /**
   * Holds a nested binding rather than a view. The included layout's views are reached through
   * this object, not through fields here.
   */
  @NonNull
  public final DeliveryDetailsBinding detailsBinding;

  /**
   * A ConstraintLayout helper view, looked up like any other child.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView imageViewFirst;

  @NonNull
  public final ImageView imageViewSecond;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ScreenPlaceHolder placeHolder;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView text;

  private FragmentDeliveryMapNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull ComposeView composeView,
      @NonNull MaterialCardView secondCardView, @NonNull DeliveryDetailsBinding detailsBinding,
      @NonNull Group group, @NonNull ImageView imageViewFirst, @NonNull ImageView imageViewSecond,
      @NonNull MapView mapView, @NonNull ScreenPlaceHolder placeHolder,
      @NonNull ProgressBar progressBar, @NonNull TextView text) {
    // Receives only values that bind has already checked for null.
    this.root = rootView;
    this.cardView = cardView;
    this.composeView = composeView;
    this.secondCardView = secondCardView;
    this.detailsBinding = detailsBinding;
    this.group = group;
    this.imageViewFirst = imageViewFirst;
    this.imageViewSecond = imageViewSecond;
    this.mapView = mapView;
    this.placeHolder = placeHolder;
    this.progressBar = progressBar;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentDeliveryMapNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryMapNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching, if requested, is done separately
    // below.
    View root = inflater.inflate(LayoutIds.fragmentDeliveryMapNew, parent, false);
    // When this flag is true, parent has to be non-null for addView to work.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryMapNewBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    // A break at any step leaves id set to that step's ID. For instance, if both cards and the
    // compose view exist but the include does not, id is ViewIds.detailsInclude.
    missingId: {
      id = ViewIds.deliveryCard;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ViewIds.deliveryCompose;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = ViewIds.deliveryCardSecond;
      MaterialCardView secondCardView = ViewBindings.findChildViewById(rootView, id);
      if (secondCardView == null) {
        break missingId;
      }

      id = ViewIds.detailsInclude;
      // Only the include's root is needed here, typed as plain View because its concrete class is
      // the nested binding's concern.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested bind runs before group and the remaining views are looked up, so anything it
      // throws stops this bind before those lookups happen.
      DeliveryDetailsBinding detailsBinding = DeliveryDetailsBinding.bind(include);

      id = ViewIds.deliveryGroup;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = ViewIds.deliveryImageFirst;
      ImageView imageViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFirst == null) {
        break missingId;
      }

      id = ViewIds.deliveryImageSecond;
      ImageView imageViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSecond == null) {
        break missingId;
      }

      id = ViewIds.deliveryMap;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = ViewIds.deliveryPlaceHolder;
      ScreenPlaceHolder placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      // Uses the shared ViewIds.progressBar ID, while the placeholder above uses
      // ViewIds.deliveryPlaceHolder rather than the shared placeHolder ID the catalog bindings
      // use.
      id = ViewIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.deliveryText;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The constructor receives the nested binding itself, not the include view.
      return new FragmentDeliveryMapNewBinding((ConstraintLayout) rootView, cardView, composeView,
          secondCardView, detailsBinding, group, imageViewFirst, imageViewSecond, mapView,
          placeHolder, progressBar, text);
    }
    // The resource name reported is that of the ID held in id when the break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
