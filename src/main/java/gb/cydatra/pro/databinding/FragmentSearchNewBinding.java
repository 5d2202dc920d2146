/*
 * Holds typed references to the search layout's views under a ConstraintLayout root: two Compose
 * hosts, two frames, a guideline, a group, an image, a text view, a search history view and a
 * nested binding for an included progress layout. inflate builds LayoutIds.fragment_search_new and
 * calls bind. bind finds each view under the root in a fixed order and throws at the first absent
 * id. The included layout is found as a single view and then wrapped by
 * LayoutProgressBinding.bind, so its views are reached through progressLayout rather than through
 * fields here.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import gb.cydatra.pro.ui.screen.search.searchhistory.SearchHistoryView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class FragmentSearchNewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ComposeView composeFirst;

    @NonNull
    public final ComposeView composeSecond;

    @NonNull
    public final FrameLayout frameFirst;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final FrameLayout frameSecond;

    @NonNull
    public final Group group;

    /**
     * A nested binding whose root is the view that bind finds under ViewIds.progress.
     */
    @NonNull
    public final LayoutProgressBinding progressLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final SearchHistoryView searchHistory;

    private FragmentSearchNewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ComposeView composeFirst, @NonNull ComposeView composeSecond,
            @NonNull FrameLayout frameFirst, @NonNull Guideline guideline,
            @NonNull FrameLayout frameSecond, @NonNull Group group,
            @NonNull LayoutProgressBinding progressLayout, @NonNull ImageView imageView,
            @NonNull TextView textView, @NonNull SearchHistoryView searchHistory) {
        this.rootView = rootView;
        this.composeFirst = composeFirst;
        this.composeSecond = composeSecond;
        this.frameFirst = frameFirst;
        this.guideline = guideline;
        this.frameSecond = frameSecond;
        this.group = group;
        this.progressLayout = progressLayout;
        this.imageView = imageView;
        this.textView = textView;
        this.searchHistory = searchHistory;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes attachToParent as false to the inflater so parent only supplies layout parameters,
     * then adds the root itself. A true attachToParent needs a non-null parent.
     */
    @NonNull
    public static FragmentSearchNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.fragment_search_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view throws while the root is already attached
        // to parent.
        return bind(root);
    }

    /**
     * Finds each view beneath rootView by id and casts it to its field's type. The first absent id
     * ends in a NullPointerException that names it, and a view of the wrong type ends in a
     * ClassCastException.
     */
    @NonNull
    public static FragmentSearchNewBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block at the first missing view; id then names it.
        int id;
        missingId: {
        id = ViewIds.composeFirst;
        ComposeView composeFirst = (ComposeView) ViewBindings.findChildViewById(rootView, id);
        if (composeFirst == null) {
            break missingId;
        }

        id = ViewIds.composeSecond;
        ComposeView composeSecond = (ComposeView) ViewBindings.findChildViewById(rootView, id);
        if (composeSecond == null) {
            break missingId;
        }

        id = ViewIds.frameFirst;
        FrameLayout frameFirst = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (frameFirst == null) {
            break missingId;
        }

        id = ViewIds.guideline;
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
        if (guideline == null) {
            break missingId;
        }

        id = ViewIds.frameSecond;
        FrameLayout frameSecond = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (frameSecond == null) {
            break missingId;
        }

        id = ViewIds.group;
        Group group = (Group) ViewBindings.findChildViewById(rootView, id);
        if (group == null) {
            break missingId;
        }

        id = ViewIds.progress;
        // Fetched as a plain View because only its presence is checked here; the included layout's
        // own views are resolved afterwards by LayoutProgressBinding.bind.
        View progressView = ViewBindings.findChildViewById(rootView, id);
        if (progressView == null) {
            break missingId;
        }
        // This runs before the remaining lookups, so if it throws, imageView, textView and
        // searchHistory are never checked.
        LayoutProgressBinding progressLayout = LayoutProgressBinding.bind(progressView);

        id = ViewIds.imageView;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
            break missingId;
        }

        id = ViewIds.textView;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView == null) {
            break missingId;
        }

        id = ViewIds.searchHistory;
        SearchHistoryView searchHistory = (SearchHistoryView) ViewBindings.findChildViewById(rootView, id);
        if (searchHistory == null) {
            break missingId;
        }

        // Reached only when every view was found. rootView is cast here, so a root that is not a
        // ConstraintLayout fails only at this point.
        return new FragmentSearchNewBinding((ConstraintLayout) rootView, composeFirst, composeSecond,
                frameFirst, guideline, frameSecond, group, progressLayout, imageView, textView,
                searchHistory);
        }
        // Converts the last assigned id into its resource name for the message; an id with no
        // resource entry makes this call throw its own exception first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
