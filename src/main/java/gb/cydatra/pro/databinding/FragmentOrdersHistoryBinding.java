/*
 * Wraps the orders-history layout so a caller gets its five required child views as final fields
 * instead of looking them up by id each time. Both inflate overloads end in bind, and bind is the
 * only caller of the private constructor. An instance therefore exists only when every lookup
 * succeeded, so no public field is ever null.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import gb.cydatra.pro.ui.view.ScreenPlaceHolder;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class FragmentOrdersHistoryBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ScreenPlaceHolder placeHolder;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final RecyclerView secondRecyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    private FragmentOrdersHistoryBinding(ConstraintLayout rootView, ScreenPlaceHolder placeHolder, ProgressBar progressBar, RecyclerView recyclerView, RecyclerView secondRecyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.placeHolder = placeHolder;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override // binding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a
     * container until someone adds it.
     */
    public static FragmentOrdersHistoryBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater is always told not to attach; when z is true the root is added by addView
     * instead, which needs a non-null viewGroup. Passing the parent still lets the inflater build
     * layout params for the root.
     */
    public static FragmentOrdersHistoryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View view = layoutInflater.inflate(LayoutIds.fragment_orders_history, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static FragmentOrdersHistoryBinding bind(View view) {
        // i is reassigned before each lookup, so when one returns null the throw below reports the
        // id that failed. The placeHolder field is filled from the historyPlaceHolder id, not from
        // a placeHolder id.
        int i = ViewIds.historyPlaceHolder;
        ScreenPlaceHolder screenPlaceHolder = (ScreenPlaceHolder) ViewBindings.findChildViewById(view, i);
        if (screenPlaceHolder != null) {
            i = ViewIds.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, i);
            if (progressBar != null) {
                i = ViewIds.recyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                if (recyclerView != null) {
                    i = ViewIds.secondRecyclerView;
                    RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, i);
                    if (recyclerView2 != null) {
                        i = ViewIds.swipeRefreshLayout;
                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, i);
                        if (swipeRefreshLayout != null) {
                            // The root must itself be a ConstraintLayout, or this cast throws
                            // ClassCastException.
                            return new FragmentOrdersHistoryBinding((ConstraintLayout) view, screenPlaceHolder, progressBar, recyclerView, recyclerView2, swipeRefreshLayout);
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; for example, with no secondRecyclerView in the
        // layout, the message ends with that id's resource name in package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
