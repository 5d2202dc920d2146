/*
 * Wraps a view tree inflated from R.layout.fragment_ratings, whose root must be a
 * ConstraintLayout, and exposes 32 of its descendants as non-null final fields. Both inflate
 * overloads funnel into bind. bind looks each descendant up by id in alphabetical order of field
 * name, breaks out at the first one missing, and otherwise passes them all to the private
 * constructor. A missing view produces a NullPointerException naming the id's resource name, so a
 * layout without any of these ids fails on the first bind rather than later on field access. No
 * state is kept beyond the references set at construction.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.willy.ratingbar.BaseRatingBar;

import gb.cydatra.pro.R;
import gb.cydatra.pro.ui.view.ScreenPlaceHolder;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The class is final and its constructor private, so bind is the only way to obtain an instance;
 * the ViewBinding interface lets generic code reach the root through getRoot.
 */
public final class FragmentRatingsBinding implements ViewBinding {
    /**
     * Not exposed as a field; getRoot returns it typed as ConstraintLayout, the class bind casts
     * the given root to.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout abl;

    @NonNull
    public final Button btnPriviVo;

    @NonNull
    public final CheckBox cbOnlyWithPhoto;

    /**
     * A CoordinatorLayout, unlike clNoPhoto, clNoRatings, clRatingComments and clRatingState,
     * which are ConstraintLayouts.
     */
    @NonNull
    public final CoordinatorLayout clContent;

    @NonNull
    public final ConstraintLayout clNoPhoto;

    @NonNull
    public final ConstraintLayout clNoRatings;

    @NonNull
    public final ConstraintLayout clRatingComments;

    @NonNull
    public final ConstraintLayout clRatingState;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView ivNoPhoto;

    @NonNull
    public final ImageView ivNoRatings;

    /**
     * pbFive through pbTwo are five separate ProgressBar views, each with its own id; bind looks
     * them up one by one, not as a group.
     */
    @NonNull
    public final ProgressBar pbFive;

    @NonNull
    public final ProgressBar pbFour;

    @NonNull
    public final ProgressBar pbOne;

    @NonNull
    public final ProgressBar pbThree;

    @NonNull
    public final ProgressBar pbTwo;

    /**
     * Typed as the app's own ScreenPlaceHolder class, so the layout must put that class, or a
     * subclass, at place_holder.
     */
    @NonNull
    public final ScreenPlaceHolder placeHolder;

    /**
     * Under the id progress this layout must hold a FrameLayout, whereas FragmentPriviVoBinding
     * expects a ConstraintLayout under the same id; each binding checks only its own layout.
     */
    @NonNull
    public final FrameLayout progress;

    /**
     * A separate ProgressBar from the progress container above, found under progress_ratings.
     */
    @NonNull
    public final ProgressBar progressRatings;

    /**
     * Typed as the rating bar library's BaseRatingBar, so the layout may use that class or any
     * subclass of it at rb_rating_stars.
     */
    @NonNull
    public final BaseRatingBar rbRatingStars;

    @NonNull
    public final RecyclerView rvRatings;

    /**
     * Declared as AppCompatTextView rather than TextView, so a plain TextView at tv_filter_name
     * would fail the cast in bind.
     */
    @NonNull
    public final AppCompatTextView tvFilterName;

    @NonNull
    public final TextView tvFive;

    @NonNull
    public final TextView tvFour;

    @NonNull
    public final TextView tvNoPhoto;

    @NonNull
    public final TextView tvNoRatings;

    @NonNull
    public final TextView tvOne;

    @NonNull
    public final TextView tvRatingAverage;

    @NonNull
    public final TextView tvRatingCount;

    @NonNull
    public final TextView tvText;

    @NonNull
    public final TextView tvThree;

    @NonNull
    public final TextView tvTwo;

    /**
     * Only stores the references that bind has already checked. The parameter order must match the
     * argument list in bind: many arguments share a type, so a swap would still compile and wire
     * the wrong view to a field.
     */
    private FragmentRatingsBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout abl,
            @NonNull Button btnPriviVo, @NonNull CheckBox cbOnlyWithPhoto, @NonNull CoordinatorLayout clContent,
            @NonNull ConstraintLayout clNoPhoto, @NonNull ConstraintLayout clNoRatings,
            @NonNull ConstraintLayout clRatingComments, @NonNull ConstraintLayout clRatingState, @NonNull View divider,
            @NonNull ImageView ivNoPhoto, @NonNull ImageView ivNoRatings, @NonNull ProgressBar pbFive,
            @NonNull ProgressBar pbFour, @NonNull ProgressBar pbOne, @NonNull ProgressBar pbThree,
            @NonNull ProgressBar pbTwo, @NonNull ScreenPlaceHolder placeHolder, @NonNull FrameLayout progress,
            @NonNull ProgressBar progressRatings, @NonNull BaseRatingBar rbRatingStars,
            @NonNull RecyclerView rvRatings, @NonNull AppCompatTextView tvFilterName, @NonNull TextView tvFive,
            @NonNull TextView tvFour, @NonNull TextView tvNoPhoto, @NonNull TextView tvNoRatings,
            @NonNull TextView tvOne, @NonNull TextView tvRatingAverage, @NonNull TextView tvRatingCount,
            @NonNull TextView tvText, @NonNull TextView tvThree, @NonNull TextView tvTwo) {
        this.rootView = rootView;
        this.abl = abl;
        this.btnPriviVo = btnPriviVo;
        this.cbOnlyWithPhoto = cbOnlyWithPhoto;
        this.clContent = clContent;
        this.clNoPhoto = clNoPhoto;
        this.clNoRatings = clNoRatings;
        this.clRatingComments = clRatingComments;
        this.clRatingState = clRatingState;
        this.divider = divider;
        this.ivNoPhoto = ivNoPhoto;
        this.ivNoRatings = ivNoRatings;
        this.pbFive = pbFive;
        this.pbFour = pbFour;
        this.pbOne = pbOne;
        this.pbThree = pbThree;
        this.pbTwo = pbTwo;
        this.placeHolder = placeHolder;
        this.progress = progress;
        this.progressRatings = progressRatings;
        this.rbRatingStars = rbRatingStars;
        this.rvRatings = rvRatings;
        this.tvFilterName = tvFilterName;
        this.tvFive = tvFive;
        this.tvFour = tvFour;
        this.tvNoPhoto = tvNoPhoto;
        this.tvNoRatings = tvNoRatings;
        this.tvOne = tvOne;
        this.tvRatingAverage = tvRatingAverage;
        this.tvRatingCount = tvRatingCount;
        this.tvText = tvText;
        this.tvThree = tvThree;
        this.tvTwo = tvTwo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is not attached and gets no layout parameters from a
     * container.
     */
    @NonNull
    public static FragmentRatingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRatingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, then adds the root by hand. parent
        // only supplies layout parameters here, and it must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_ratings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRatingsBinding bind(@NonNull View rootView) {
        // Set just before each lookup, so after a break it holds the id of the first view not
        // found.
        int id;
        // Breaking out skips the return and reaches the throw; only a pass that finds all 32 views
        // constructs the binding.
        missingId: {
            // Lookups follow the alphabetical order of the field names: if both pb_one and tv_two
            // are absent, the error names pb_one because it is tried first.
            id = R.id.abl;
            // findChildViewById returns null when no view below rootView has this id; a view of a
            // different class under the id fails with ClassCastException at this assignment
            // instead.
            AppBarLayout abl = ViewBindings.findChildViewById(rootView, id);
            if (abl == null) {
                break missingId;
            }

            id = R.id.btn_priviVo;
            Button btnPriviVo = ViewBindings.findChildViewById(rootView, id);
            if (btnPriviVo == null) {
                break missingId;
            }

            id = R.id.cb_only_with_photo;
            CheckBox cbOnlyWithPhoto = ViewBindings.findChildViewById(rootView, id);
            if (cbOnlyWithPhoto == null) {
                break missingId;
            }

            // clContent, clRatingComments and clRatingState use camel-case ids while most others
            // use underscores; each lookup uses the id exactly as declared in R.
            id = R.id.clContent;
            CoordinatorLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.cl_no_photo;
            ConstraintLayout clNoPhoto = ViewBindings.findChildViewById(rootView, id);
            if (clNoPhoto == null) {
                break missingId;
            }

            id = R.id.cl_no_ratings;
            ConstraintLayout clNoRatings = ViewBindings.findChildViewById(rootView, id);
            if (clNoRatings == null) {
                break missingId;
            }

            id = R.id.clRatingComments;
            ConstraintLayout clRatingComments = ViewBindings.findChildViewById(rootView, id);
            if (clRatingComments == null) {
                break missingId;
            }

            id = R.id.clRatingState;
            ConstraintLayout clRatingState = ViewBindings.findChildViewById(rootView, id);
            if (clRatingState == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.iv_no_photo;
            ImageView ivNoPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivNoPhoto == null) {
                break missingId;
            }

            id = R.id.iv_no_ratings;
            ImageView ivNoRatings = ViewBindings.findChildViewById(rootView, id);
            if (ivNoRatings == null) {
                break missingId;
            }

            id = R.id.pb_five;
            ProgressBar pbFive = ViewBindings.findChildViewById(rootView, id);
            if (pbFive == null) {
                break missingId;
            }

            id = R.id.pb_four;
            ProgressBar pbFour = ViewBindings.findChildViewById(rootView, id);
            if (pbFour == null) {
                break missingId;
            }

            id = R.id.pb_one;
            ProgressBar pbOne = ViewBindings.findChildViewById(rootView, id);
            if (pbOne == null) {
                break missingId;
            }

            id = R.id.pb_three;
            ProgressBar pbThree = ViewBindings.findChildViewById(rootView, id);
            if (pbThree == null) {
                break missingId;
            }

            id = R.id.pb_two;
            ProgressBar pbTwo = ViewBindings.findChildViewById(rootView, id);
            if (pbTwo == null) {
                break missingId;
            }

            id = R.id.place_holder;
            ScreenPlaceHolder placeHolder = ViewBindings.findChildViewById(rootView, id);
            if (placeHolder == null) {
                break missingId;
            }

            id = R.id.progress;
            FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.progress_ratings;
            ProgressBar progressRatings = ViewBindings.findChildViewById(rootView, id);
            if (progressRatings == null) {
                break missingId;
            }

            id = R.id.rb_rating_stars;
            BaseRatingBar rbRatingStars = ViewBindings.findChildViewById(rootView, id);
            if (rbRatingStars == null) {
                break missingId;
            }

            id = R.id.rv_ratings;
            RecyclerView rvRatings = ViewBindings.findChildViewById(rootView, id);
            if (rvRatings == null) {
                break missingId;
            }

            id = R.id.tv_filter_name;
            AppCompatTextView tvFilterName = ViewBindings.findChildViewById(rootView, id);
            if (tvFilterName == null) {
                break missingId;
            }

            id = R.id.tv_five;
            TextView tvFive = ViewBindings.findChildViewById(rootView, id);
            if (tvFive == null) {
                break missingId;
            }

            id = R.id.tv_four;
            TextView tvFour = ViewBindings.findChildViewById(rootView, id);
            if (tvFour == null) {
                break missingId;
            }

            id = R.id.tv_no_photo;
            TextView tvNoPhoto = ViewBindings.findChildViewById(rootView, id);
            if (tvNoPhoto == null) {
                break missingId;
            }

            id = R.id.tv_no_ratings;
            TextView tvNoRatings = ViewBindings.findChildViewById(rootView, id);
            if (tvNoRatings == null) {
                break missingId;
            }

            id = R.id.tv_one;
            TextView tvOne = ViewBindings.findChildViewById(rootView, id);
            if (tvOne == null) {
                break missingId;
            }

            id = R.id.tv_rating_average;
            TextView tvRatingAverage = ViewBindings.findChildViewById(rootView, id);
            if (tvRatingAverage == null) {
                break missingId;
            }

            id = R.id.tv_rating_count;
            TextView tvRatingCount = ViewBindings.findChildViewById(rootView, id);
            if (tvRatingCount == null) {
                break missingId;
            }

            id = R.id.tv_text;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            id = R.id.tv_three;
            TextView tvThree = ViewBindings.findChildViewById(rootView, id);
            if (tvThree == null) {
                break missingId;
            }

            id = R.id.tv_two;
            TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
            if (tvTwo == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after every child was found, so a root of
            // another class fails here with ClassCastException rather than with the missing-view
            // error.
            return new FragmentRatingsBinding((ConstraintLayout) rootView, abl, btnPriviVo, cbOnlyWithPhoto,
                    clContent, clNoPhoto, clNoRatings, clRatingComments, clRatingState, divider, ivNoPhoto, ivNoRatings,
                    pbFive, pbFour, pbOne, pbThree, pbTwo, placeHolder, progress, progressRatings, rbRatingStars,
                    rvRatings, tvFilterName, tvFive, tvFour, tvNoPhoto, tvNoRatings, tvOne, tvRatingAverage,
                    tvRatingCount, tvText, tvThree, tvTwo);
        }
        // Reached only by a break; getResourceName turns the int id back into the resource name
        // used in the message below.
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full resource name, such as "gb.cydatra.pro:id/tv_two" when
        // tv_two is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
