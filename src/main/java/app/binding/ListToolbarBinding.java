/*
 * Binds the list-with-toolbar layout, a LinearLayout root holding a RecyclerView and a Toolbar.
 * inflate creates the tree, optionally adds it to a parent and calls bind, which resolves both
 * children and throws a NullPointerException naming the first one not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import res.Layouts;
import res.ResourceIds;

public final class ListToolbarBinding {

    private final LinearLayout rootView;

    public final RecyclerView recyclerView;

    public final Toolbar toolbar;

    private ListToolbarBinding(
            LinearLayout rootView,
            RecyclerView recyclerView,
            Toolbar toolbar
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public static ListToolbarBinding bind(View rootView) {
        int id;
        // The RecyclerView is looked up by the itemList id; since id changes before each lookup, a
        // missing list reports itemList and a missing toolbar reports toolbar.
        id = ResourceIds.itemList;
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
        if (recyclerView != null) {
            id = ResourceIds.toolbar;
            Toolbar toolbar = (Toolbar) rootView.findViewById(id);
            if (toolbar != null) {
                return new ListToolbarBinding(
                        (LinearLayout) rootView,
                        recyclerView,
                        toolbar
                );
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ListToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment is done with addView so bind receives the LinearLayout root; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(Layouts.listToolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRootView() {
        return rootView;
    }
}
