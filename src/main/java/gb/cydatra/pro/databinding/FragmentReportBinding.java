/*
 * Declares the shared base for bindings of the report layout, with references to a Compose host,
 * three guidelines, a placeholder, a progress bar and a web view. The subclasses locate the views
 * and pass them to the protected constructor. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with LayoutIds.fragment_report, then
 * casts the result to this type. The fields are fixed at construction, and this class declares no
 * bindable variables.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import gb.cydatra.pro.ui.view.ScreenPlaceHolder;

import app.res.LayoutIds;

/**
 * Abstract, so callers work with this type, while the two subclasses in this package fill its
 * fields differently for different layout variants.
 */
public abstract class FragmentReportBinding extends ViewDataBinding {
    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final Guideline guidelineTop;

    @NonNull
    public final ScreenPlaceHolder placeholder;

    @NonNull
    public final ProgressBar progressBar;

    /** The oldest version's report page (ui.fragment.ReportFragment); gone until that screen shows a page. */
    @NonNull
    public final WebView webview;

    /**
     * Hands the component, root and local field count to ViewDataBinding and stores the views;
     * subclasses must pass them in this parameter order.
     */
    protected FragmentReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ComposeView composeView, Guideline guidelineEnd, Guideline guidelineStart,
            Guideline guidelineTop, ScreenPlaceHolder placeholder, ProgressBar progressBar,
            WebView webview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.guidelineTop = guidelineTop;
        this.placeholder = placeholder;
        this.progressBar = progressBar;
        this.webview = webview;
    }

    @NonNull
    public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
        // The default component is looked up, but no component is passed on.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    @NonNull
    @Deprecated
    public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        // The cast succeeds only if the binding produced for LayoutIds.fragment_report is a
        // subclass of this type.
        return (FragmentReportBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_report, parent, attachToParent, component);
    }

    @NonNull
    @Deprecated
    public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the four-argument overload with no parent, so the root is left detached.
        return (FragmentReportBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_report, null, false, component);
    }

    /**
     * Wraps a view that is already inflated and passes a null component; the view must come from
     * LayoutIds.fragment_report for the cast in the overload below to hold.
     */
    public static FragmentReportBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static FragmentReportBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (FragmentReportBinding) ViewDataBinding.bind(component, view, LayoutIds.fragment_report);
    }
}
