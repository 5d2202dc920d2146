/*
 * Binds the partner-info layout, which has a FrameLayout root and twenty children: a button, text
 * views, three constraint groups, images, two tag lists, a divider and an included progress
 * layout. The inflate overloads end in bind, and bind walks the ids in a fixed order. It returns
 * an instance only when every child is found, and otherwise throws naming the first id that
 * failed. The included progress layout is held as its own binding rather than as a bare view.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class FragmentPartnerInfoBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final MaterialButton button;
    public final MaterialTextView buttonText;
    /**
     * Typed only as View, so the divider can be any widget class without this binding changing.
     */
    public final View dividerView;
    public final Group group1;
    public final Group group2;
    public final Group group3;
    /**
     * Nested binding, not a view; its own views are reached through this object.
     */
    public final LayoutProgressBinding myProgressBar;
    public final ShapeableImageView photoImageView;
    public final ImageView qrImageView;
    /**
     * Its id is rootLayout, but it is a child found under the FrameLayout root, not the root
     * returned by getRoot.
     */
    public final LinearLayout rootLayout;
    public final RecyclerView tagRecyclerView;
    public final RecyclerView tagRecyclerView2;
    public final MaterialTextView textView1;
    public final MaterialTextView textView2;
    public final MaterialTextView textView3;
    public final MaterialTextView textView4;
    public final MaterialTextView textView5;
    public final MaterialTextView textView6;
    public final MaterialTextView textView7;
    public final MaterialTextView textView8;

    /**
     * Parameter names run one ahead of the fields they fill: materialTextView fills buttonText,
     * then materialTextView2 through materialTextView9 fill textView1 through textView8.
     * Reordering arguments here or in bind must keep that pairing.
     */
    private FragmentPartnerInfoBinding(FrameLayout rootView, MaterialButton materialButton, MaterialTextView materialTextView, View view, Group group, Group group2, Group group3, LayoutProgressBinding layoutProgressBinding, ShapeableImageView shapeableImageView, ImageView imageView, LinearLayout linearLayout, RecyclerView recyclerView, RecyclerView recyclerView2, MaterialTextView materialTextView2, MaterialTextView materialTextView3, MaterialTextView materialTextView4, MaterialTextView materialTextView5, MaterialTextView materialTextView6, MaterialTextView materialTextView7, MaterialTextView materialTextView8, MaterialTextView materialTextView9) {
        this.rootView = rootView;
        this.button = materialButton;
        this.buttonText = materialTextView;
        this.dividerView = view;
        this.group1 = group;
        this.group2 = group2;
        this.group3 = group3;
        this.myProgressBar = layoutProgressBinding;
        this.photoImageView = shapeableImageView;
        this.qrImageView = imageView;
        this.rootLayout = linearLayout;
        this.tagRecyclerView = recyclerView;
        this.tagRecyclerView2 = recyclerView2;
        this.textView1 = materialTextView2;
        this.textView2 = materialTextView3;
        this.textView3 = materialTextView4;
        this.textView4 = materialTextView5;
        this.textView5 = materialTextView6;
        this.textView6 = materialTextView7;
        this.textView7 = materialTextView8;
        this.textView8 = materialTextView9;
    }

    @Override // binding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FragmentPartnerInfoBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With z true, viewGroup must be non-null because the root is attached by addView rather than
     * by the inflater.
     */
    public static FragmentPartnerInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View view = layoutInflater.inflate(LayoutIds.fragment_partner_info, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static FragmentPartnerInfoBinding bind(View view) {
        // i always holds the id being looked up, so the throw at the end reports it.
        int i = ViewIds.button;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, i);
        if (materialButton != null) {
            i = ViewIds.buttonText;
            MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, i);
            View dividerView;
            // The id is assigned to i inside the condition before the divider lookup runs. If
            // buttonText is null, the short-circuit skips that assignment and i still names
            // buttonText.
            if (materialTextView != null && (dividerView = ViewBindings.findChildViewById(view, (i = ViewIds.divider))) != null) {
                i = ViewIds.group1;
                Group group = (Group) ViewBindings.findChildViewById(view, i);
                if (group != null) {
                    i = ViewIds.group2;
                    Group group2 = (Group) ViewBindings.findChildViewById(view, i);
                    if (group2 != null) {
                        i = ViewIds.group3;
                        Group group3 = (Group) ViewBindings.findChildViewById(view, i);
                        View progressView;
                        // Same pattern as for the divider: i is set to myProgressBar only once
                        // group3 is non-null, so a missing group3 is reported as group3.
                        if (group3 != null && (progressView = ViewBindings.findChildViewById(view, (i = ViewIds.myProgressBar))) != null) {
                            // Wraps the found include root in its own binding; any failure inside
                            // that call comes from the nested layout, not from this one.
                            LayoutProgressBinding bind = LayoutProgressBinding.bind(progressView);
                            i = ViewIds.photoImageView;
                            // From here on, each lookup follows the same pattern: set i, find the
                            // view, and continue only if it is non-null. The worst case is twenty
                            // lookups before construction.
                            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, i);
                            if (shapeableImageView != null) {
                                i = ViewIds.qrImageView;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                                if (imageView != null) {
                                    i = ViewIds.rootLayout;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                    if (linearLayout != null) {
                                        i = ViewIds.tagRecyclerView;
                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                        if (recyclerView != null) {
                                            i = ViewIds.tagRecyclerView2;
                                            RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                            if (recyclerView2 != null) {
                                                i = ViewIds.textView1;
                                                MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(view, i);
                                                if (materialTextView2 != null) {
                                                    i = ViewIds.textView2;
                                                    MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(view, i);
                                                    if (materialTextView3 != null) {
                                                        i = ViewIds.textView3;
                                                        MaterialTextView materialTextView4 = (MaterialTextView) ViewBindings.findChildViewById(view, i);
                                                        if (materialTextView4 != null) {
                                                            i = ViewIds.textView4;
                                                            MaterialTextView materialTextView5 = (MaterialTextView) ViewBindings.findChildViewById(view, i);
                                                            if (materialTextView5 != null) {
                                                                i = ViewIds.textView5;
                                                                MaterialTextView materialTextView6 = (MaterialTextView) ViewBindings.findChildViewById(view, i);
                                                                if (materialTextView6 != null) {
                                                                    i = ViewIds.textView6;
                                                                    MaterialTextView materialTextView7 = (MaterialTextView) ViewBindings.findChildViewById(view, i);
                                                                    if (materialTextView7 != null) {
                                                                        i = ViewIds.textView7;
                                                                        MaterialTextView materialTextView8 = (MaterialTextView) ViewBindings.findChildViewById(view, i);
                                                                        if (materialTextView8 != null) {
                                                                            i = ViewIds.textView8;
                                                                            MaterialTextView materialTextView9 = (MaterialTextView) ViewBindings.findChildViewById(view, i);
                                                                            if (materialTextView9 != null) {
                                                                                // The root must be a FrameLayout for this cast to
                                                                                // succeed. bind is the nested binding built above,
                                                                                // not this method.
                                                                                return new FragmentPartnerInfoBinding((FrameLayout) view, materialButton, materialTextView, dividerView, group, group2, group3, bind, shapeableImageView, imageView, linearLayout, recyclerView, recyclerView2, materialTextView2, materialTextView3, materialTextView4, materialTextView5, materialTextView6, materialTextView7, materialTextView8, materialTextView9);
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
                    }
                }
            }
        }
        // Reached from any null lookup. For example, if textView5 is absent, the lookups for
        // textView6 to textView8 never run and the message gives textView5's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
