/*
 * View binding for a popup layout with no child views referenced by ID, so it holds only the root
 * FrameLayout. inflate inflates the layout and hands the root to bind, which checks it for null
 * and casts it to FrameLayout.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import res.Layouts;

public final class PhoneInfoPopupBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    private PhoneInfoPopupBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhoneInfoPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhoneInfoPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added to parent only when asked; parent must then be non-null.
        View root = inflater.inflate(Layouts.phoneInfoPopup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhoneInfoPopupBinding bind(@NonNull View rootView) {
        // Rejects null at once, with the argument name as the NullPointerException message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a FrameLayout fails here with ClassCastException.
        return new PhoneInfoPopupBinding((FrameLayout) rootView);
    }
}
