/*
 * Binds the payment layout: a placeholder, a progress bar and a SmartWebView under a
 * ConstraintLayout root. The inflate overloads hand the inflated root to bind, which returns a
 * fully populated instance or throws for the first missing child.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import gb.cydatra.pro.ui.view.ScreenPlaceHolder;
import gb.cydatra.pro.ui.view.SmartWebView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class FragmentPaymentBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ScreenPlaceHolder placeHolder;
    public final ProgressBar progressBar;
    public final SmartWebView webView;

    private FragmentPaymentBinding(ConstraintLayout rootView, ScreenPlaceHolder placeHolder, ProgressBar progressBar, SmartWebView webView) {
        this.rootView = rootView;
        this.placeHolder = placeHolder;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @Override // binding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentPaymentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Attaches to viewGroup by addView only when z is true; inflation itself never attaches.
     */
    public static FragmentPaymentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View view = layoutInflater.inflate(LayoutIds.fragment_payment, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static FragmentPaymentBinding bind(View view) {
        // i tracks the current id so a null lookup can be reported by name.
        int i = ViewIds.placeHolder;
        ScreenPlaceHolder screenPlaceHolder = (ScreenPlaceHolder) ViewBindings.findChildViewById(view, i);
        if (screenPlaceHolder != null) {
            i = ViewIds.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, i);
            if (progressBar != null) {
                i = ViewIds.webView;
                SmartWebView smartWebView = (SmartWebView) ViewBindings.findChildViewById(view, i);
                if (smartWebView != null) {
                    // All three children were found; the root must be a ConstraintLayout or the
                    // cast fails.
                    return new FragmentPaymentBinding((ConstraintLayout) view, screenPlaceHolder, progressBar, smartWebView);
                }
            }
        }
        // Names only the first missing view, since later lookups are never reached.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
