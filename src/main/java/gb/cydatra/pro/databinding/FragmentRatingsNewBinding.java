/*
 * Wraps one inflated ratings layout whose root is a ConstraintLayout, holding a typed reference to
 * each of its 46 child views so callers never look them up by id. The inflate methods build the
 * view tree from LayoutIds.fragment_ratings_new and hand it to bind. bind finds every required
 * view under the root, casts each to its expected type and passes them all to the private
 * constructor. Every field is final and set exactly once. If any required view is absent, bind
 * throws instead of returning a partly filled binding, so a caller holding an instance can rely on
 * every public field being non-null.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import gb.cydatra.pro.ui.view.ScreenPlaceHolder;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

/**
 * The class is final and its constructor is private, so instances come only from the static
 * inflate and bind methods below.
 */
public final class FragmentRatingsNewBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot; bind gets it by casting the view it was given,
     * so that view must itself be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    /**
     * Barrier and Group are ConstraintLayout helpers rather than drawn views: a Barrier takes its
     * position from the edges of the views it references.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final MaterialCheckBox checkBox;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout emptyLayout;

    @NonNull
    public final ConstraintLayout listLayout;

    @NonNull
    public final ConstraintLayout detailLayout;

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * Setting visibility on a Group applies that visibility to every view the Group references,
     * which is the usual way to show or hide several views at once.
     */
    @NonNull
    public final Group group1;

    @NonNull
    public final Group group2;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView ratingImage;

    @NonNull
    public final ImageView ratingImage2;

    @NonNull
    public final ImageView ratingImage3;

    @NonNull
    public final LinearLayout ratingKeywords;

    @NonNull
    public final LinearProgressIndicator ratingProgress;

    @NonNull
    public final LinearProgressIndicator ratingProgress2;

    @NonNull
    public final LinearProgressIndicator ratingProgress3;

    @NonNull
    public final LinearProgressIndicator ratingProgress4;

    @NonNull
    public final LinearProgressIndicator ratingProgress5;

    @NonNull
    public final ScreenPlaceHolder screenPlaceHolder;

    @NonNull
    public final RecyclerView screenRecycler;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final TextView textView8;

    @NonNull
    public final TextView textView9;

    @NonNull
    public final TextView textView10;

    @NonNull
    public final TextView textView11;

    @NonNull
    public final TextView textView12;

    @NonNull
    public final TextView textView13;

    @NonNull
    public final TextView textView14;

    @NonNull
    public final TextView textView15;

    @NonNull
    public final TextView textView16;

    @NonNull
    public final TextView textView17;

    /**
     * Typed as AppCompatTextView, unlike the other text fields, so bind casts to that class and a
     * plain TextView at this id would fail the cast.
     */
    @NonNull
    public final AppCompatTextView textView18;

    @NonNull
    public final TextView textView19;

    @NonNull
    public final TextView textView20;

    @NonNull
    public final TextView textView21;

    @NonNull
    public final TextView textView3;

    /**
     * Held only as a View, so callers must cast it themselves before using any type-specific
     * methods.
     */
    @NonNull
    public final View textView31;

    /**
     * Stores each reference as given, with no checks, because bind is the only caller and has
     * already rejected nulls. The parameter order must match the argument order in bind: many
     * parameters share a type, so swapping two would still compile but bind the wrong view.
     */
    private FragmentRatingsNewBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull Barrier barrier, @NonNull MaterialButton button,
            @NonNull MaterialCheckBox checkBox, @NonNull CoordinatorLayout coordinator,
            @NonNull ConstraintLayout containerLayout, @NonNull ConstraintLayout contentLayout,
            @NonNull ConstraintLayout emptyLayout, @NonNull ConstraintLayout listLayout,
            @NonNull ConstraintLayout detailLayout,
            @NonNull FrameLayout frameLayout, @NonNull Group group1, @NonNull Group group2,
            @NonNull ProgressBar progressBar, @NonNull ImageView ratingImage,
            @NonNull ImageView ratingImage2, @NonNull ImageView ratingImage3,
            @NonNull LinearLayout ratingKeywords, @NonNull LinearProgressIndicator ratingProgress,
            @NonNull LinearProgressIndicator ratingProgress2,
            @NonNull LinearProgressIndicator ratingProgress3,
            @NonNull LinearProgressIndicator ratingProgress4,
            @NonNull LinearProgressIndicator ratingProgress5,
            @NonNull ScreenPlaceHolder screenPlaceHolder, @NonNull RecyclerView screenRecycler,
            @NonNull TextView textView2,
            @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
            @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9,
            @NonNull TextView textView10, @NonNull TextView textView11,
            @NonNull TextView textView12, @NonNull TextView textView13,
            @NonNull TextView textView14, @NonNull TextView textView15,
            @NonNull TextView textView16, @NonNull TextView textView17,
            @NonNull AppCompatTextView textView18, @NonNull TextView textView19,
            @NonNull TextView textView20, @NonNull TextView textView21, @NonNull TextView textView3,
            @NonNull View textView31) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.barrier = barrier;
        this.button = button;
        this.checkBox = checkBox;
        this.coordinator = coordinator;
        this.containerLayout = containerLayout;
        this.contentLayout = contentLayout;
        this.emptyLayout = emptyLayout;
        this.listLayout = listLayout;
        this.detailLayout = detailLayout;
        this.frameLayout = frameLayout;
        this.group1 = group1;
        this.group2 = group2;
        this.progressBar = progressBar;
        this.ratingImage = ratingImage;
        this.ratingImage2 = ratingImage2;
        this.ratingImage3 = ratingImage3;
        this.ratingKeywords = ratingKeywords;
        this.ratingProgress = ratingProgress;
        this.ratingProgress2 = ratingProgress2;
        this.ratingProgress3 = ratingProgress3;
        this.ratingProgress4 = ratingProgress4;
        this.ratingProgress5 = ratingProgress5;
        this.screenPlaceHolder = screenPlaceHolder;
        this.screenRecycler = screenRecycler;
        this.textView2 = textView2;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.textView20 = textView20;
        this.textView21 = textView21;
        this.textView3 = textView3;
        this.textView31 = textView31;
    }

    /**
     * Returns the ConstraintLayout at the top of the tree, the view to attach or hand over as
     * content.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater cannot resolve the root's layout parameters from the XML, so
     * they are not applied and the view is left detached.
     */
    @NonNull
    public static FragmentRatingsNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes attachToParent as false to the inflater, so parent is used only to build the root's
     * layout parameters, then adds the view itself when asked. This keeps the returned root as the
     * layout's own root, not the parent. A true attachToParent needs a non-null parent, because
     * addView is called on it directly.
     */
    @NonNull
    public static FragmentRatingsNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The same layout id serves every call; the inflater picks the resource variant that
        // matches the current configuration.
        View root = inflater.inflate(LayoutIds.fragment_ratings_new, parent, false);
        if (attachToParent) {
            // Adds the root after the parent's existing children, keeping the layout parameters
            // the inflater built from parent.
            parent.addView(root);
        }
        // The lookups run after attaching, so if a view is missing and bind throws, the root has
        // already been added to parent.
        return bind(root);
    }

    /**
     * Looks up each required view by id beneath rootView in a fixed order, casting each to its
     * field's type, and builds the binding only if every one is found. A subtree lacking any of
     * these ids ends in a NullPointerException that names the first absent id in this order. A
     * view of the wrong type at one of the ids ends instead in a ClassCastException from the cast.
     */
    @NonNull
    public static FragmentRatingsNewBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block at the first missing view; id then names it.
        int id;
        // The only way out of this block other than a break is the return at its end, so reaching
        // the code after the block always means that a lookup failed.
        missingId: {
        id = ViewIds.appBar;
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
        if (appBar == null) {
            break missingId;
        }

        // For example, if appBar is found but barrier is not, id holds ViewIds.barrier at the
        // break, and the error message names the barrier id.
        id = ViewIds.barrier;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
        if (barrier == null) {
            break missingId;
        }

        id = ViewIds.button;
        MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (button == null) {
            break missingId;
        }

        id = ViewIds.checkBox;
        MaterialCheckBox checkBox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
        if (checkBox == null) {
            break missingId;
        }

        id = ViewIds.coordinator;
        CoordinatorLayout coordinator = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
        if (coordinator == null) {
            break missingId;
        }

        id = ViewIds.containerLayout;
        ConstraintLayout containerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (containerLayout == null) {
            break missingId;
        }

        id = ViewIds.contentLayout;
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
            break missingId;
        }

        id = ViewIds.emptyLayout;
        ConstraintLayout emptyLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (emptyLayout == null) {
            break missingId;
        }

        id = ViewIds.listLayout;
        ConstraintLayout listLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (listLayout == null) {
            break missingId;
        }

        id = ViewIds.detailLayout;
        ConstraintLayout detailLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (detailLayout == null) {
            break missingId;
        }

        id = ViewIds.frameLayout;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (frameLayout == null) {
            break missingId;
        }

        id = ViewIds.group1;
        Group group1 = (Group) ViewBindings.findChildViewById(rootView, id);
        if (group1 == null) {
            break missingId;
        }

        id = ViewIds.group2;
        Group group2 = (Group) ViewBindings.findChildViewById(rootView, id);
        if (group2 == null) {
            break missingId;
        }

        // The progressBar field is filled from ViewIds.progress, not from an id that matches the
        // field's name, so the layout must use that id for this ProgressBar.
        id = ViewIds.progress;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            break missingId;
        }

        id = ViewIds.ratingImage;
        ImageView ratingImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ratingImage == null) {
            break missingId;
        }

        id = ViewIds.ratingImage2;
        ImageView ratingImage2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ratingImage2 == null) {
            break missingId;
        }

        id = ViewIds.ratingImage3;
        ImageView ratingImage3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ratingImage3 == null) {
            break missingId;
        }

        id = ViewIds.ratingKeywords;
        LinearLayout ratingKeywords = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (ratingKeywords == null) {
            break missingId;
        }

        id = ViewIds.ratingProgress;
        // The five rating indicators are fetched in order 1 to 5 and each one is mandatory, so a
        // layout with fewer bars fails at the first absent one.
        LinearProgressIndicator ratingProgress = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
        if (ratingProgress == null) {
            break missingId;
        }

        id = ViewIds.ratingProgress2;
        LinearProgressIndicator ratingProgress2 = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
        if (ratingProgress2 == null) {
            break missingId;
        }

        id = ViewIds.ratingProgress3;
        LinearProgressIndicator ratingProgress3 = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
        if (ratingProgress3 == null) {
            break missingId;
        }

        id = ViewIds.ratingProgress4;
        LinearProgressIndicator ratingProgress4 = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
        if (ratingProgress4 == null) {
            break missingId;
        }

        id = ViewIds.ratingProgress5;
        LinearProgressIndicator ratingProgress5 = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
        if (ratingProgress5 == null) {
            break missingId;
        }

        // The screenPlaceHolder field comes from ViewIds.placeholder, which is again a different
        // name from the field.
        id = ViewIds.placeholder;
        ScreenPlaceHolder screenPlaceHolder = (ScreenPlaceHolder) ViewBindings.findChildViewById(rootView, id);
        if (screenPlaceHolder == null) {
            break missingId;
        }

        id = ViewIds.screenRecycler;
        RecyclerView screenRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (screenRecycler == null) {
            break missingId;
        }

        id = ViewIds.textView2;
        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView2 == null) {
            break missingId;
        }

        id = ViewIds.textView4;
        TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView4 == null) {
            break missingId;
        }

        id = ViewIds.textView5;
        TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView5 == null) {
            break missingId;
        }

        id = ViewIds.textView6;
        TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView6 == null) {
            break missingId;
        }

        id = ViewIds.textView7;
        TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView7 == null) {
            break missingId;
        }

        id = ViewIds.textView8;
        TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView8 == null) {
            break missingId;
        }

        id = ViewIds.textView9;
        TextView textView9 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView9 == null) {
            break missingId;
        }

        id = ViewIds.textView10;
        TextView textView10 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView10 == null) {
            break missingId;
        }

        id = ViewIds.textView11;
        TextView textView11 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView11 == null) {
            break missingId;
        }

        id = ViewIds.textView12;
        TextView textView12 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView12 == null) {
            break missingId;
        }

        id = ViewIds.textView13;
        TextView textView13 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView13 == null) {
            break missingId;
        }

        id = ViewIds.textView14;
        TextView textView14 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView14 == null) {
            break missingId;
        }

        id = ViewIds.textView15;
        TextView textView15 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView15 == null) {
            break missingId;
        }

        id = ViewIds.textView16;
        TextView textView16 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView16 == null) {
            break missingId;
        }

        id = ViewIds.textView17;
        TextView textView17 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView17 == null) {
            break missingId;
        }

        id = ViewIds.textView18;
        AppCompatTextView textView18 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (textView18 == null) {
            break missingId;
        }

        id = ViewIds.textView19;
        TextView textView19 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView19 == null) {
            break missingId;
        }

        id = ViewIds.textView20;
        TextView textView20 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView20 == null) {
            break missingId;
        }

        id = ViewIds.textView21;
        TextView textView21 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView21 == null) {
            break missingId;
        }

        // textView3 is looked up after textView21, not between textView2 and textView4. Lookup
        // order affects only which id an error reports when several views are missing.
        id = ViewIds.textView3;
        TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView3 == null) {
            break missingId;
        }

        id = ViewIds.textView31;
        // No cast is made here, so a view of any kind at this id passes; only its presence is
        // checked.
        View textView31 = ViewBindings.findChildViewById(rootView, id);
        if (textView31 == null) {
            break missingId;
        }

        // Reached only when every lookup has succeeded. rootView is cast only here, so a root that
        // is not a ConstraintLayout fails with ClassCastException only after all children were
        // found.
        return new FragmentRatingsNewBinding((ConstraintLayout) rootView, appBar, barrier, button,
                checkBox, coordinator, containerLayout, contentLayout, emptyLayout, listLayout,
                detailLayout, frameLayout, group1, group2, progressBar, ratingImage, ratingImage2,
                ratingImage3, ratingKeywords, ratingProgress, ratingProgress2, ratingProgress3,
                ratingProgress4, ratingProgress5, screenPlaceHolder, screenRecycler, textView2,
                textView4, textView5, textView6, textView7, textView8, textView9, textView10,
                textView11, textView12, textView13, textView14, textView15, textView16, textView17,
                textView18, textView19, textView20, textView21, textView3, textView31);
        }
        // getResourceName turns the numeric id into its full name, of the form package:id/barrier,
        // so the message shows a readable name rather than a number. If the id has no resource
        // entry, this call throws its own exception before the one below is reached.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is a plain NullPointerException, so code that catches failures from bind
        // must catch that type. The message is the fixed prefix followed by the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
