/*
 * Binds the tabbed collapsing-header layout under a LinearLayout root. It holds an app bar, a
 * collapsing toolbar and a coordinator, plus a header with avatar, title, subtitle and counter
 * texts, two toolbars, a tab strip with its container, and a ViewPager. inflate builds the tree
 * from Layouts.tabbedCollapsing and hands it to bind. bind resolves the children in a fixed order
 * and throws a NullPointerException naming the first id it cannot find, so an instance exists only
 * when all were found. contentLayout is the root itself, not a looked-up child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import res.Layouts;
import res.ResourceIds;

public final class TabbedCollapsingBinding {

    private final LinearLayout rootView;

    public final AppBarLayout appBar;

    public final ImageView avatar;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final LinearLayout contentLayout;

    public final CoordinatorLayout coordinator;

    public final TextView counterText;

    /**
     * Kept as a plain View with no cast in bind, so any widget type at the headerView id is
     * accepted and only its absence fails; shadowView below is handled the same way.
     */
    public final View headerView;

    public final ViewPager pager;

    public final View shadowView;

    public final TextView subtitleText;

    public final LinearLayout tabContainer;

    public final TabLayout tabs;

    public final TextView titleText;

    /**
     * secondaryToolbar is the view at ResourceIds.toolbar, while toolbar holds the one at
     * headerToolbar; the field names do not follow the ids.
     */
    public final Toolbar secondaryToolbar;

    public final Toolbar toolbar;

    /**
     * Adjacent parameters of the same type (headerView and shadowView, contentLayout and
     * tabContainer, and the three TextViews) mean bind's argument order must match this list
     * exactly; a swap compiles but binds the wrong view.
     */
    private TabbedCollapsingBinding(
            LinearLayout rootView,
            AppBarLayout appBar,
            CollapsingToolbarLayout collapsingToolbar,
            CoordinatorLayout coordinator,
            View headerView,
            View shadowView,
            Toolbar toolbar,
            ImageView avatar,
            LinearLayout contentLayout,
            LinearLayout tabContainer,
            TabLayout tabs,
            Toolbar secondaryToolbar,
            TextView titleText,
            TextView subtitleText,
            TextView counterText,
            ViewPager pager
    ) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinator = coordinator;
        this.headerView = headerView;
        this.shadowView = shadowView;
        this.toolbar = toolbar;
        this.avatar = avatar;
        this.contentLayout = contentLayout;
        this.tabContainer = tabContainer;
        this.tabs = tabs;
        this.secondaryToolbar = secondaryToolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.counterText = counterText;
        this.pager = pager;
    }

    public static TabbedCollapsingBinding bind(View rootView) {
        // id is reassigned before every lookup, so the throw reports the first missing view: if
        // the app bar, collapsing toolbar and coordinator exist but the header does not, id holds
        // ResourceIds.headerView.
        int id;
        id = ResourceIds.appBar;
        AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
        if (appBar != null) {
            id = ResourceIds.collapsingToolbar;
            CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) rootView.findViewById(id);
            if (collapsingToolbar != null) {
                id = ResourceIds.coordinator;
                CoordinatorLayout coordinator = (CoordinatorLayout) rootView.findViewById(id);
                if (coordinator != null) {
                    id = ResourceIds.headerView;
                    View headerView = rootView.findViewById(id);
                    if (headerView != null) {
                        id = ResourceIds.shadowView;
                        View shadowView = rootView.findViewById(id);
                        if (shadowView != null) {
                            id = ResourceIds.headerToolbar;
                            Toolbar toolbar = (Toolbar) rootView.findViewById(id);
                            if (toolbar != null) {
                                // The avatar field is filled from the image id.
                                id = ResourceIds.image;
                                ImageView avatar = (ImageView) rootView.findViewById(id);
                                if (avatar != null) {
                                    // The root doubles as contentLayout, with no lookup, no null
                                    // check and no change to id; a root that is not a LinearLayout
                                    // fails here with ClassCastException before the tab lookups
                                    // run.
                                    LinearLayout contentLayout = (LinearLayout) rootView;
                                    id = ResourceIds.tabContainer;
                                    LinearLayout tabContainer = (LinearLayout) rootView.findViewById(id);
                                    if (tabContainer != null) {
                                        id = ResourceIds.tabs;
                                        TabLayout tabs = (TabLayout) rootView.findViewById(id);
                                        if (tabs != null) {
                                            id = ResourceIds.toolbar;
                                            Toolbar secondaryToolbar = (Toolbar) rootView.findViewById(id);
                                            if (secondaryToolbar != null) {
                                                id = ResourceIds.titleText;
                                                TextView titleText = (TextView) rootView.findViewById(id);
                                                if (titleText != null) {
                                                    id = ResourceIds.subtitleText;
                                                    TextView subtitleText = (TextView) rootView.findViewById(id);
                                                    if (subtitleText != null) {
                                                        id = ResourceIds.counterText;
                                                        TextView counterText = (TextView) rootView.findViewById(id);
                                                        if (counterText != null) {
                                                            id = ResourceIds.pager;
                                                            ViewPager pager = (ViewPager) rootView.findViewById(id);
                                                            if (pager != null) {
                                                                return new TabbedCollapsingBinding(
                                                                        (LinearLayout) rootView,
                                                                        appBar,
                                                                        collapsingToolbar,
                                                                        coordinator,
                                                                        headerView,
                                                                        shadowView,
                                                                        toolbar,
                                                                        avatar,
                                                                        contentLayout,
                                                                        tabContainer,
                                                                        tabs,
                                                                        secondaryToolbar,
                                                                        titleText,
                                                                        subtitleText,
                                                                        counterText,
                                                                        pager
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
        }
        // Reached only after a failed lookup; getResourceName turns the recorded id into
        // package:type/name text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static TabbedCollapsingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment is done by addView rather than by the inflater so bind gets the LinearLayout
        // root; attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(Layouts.tabbedCollapsing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRootView() {
        return rootView;
    }
}
