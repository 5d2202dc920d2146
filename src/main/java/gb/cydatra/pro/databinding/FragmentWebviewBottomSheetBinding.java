/*
 * Holds typed references to the views of a bottom-sheet layout whose root is a ConstraintLayout.
 * The inflate overloads inflate the layout and pass its root to bind. bind looks each view up with
 * ViewBindings.findChildViewById. The image button and inner container may be absent and are then
 * kept as null, while the image, placeholder, progress bar and web view are required. A missing
 * required view stops the lookup at once with a NullPointerException naming that view's resource.
 * After bind returns, the object only exposes the views it found and keeps no other state.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import gb.cydatra.pro.ui.view.ObservableWebView;
import gb.cydatra.pro.ui.view.ScreenPlaceHolder;

import res.Ids;
import res.Layouts;

public final class FragmentWebviewBottomSheetBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Null when the inflated layout variant lacks this view, as is the container below; callers
     * must check both before use.
     */
    @Nullable
    public final ImageButton imageButton;

    @Nullable
    public final ConstraintLayout container;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ScreenPlaceHolder placeholder;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ObservableWebView webView;

    private FragmentWebviewBottomSheetBinding(@NonNull ConstraintLayout rootView,
            @Nullable ImageButton imageButton, @Nullable ConstraintLayout container, @NonNull ImageView imageView,
            @NonNull ScreenPlaceHolder placeholder, @NonNull ProgressBar progressBar,
            @NonNull ObservableWebView webView) {
        this.rootView = rootView;
        this.imageButton = imageButton;
        this.container = container;
        this.imageView = imageView;
        this.placeholder = placeholder;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWebviewBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWebviewBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so that parent only supplies layout params; the view is
        // added by hand below, which means parent must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(Layouts.fragmentWebviewBottomSheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWebviewBottomSheetBinding bind(@NonNull View rootView) {
        int id;
        // Each required lookup stores its ID in id before searching, so a break out of this
        // labeled block leaves id holding the ID of the first view that was not found.
        missingId:
        {
            // Optional views: these may be absent in some layout variants
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(rootView, Ids.imageButton);

            ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, Ids.container);

            // Required views are checked in the order image, placeholder, progress bar, web view;
            // if both the image and the web view are missing, the error names only the image.
            id = Ids.image;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = Ids.placeholder;
            ScreenPlaceHolder placeholder = (ScreenPlaceHolder) ViewBindings.findChildViewById(rootView, id);
            if (placeholder == null) {
                break missingId;
            }

            id = Ids.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = Ids.webView;
            ObservableWebView webView = (ObservableWebView) ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Reached only when all four required views were found; the root is cast to
            // ConstraintLayout, so a root of any other type fails with ClassCastException.
            return new FragmentWebviewBottomSheetBinding((ConstraintLayout) rootView, imageButton,
                    container, imageView, placeholder, progressBar, webView);
        }
        // Reached only through a break; getResourceName turns the numeric ID into its resource
        // name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
