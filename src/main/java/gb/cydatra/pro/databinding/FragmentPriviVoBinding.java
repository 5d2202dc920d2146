/*
 * Wraps a view tree inflated from R.layout.fragment_rate_goods, whose root must be a
 * ConstraintLayout, and exposes its named descendants as non-null final fields. Both inflate
 * overloads end in bind. bind looks up each required descendant by resource id in a fixed order,
 * stops at the first one absent and throws, and otherwise builds the instance through the private
 * constructor. The user_rating child is not kept as a plain view but wrapped in an
 * ItemRatingBinding. Instances hold no state beyond these references, which are set once and never
 * reassigned.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputLayout;
import com.willy.ratingbar.BaseRatingBar;

import gb.cydatra.pro.R;
import gb.cydatra.pro.ui.view.FixedTextInputEditText;

import org.apmem.tools.layouts.FlowLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The class is final and its constructor private, so bind is the only way to get an instance;
 * implementing ViewBinding lets generic code reach the root through getRoot.
 */
public final class FragmentPriviVoBinding implements ViewBinding {
    /**
     * Kept private and handed out only through getRoot; it is the same object bind received, cast
     * to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView addPhotoButton;

    @NonNull
    public final TextView addUpToThreePhoto;

    @NonNull
    public final Button btnEdit;

    @NonNull
    public final Button btnRating;

    @NonNull
    public final ConstraintLayout clAddRatingContent;

    @NonNull
    public final ConstraintLayout clEditRatingContent;

    @NonNull
    public final FixedTextInputEditText comment;

    @NonNull
    public final TextInputLayout commentInput;

    @NonNull
    public final View divider1;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivGoodsImage;

    @NonNull
    public final NestedScrollView nsvContent;

    @NonNull
    public final FlowLayout photoContainer;

    @NonNull
    public final ConstraintLayout progress;

    @NonNull
    public final BaseRatingBar rbRatingStars;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPriviVoTitle;

    @NonNull
    public final TextView tvRating;

    /**
     * Holds the binding built for the view with id user_rating rather than that view itself, so
     * callers reach that sub-tree through this nested binding.
     */
    @NonNull
    public final ItemRatingBinding userRating;

    /**
     * Only stores references; bind, its only caller, has already checked every argument for null.
     */
    private FragmentPriviVoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addPhotoButton,
            @NonNull TextView addUpToThreePhoto, @NonNull Button btnEdit, @NonNull Button btnRating,
            @NonNull ConstraintLayout clAddRatingContent, @NonNull ConstraintLayout clEditRatingContent,
            @NonNull FixedTextInputEditText comment, @NonNull TextInputLayout commentInput, @NonNull View divider1,
            @NonNull ImageView ivDelete, @NonNull ImageView ivGoodsImage, @NonNull NestedScrollView nsvContent,
            @NonNull FlowLayout photoContainer, @NonNull ConstraintLayout progress,
            @NonNull BaseRatingBar rbRatingStars, @NonNull TextView tvName, @NonNull TextView tvPriviVoTitle,
            @NonNull TextView tvRating, @NonNull ItemRatingBinding userRating) {
        this.rootView = rootView;
        this.addPhotoButton = addPhotoButton;
        this.addUpToThreePhoto = addUpToThreePhoto;
        this.btnEdit = btnEdit;
        this.btnRating = btnRating;
        this.clAddRatingContent = clAddRatingContent;
        this.clEditRatingContent = clEditRatingContent;
        this.comment = comment;
        this.commentInput = commentInput;
        this.divider1 = divider1;
        this.ivDelete = ivDelete;
        this.ivGoodsImage = ivGoodsImage;
        this.nsvContent = nsvContent;
        this.photoContainer = photoContainer;
        this.progress = progress;
        this.rbRatingStars = rbRatingStars;
        this.tvName = tvName;
        this.tvPriviVoTitle = tvPriviVoTitle;
        this.tvRating = tvRating;
        this.userRating = userRating;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and is not
     * attached anywhere; the caller must add getRoot to a hierarchy itself.
     */
    @NonNull
    public static FragmentPriviVoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPriviVoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters for the root from
        // its XML attributes; attaching is left to the next step, so bind always sees exactly the
        // inflated root.
        View root = inflater.inflate(R.layout.fragment_rate_goods, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPriviVoBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still holds the id of the view that was not
        // found.
        int id;
        // Any break out of this labeled block skips the constructor call and falls through to the
        // exception below; only a run that finds every view reaches the return.
        missingId: {
            // Lookups run in a fixed order, so when several views are absent the error reports the
            // first one tried: with both add_photo_button and tv_name missing, the message names
            // add_photo_button.
            id = R.id.add_photo_button;
            // findChildViewById returns null when no view below rootView has this id. The local's
            // declared type is an unchecked expectation, so a view of another class under this id
            // fails with ClassCastException here rather than reaching the null check.
            ImageView addPhotoButton = ViewBindings.findChildViewById(rootView, id);
            if (addPhotoButton == null) {
                break missingId;
            }

            id = R.id.add_up_to_three_photo;
            TextView addUpToThreePhoto = ViewBindings.findChildViewById(rootView, id);
            if (addUpToThreePhoto == null) {
                break missingId;
            }

            id = R.id.btn_edit;
            Button btnEdit = ViewBindings.findChildViewById(rootView, id);
            if (btnEdit == null) {
                break missingId;
            }

            id = R.id.btn_rating;
            Button btnRating = ViewBindings.findChildViewById(rootView, id);
            if (btnRating == null) {
                break missingId;
            }

            id = R.id.cl_add_rating_content;
            ConstraintLayout clAddRatingContent = ViewBindings.findChildViewById(rootView, id);
            if (clAddRatingContent == null) {
                break missingId;
            }

            id = R.id.cl_edit_rating_content;
            ConstraintLayout clEditRatingContent = ViewBindings.findChildViewById(rootView, id);
            if (clEditRatingContent == null) {
                break missingId;
            }

            id = R.id.comment;
            FixedTextInputEditText comment = ViewBindings.findChildViewById(rootView, id);
            if (comment == null) {
                break missingId;
            }

            id = R.id.comment_input;
            TextInputLayout commentInput = ViewBindings.findChildViewById(rootView, id);
            if (commentInput == null) {
                break missingId;
            }

            id = R.id.divider1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.iv_goods_image;
            ImageView ivGoodsImage = ViewBindings.findChildViewById(rootView, id);
            if (ivGoodsImage == null) {
                break missingId;
            }

            id = R.id.nsv_content;
            NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
            if (nsvContent == null) {
                break missingId;
            }

            id = R.id.photo_container;
            FlowLayout photoContainer = ViewBindings.findChildViewById(rootView, id);
            if (photoContainer == null) {
                break missingId;
            }

            id = R.id.progress;
            ConstraintLayout progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.rb_rating_stars;
            BaseRatingBar rbRatingStars = ViewBindings.findChildViewById(rootView, id);
            if (rbRatingStars == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The field name and the resource id differ here: tvPriviVoTitle is filled from
            // tv_rate_goods_title.
            id = R.id.tv_rate_goods_title;
            TextView tvPriviVoTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPriviVoTitle == null) {
                break missingId;
            }

            id = R.id.tv_rating;
            TextView tvRating = ViewBindings.findChildViewById(rootView, id);
            if (tvRating == null) {
                break missingId;
            }

            // Only its presence is checked here. It is then handed to ItemRatingBinding.bind, and
            // the field stores that resulting binding, not this view.
            id = R.id.user_rating;
            View userRating = ViewBindings.findChildViewById(rootView, id);
            if (userRating == null) {
                break missingId;
            }
            ItemRatingBinding binduserRating = ItemRatingBinding.bind(userRating);

            // The cast assumes the root passed in is a ConstraintLayout; a root of any other class
            // fails here with ClassCastException, after all children were found.
            return new FragmentPriviVoBinding((ConstraintLayout) rootView, addPhotoButton, addUpToThreePhoto,
                    btnEdit, btnRating, clAddRatingContent, clEditRatingContent, comment, commentInput, divider1,
                    ivDelete, ivGoodsImage, nsvContent, photoContainer, progress, rbRatingStars, tvName,
                    tvPriviVoTitle, tvRating, binduserRating);
        }
        // Reached only through a break, and every break is preceded by an id assignment, so id
        // names the missing view when getResourceName turns it back into a name.
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full resource name, such as "gb.cydatra.pro:id/tv_name" when
        // tv_name is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
