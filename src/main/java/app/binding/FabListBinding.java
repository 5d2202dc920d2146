/*
 * Binds the four required children of the fabList layout (an app bar, a floating action button, a
 * list and a toolbar) under a CoordinatorLayout root. inflate creates the tree and passes it to
 * bind, which resolves each child in order and throws a NullPointerException naming the first id
 * not found. The one-argument inflate produces a tree with no parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import res.Layouts;
import res.ResourceIds;

public final class FabListBinding {

    private final CoordinatorLayout rootView;

    public final AppBarLayout appBar;

    public final FloatingActionButton fab;

    public final RecyclerView recyclerView;

    public final Toolbar toolbar;

    private FabListBinding(
            CoordinatorLayout rootView,
            AppBarLayout appBar,
            FloatingActionButton fab,
            RecyclerView recyclerView,
            Toolbar toolbar
    ) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.fab = fab;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public static FabListBinding bind(View rootView) {
        // id tracks the current lookup, so the exception after the nested checks reports the first
        // missing view; if appBar and fab resolve but recyclerView does not, the message names
        // ResourceIds.recyclerView.
        int id;
        id = ResourceIds.appBar;
        AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
        if (appBar != null) {
            id = ResourceIds.fab;
            FloatingActionButton fab = (FloatingActionButton) rootView.findViewById(id);
            if (fab != null) {
                id = ResourceIds.recyclerView;
                RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
                if (recyclerView != null) {
                    id = ResourceIds.toolbar;
                    Toolbar toolbar = (Toolbar) rootView.findViewById(id);
                    if (toolbar != null) {
                        // The root is cast to CoordinatorLayout only here, after all four children
                        // were found.
                        return new FabListBinding(
                                (CoordinatorLayout) rootView,
                                appBar,
                                fab,
                                recyclerView,
                                toolbar
                        );
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FabListBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater has no parent to derive layout params from, so the root
        // is returned without them and the caller attaches it later.
        return inflate(inflater, null, false);
    }

    public static FabListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment is left to addView so bind always receives the layout root; passing true with
        // a null parent throws NullPointerException at addView.
        View root = inflater.inflate(Layouts.fabList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public CoordinatorLayout getRootView() {
        return rootView;
    }
}
