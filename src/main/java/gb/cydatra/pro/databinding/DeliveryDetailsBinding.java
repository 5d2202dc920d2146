/*
 * Binds the delivery_details layout: a ConstraintLayout root with a barrier, a chip group, a
 * horizontal scroll view, a spacer, two text views and an included driver-details layout wrapped
 * in its own binding. bind uses one labelled block. Before each search it stores the id in id, so
 * a break leaves the id of the missing view, and the single throw after the block reports it. The
 * return inside the block means the code after it runs only when a lookup failed.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.ChipGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class DeliveryDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ChipGroup chipGroup;

  /**
   * Holds a binding object, not a view. It is built from the view found under
   * ViewIds.driver_details.
   */
  @NonNull
  public final LayoutDriverDetailsBinding driverDetails;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final View spacer;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  /**
   * Parameter order differs from the field order (spacer comes before driverDetails), and bind
   * passes its arguments in this parameter order.
   */
  private DeliveryDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
                                 @NonNull ChipGroup chipGroup, @NonNull View spacer,
                                 @NonNull LayoutDriverDetailsBinding driverDetails,
                                 @NonNull HorizontalScrollView scrollView, @NonNull TextView text1,
                                 @NonNull TextView text2) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.chipGroup = chipGroup;
    this.spacer = spacer;
    this.driverDetails = driverDetails;
    this.scrollView = scrollView;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.delivery_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryDetailsBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup most recently attempted, which is the one that failed when
    // control leaves the block.
    int id;
    missingId: {
      id = ViewIds.barrier;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        // Example: if chip_group is absent, id is already ViewIds.chip_group when the break runs.
        // No further lookups happen, and the message names chip_group.
        break missingId;
      }

      id = ViewIds.chip_group;
      ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = ViewIds.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = ViewIds.driver_details;
      View driverDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (driverDetailsView == null) {
        break missingId;
      }
      // The included view is handed to LayoutDriverDetailsBinding.bind before the scroll view is
      // searched, so anything that call throws comes before later missing-view checks.
      LayoutDriverDetailsBinding driverDetails = LayoutDriverDetailsBinding.bind(driverDetailsView);

      id = ViewIds.scroll_view;
      HorizontalScrollView scrollView = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.delivery_text1;
      TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = ViewIds.delivery_text2;
      TextView text2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      return new DeliveryDetailsBinding((ConstraintLayout) rootView, barrier, chipGroup, spacer,
          driverDetails, scrollView, text1, text2);
    }
    // Reached only through a break. The name comes from whichever id was stored last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
