/*
 * Inflates the catalog screen layout and resolves nine child views by id into final fields, so
 * callers get typed access to them through one object. inflate creates the view tree, adds it to a
 * parent if asked, and passes the root to bind. bind looks each view up in a fixed order and
 * either builds the binding or throws with the name of the first id it could not find. The root
 * must be a ConstraintLayout, because bind casts it to one.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gb.cydatra.pro.R;
import gb.cydatra.pro.ui.view.CartBarView;
import gb.cydatra.pro.ui.view.CatalogErrorView;
import gb.cydatra.pro.ui.view.CatalogSyncView;
import gb.cydatra.pro.ui.view.ScreenPlaceHolder;

public final class FragmentCatalogBinding implements ViewBinding {

    /**
     * The layout's top view, returned by getRoot; the other fields are views found beneath it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CartBarView cartBar;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final ScreenPlaceHolder placeHolder;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvGroups;

    @NonNull
    public final View searchDivider;

    @NonNull
    public final SearchView searchView;

    /**
     * Several fields are looked up under ids that differ from their names: progressBar under
     * progress, catalogSyncView under view_catalog_sync, and errorCatalogView under
     * view_error_catalog.
     */
    @NonNull
    public final CatalogSyncView catalogSyncView;

    @NonNull
    public final CatalogErrorView errorCatalogView;

    private FragmentCatalogBinding(@NonNull ConstraintLayout rootView,
            @NonNull CartBarView cartBar, @NonNull ConstraintLayout content,
            @NonNull ScreenPlaceHolder placeHolder, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView rvGroups, @NonNull View searchDivider,
            @NonNull SearchView searchView, @NonNull CatalogSyncView catalogSyncView,
            @NonNull CatalogErrorView errorCatalogView) {
        this.rootView = rootView;
        this.cartBar = cartBar;
        this.content = content;
        this.placeHolder = placeHolder;
        this.progressBar = progressBar;
        this.rvGroups = rvGroups;
        this.searchDivider = searchDivider;
        this.searchView = searchView;
        this.catalogSyncView = catalogSyncView;
        this.errorCatalogView = errorCatalogView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached tree with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false, so it returns the new root and parent only supplies
        // layout parameters. When attachToParent is true the root is added by hand, so parent must
        // then be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_catalog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCatalogBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so when a break leaves the labeled block it still
        // holds the id that was not found.
        int id;
        // A break skips the return and falls through to the exception; only a run in which all
        // nine lookups succeed reaches the constructor.
        missingId: {
            id = R.id.cart_bar;
            CartBarView cartBar = ViewBindings.findChildViewById(rootView, R.id.cart_bar);
            if (cartBar == null) {
                break missingId;
            }

            id = R.id.content;
            ConstraintLayout content = ViewBindings.findChildViewById(rootView, R.id.content);
            if (content == null) {
                break missingId;
            }

            id = R.id.place_holder;
            ScreenPlaceHolder placeHolder = ViewBindings.findChildViewById(rootView, R.id.place_holder);
            if (placeHolder == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rv_groups;
            RecyclerView rvGroups = ViewBindings.findChildViewById(rootView, R.id.rv_groups);
            if (rvGroups == null) {
                break missingId;
            }

            id = R.id.search_divider;
            View searchDivider = ViewBindings.findChildViewById(rootView, R.id.search_divider);
            if (searchDivider == null) {
                break missingId;
            }

            id = R.id.search_view;
            SearchView searchView = ViewBindings.findChildViewById(rootView, R.id.search_view);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.view_catalog_sync;
            CatalogSyncView catalogSyncView = ViewBindings.findChildViewById(rootView, R.id.view_catalog_sync);
            if (catalogSyncView == null) {
                break missingId;
            }

            id = R.id.view_error_catalog;
            CatalogErrorView errorCatalogView = ViewBindings.findChildViewById(rootView, R.id.view_error_catalog);
            if (errorCatalogView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a ConstraintLayout.
            return new FragmentCatalogBinding((ConstraintLayout) rootView, cartBar, content,
                    placeHolder, progressBar, rvGroups, searchDivider, searchView, catalogSyncView,
                    errorCatalogView);
        }
        // For example, if search_view is absent, the six lookups before it succeed, id holds
        // R.id.search_view, and the message ends with the full resource name that getResourceName
        // reports for it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
