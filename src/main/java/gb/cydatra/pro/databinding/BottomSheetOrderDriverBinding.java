/*
 * View binding, not data binding, for the order-driver bottom sheet: it holds the root
 * ConstraintLayout, an image view and a nested driver-details binding. inflate always inflates
 * without attaching, then adds the root to parent itself when asked, and bind looks up both
 * required children, throwing NullPointerException naming the first missing id.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class BottomSheetOrderDriverBinding implements ViewBinding {
    public final LayoutDriverDetailsBinding driverDetails;
    public final AppCompatImageView driverImage;
    private final ConstraintLayout root;

    private BottomSheetOrderDriverBinding(ConstraintLayout root, LayoutDriverDetailsBinding driverDetails, AppCompatImageView driverImage) {
        this.root = root;
        this.driverDetails = driverDetails;
        this.driverImage = driverImage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static BottomSheetOrderDriverBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomSheetOrderDriverBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the parent supply layout params while attachment stays
        // under attachToParent; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(LayoutIds.bottomSheetOrderDriver, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetOrderDriverBinding bind(View rootView) {
        int id = ViewIds.driverDetails;
        View driverDetails = ViewBindings.findChildViewById(rootView, id);
        if (driverDetails != null) {
            LayoutDriverDetailsBinding driverDetailsBinding = LayoutDriverDetailsBinding.bind(driverDetails);
            int id2 = ViewIds.driverImage;
            AppCompatImageView driverImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id2);
            if (driverImage != null) {
                return new BottomSheetOrderDriverBinding((ConstraintLayout) rootView, driverDetailsBinding, driverImage);
            }
            // Once the details view was found, the error names the image's id; if details itself
            // is missing, the message names driverDetails.
            id = id2;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
