/*
 * Collects fourteen public view references for the search list layout under a LinearLayout root:
 * two app bars, a collapsing toolbar, a coordinator, a search field and its input layout, a
 * results list, a progress bar, empty-state views, a floating button and a toolbar. inflate
 * creates the tree from Layouts.searchList and passes it to bind. bind resolves the children one
 * at a time in a fixed order and throws a NullPointerException naming the first id it cannot find.
 * contentLayout is not looked up: it is the root itself, so it and getRootView return the same
 * object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import res.Layouts;
import res.ResourceIds;

public final class SearchListBinding {

    private final LinearLayout rootView;

    public final AppBarLayout appBar;

    public final AppBarLayout secondAppBar;

    public final FloatingActionButton fab;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final CoordinatorLayout coordinator;

    public final TextInputEditText searchInput;

    public final ImageView icon;

    public final FrameLayout emptyContainer;

    /**
     * Same object as rootView; bind assigns it from the cast root, not from an id lookup.
     */
    public final LinearLayout contentLayout;

    public final ProgressBar progress;

    public final RecyclerView recyclerView;

    public final TextInputLayout inputLayout;

    public final Toolbar toolbar;

    public final TextView emptyText;

    /**
     * appBar and secondAppBar are adjacent parameters of the same type, so bind must pass them in
     * exactly this order; swapping them would still compile but exchange the two app bars.
     */
    private SearchListBinding(
            LinearLayout rootView,
            AppBarLayout appBar,
            AppBarLayout secondAppBar,
            FloatingActionButton fab,
            CollapsingToolbarLayout collapsingToolbar,
            CoordinatorLayout coordinator,
            TextInputEditText searchInput,
            ImageView icon,
            FrameLayout emptyContainer,
            LinearLayout contentLayout,
            ProgressBar progress,
            RecyclerView recyclerView,
            TextInputLayout inputLayout,
            Toolbar toolbar,
            TextView emptyText
    ) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.secondAppBar = secondAppBar;
        this.fab = fab;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinator = coordinator;
        this.searchInput = searchInput;
        this.icon = icon;
        this.emptyContainer = emptyContainer;
        this.contentLayout = contentLayout;
        this.progress = progress;
        this.recyclerView = recyclerView;
        this.inputLayout = inputLayout;
        this.toolbar = toolbar;
        this.emptyText = emptyText;
    }

    public static SearchListBinding bind(View rootView) {
        // id is set before each lookup, so on failure it names the missing view: if everything
        // through searchInput resolves but the icon does not, id holds ResourceIds.image and the
        // message reports it.
        int id;
        id = ResourceIds.appBar;
        // findViewById searches the root and its descendants and returns the first match, so if
        // two views share an id, only one of them is bound.
        AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
        if (appBar != null) {
            id = ResourceIds.secondAppBar;
            AppBarLayout secondAppBar = (AppBarLayout) rootView.findViewById(id);
            if (secondAppBar != null) {
                id = ResourceIds.fab;
                FloatingActionButton fab = (FloatingActionButton) rootView.findViewById(id);
                if (fab != null) {
                    id = ResourceIds.collapsingToolbar;
                    CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) rootView.findViewById(id);
                    if (collapsingToolbar != null) {
                        id = ResourceIds.coordinator;
                        CoordinatorLayout coordinator = (CoordinatorLayout) rootView.findViewById(id);
                        if (coordinator != null) {
                            id = ResourceIds.searchInput;
                            TextInputEditText searchInput = (TextInputEditText) rootView.findViewById(id);
                            if (searchInput != null) {
                                // icon comes from the image id and emptyContainer from container;
                                // recyclerView and inputLayout below use searchResults and
                                // searchInputLayout.
                                id = ResourceIds.image;
                                ImageView icon = (ImageView) rootView.findViewById(id);
                                if (icon != null) {
                                    id = ResourceIds.container;
                                    FrameLayout emptyContainer = (FrameLayout) rootView.findViewById(id);
                                    if (emptyContainer != null) {
                                        // The root is reused as contentLayout without a lookup, so
                                        // this step never fails on null and leaves id unchanged; a
                                        // root that is not a LinearLayout fails here with
                                        // ClassCastException, before the remaining lookups run.
                                        LinearLayout contentLayout = (LinearLayout) rootView;
                                        id = ResourceIds.progress;
                                        ProgressBar progress = (ProgressBar) rootView.findViewById(id);
                                        if (progress != null) {
                                            id = ResourceIds.searchResults;
                                            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
                                            if (recyclerView != null) {
                                                id = ResourceIds.searchInputLayout;
                                                TextInputLayout inputLayout = (TextInputLayout) rootView.findViewById(id);
                                                if (inputLayout != null) {
                                                    id = ResourceIds.toolbar;
                                                    Toolbar toolbar = (Toolbar) rootView.findViewById(id);
                                                    if (toolbar != null) {
                                                        id = ResourceIds.emptyText;
                                                        TextView emptyText = (TextView) rootView.findViewById(id);
                                                        if (emptyText != null) {
                                                            return new SearchListBinding(
                                                                    (LinearLayout) rootView,
                                                                    appBar,
                                                                    secondAppBar,
                                                                    fab,
                                                                    collapsingToolbar,
                                                                    coordinator,
                                                                    searchInput,
                                                                    icon,
                                                                    emptyContainer,
                                                                    contentLayout,
                                                                    progress,
                                                                    recyclerView,
                                                                    inputLayout,
                                                                    toolbar,
                                                                    emptyText
                                                            );
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a failed null check; getResourceName converts the recorded id into
        // its package:type/name text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SearchListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment is kept apart from inflation so bind receives the LinearLayout root rather
        // than the parent; when attachToParent is true, a null parent makes addView throw
        // NullPointerException.
        View root = inflater.inflate(Layouts.searchList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRootView() {
        return rootView;
    }
}
