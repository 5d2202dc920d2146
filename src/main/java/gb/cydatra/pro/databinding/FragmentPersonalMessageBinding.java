/*
 * Binds the personal-message layout: a ComposeView, a placeholder, a progress bar and a title
 * TextView under a FrameLayout root. The inflate overloads end in bind, and bind finds the four
 * children in order. It builds the binding only if none is missing, and otherwise throws with the
 * id that failed.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import gb.cydatra.pro.ui.view.ScreenPlaceHolder;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class FragmentPersonalMessageBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ComposeView composeView;
    public final ScreenPlaceHolder placeHolder;
    public final ProgressBar progressBar;
    public final TextView titleText;

    private FragmentPersonalMessageBinding(FrameLayout rootView, ComposeView composeView, ScreenPlaceHolder placeHolder, ProgressBar progressBar, TextView titleText) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.placeHolder = placeHolder;
        this.progressBar = progressBar;
        this.titleText = titleText;
    }

    @Override // binding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FragmentPersonalMessageBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The root is inflated unattached; when z is true it is added to viewGroup, which must then be
     * non-null.
     */
    public static FragmentPersonalMessageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View view = layoutInflater.inflate(LayoutIds.fragment_personal_message, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static FragmentPersonalMessageBinding bind(View view) {
        // The ComposeView is looked up first, so if it and others are missing, the error names
        // composeView.
        int i = ViewIds.composeView;
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, i);
        if (composeView != null) {
            i = ViewIds.placeHolder;
            ScreenPlaceHolder screenPlaceHolder = (ScreenPlaceHolder) ViewBindings.findChildViewById(view, i);
            if (screenPlaceHolder != null) {
                i = ViewIds.progressBar;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, i);
                if (progressBar != null) {
                    i = ViewIds.titleText;
                    // The title is cast only to TextView, so any TextView subclass in the layout
                    // satisfies it.
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView != null) {
                        // The root cast requires a FrameLayout; a different root type throws
                        // ClassCastException here.
                        return new FragmentPersonalMessageBinding((FrameLayout) view, composeView, screenPlaceHolder, progressBar, textView);
                    }
                }
            }
        }
        // i still holds the id of the lookup that returned null, and getResourceName turns it into
        // a readable package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
