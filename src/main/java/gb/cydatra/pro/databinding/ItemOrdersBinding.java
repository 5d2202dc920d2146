/*
 * Gathers typed references to all twenty-four child views of the itemOrders card layout, plus its
 * MaterialCardView root, into one object. Callers either inflate the layout, which then calls bind
 * on the new root, or pass an existing root to bind directly. bind resolves each child in a fixed
 * order and either returns a fully populated instance or throws. A binding therefore never holds a
 * partial set of views. Every field is final and is set once in the private constructor.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;

import gb.cydatra.pro.ui.view.ImagesWithCounterView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ItemOrdersBinding implements ViewBinding {

    /**
     * The card itself. It stays private and is reached only through getRoot, which returns it
     * typed as MaterialCardView.
     */
    @NonNull
    private final MaterialCardView rootView;

    /**
     * The three chips are the first views bind looks up, so a layout lacking statusChip fails
     * before anything else is checked.
     */
    @NonNull
    public final Chip statusChip;

    @NonNull
    public final Chip periodChip;

    @NonNull
    public final Chip deliveryChip;

    /**
     * Typed only as View, so bind accepts any widget under this id. The same holds for
     * footerDivider.
     */
    @NonNull
    public final View divider;

    /**
     * A ConstraintLayout Group: changing its visibility changes the visibility of every view it
     * references. Callers can show or hide a block of the card with one call instead of touching
     * each member.
     */
    @NonNull
    public final Group detailsGroup;

    @NonNull
    public final Group actionsGroup;

    /**
     * The four guidelines are layout anchors. They are bound like the other views, and a missing
     * one fails bind just the same.
     */
    @NonNull
    public final Guideline guidelineLeft;

    @NonNull
    public final Guideline guidelineRight;

    @NonNull
    public final Guideline guidelineTop;

    @NonNull
    public final Guideline guidelineBottom;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * A Space only takes room in the layout, yet it must still exist under its id or bind throws.
     */
    @NonNull
    public final Space spacer;

    /**
     * The nine MaterialTextView fields from here to countText are resolved in declaration order.
     * That is also the order in which a missing one would be reported.
     */
    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView priceText;

    @NonNull
    public final MaterialTextView dateText;

    @NonNull
    public final MaterialTextView addressText;

    @NonNull
    public final MaterialTextView quantityText;

    @NonNull
    public final MaterialTextView totalText;

    @NonNull
    public final MaterialTextView statusText;

    @NonNull
    public final MaterialTextView timeText;

    @NonNull
    public final MaterialTextView countText;

    /**
     * Its lookup is the second to last in bind.
     */
    @NonNull
    public final ImagesWithCounterView imagesView;

    @NonNull
    public final View footerDivider;

    /**
     * Private so that instances come only from bind, which guarantees every argument is non-null.
     * The parameter order must match the argument order of the call in bind. Many neighbouring
     * parameters share a type, so a swap would still compile and put views in the wrong fields.
     */
    private ItemOrdersBinding(@NonNull MaterialCardView rootView, @NonNull Chip statusChip,
                                @NonNull Chip periodChip,
                                @NonNull Chip deliveryChip, @NonNull View divider,
                                @NonNull Group detailsGroup, @NonNull Group actionsGroup,
                                @NonNull Guideline guidelineLeft,
                                @NonNull Guideline guidelineRight, @NonNull Guideline guidelineTop,
                                @NonNull Guideline guidelineBottom, @NonNull AppCompatImageView iconImage,
                                @NonNull LinearLayout contentLayout, @NonNull Space spacer,
                                @NonNull MaterialTextView titleText,
                                @NonNull MaterialTextView priceText, @NonNull MaterialTextView dateText,
                                @NonNull MaterialTextView addressText, @NonNull MaterialTextView quantityText,
                                @NonNull MaterialTextView totalText, @NonNull MaterialTextView statusText,
                                @NonNull MaterialTextView timeText, @NonNull MaterialTextView countText,
                                @NonNull ImagesWithCounterView imagesView, @NonNull View footerDivider) {
        // Plain field assignment: no view is touched, so building the binding has no effect on the
        // layout.
        this.rootView = rootView;
        this.statusChip = statusChip;
        this.periodChip = periodChip;
        this.deliveryChip = deliveryChip;
        this.divider = divider;
        this.detailsGroup = detailsGroup;
        this.actionsGroup = actionsGroup;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.guidelineTop = guidelineTop;
        this.guidelineBottom = guidelineBottom;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.spacer = spacer;
        this.titleText = titleText;
        this.priceText = priceText;
        this.dateText = dateText;
        this.addressText = addressText;
        this.quantityText = quantityText;
        this.totalText = totalText;
        this.statusText = statusText;
        this.timeText = timeText;
        this.countText = countText;
        this.imagesView = imagesView;
        this.footerDivider = footerDivider;
    }

    /**
     * Required by ViewBinding. It returns the card with its concrete type, so callers need no
     * cast.
     */
    @NonNull
    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    /**
     * Shortcut for the three-argument inflate with no parent. The view then gets no layout params
     * from a parent until something adds it.
     */
    @NonNull
    public static ItemOrdersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes LayoutInflater return the inflated card rather than the parent. With
        // true, the returned view would be the parent and bind would search the wrong tree for
        // ids. A given parent is still used to build layout params, and attaching is done by hand
        // below.
        View root = inflater.inflate(LayoutIds.itemOrders, parent, false);
        if (attachToParent) {
            // Precondition: a caller that sets attachToParent to true must also supply a parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves every required child of rootView by id. The first id missing from the tree ends the
     * search and raises a NullPointerException naming that id's resource name.
     */
    @NonNull
    public static ItemOrdersBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that the error path after it can still read the
        // last id tried.
        int id;
        missingId: {
            // Each step stores the id in id before searching. So whenever a lookup returns null,
            // id already names the view that was not found.
            id = ViewIds.statusChip;
            Chip statusChip = ViewBindings.findChildViewById(rootView, id);
            
            // Each found view guards the next lookup. The first null skips every deeper level and
            // falls through to the break below without checking the rest.
            if (statusChip != null) {
                id = ViewIds.periodChip;
                Chip periodChip = ViewBindings.findChildViewById(rootView, id);
                
                if (periodChip != null) {
                    id = ViewIds.deliveryChip;
                    Chip deliveryChip = ViewBindings.findChildViewById(rootView, id);
                    
                    if (deliveryChip != null) {
                        // Example: if the three chips resolve but the layout has no divider, this
                        // lookup returns null. Control leaves the nesting, and the message is
                        // built from ViewIds.divider.
                        id = ViewIds.divider;
                        View divider = ViewBindings.findChildViewById(rootView, id);
                        
                        if (divider != null) {
                            id = ViewIds.detailsGroup;
                            // Groups and guidelines are searched among the root's descendants like
                            // any other view, so they too must carry the expected ids.
                            Group detailsGroup = ViewBindings.findChildViewById(rootView, id);
                            
                            if (detailsGroup != null) {
                                id = ViewIds.actionsGroup;
                                Group actionsGroup = ViewBindings.findChildViewById(rootView, id);
                                
                                if (actionsGroup != null) {
                                    id = ViewIds.guidelineLeft;
                                    Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
                                    
                                    if (guidelineLeft != null) {
                                        id = ViewIds.guidelineRight;
                                        Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
                                        
                                        if (guidelineRight != null) {
                                            id = ViewIds.guidelineTop;
                                            Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
                                            
                                            if (guidelineTop != null) {
                                                id = ViewIds.guidelineBottom;
                                                Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
                                                
                                                if (guidelineBottom != null) {
                                                    id = ViewIds.iconImage;
                                                    AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
                                                    
                                                    if (iconImage != null) {
                                                        id = ViewIds.contentLayout;
                                                        LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                                                        
                                                        if (contentLayout != null) {
                                                            id = ViewIds.spacer;
                                                            Space spacer = ViewBindings.findChildViewById(rootView, id);
                                                            
                                                            if (spacer != null) {
                                                                // From here on the lookups are the card's text
                                                                // fields. Each adds one level of nesting, but every
                                                                // level runs the same null check.
                                                                id = ViewIds.titleText;
                                                                MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
                                                                
                                                                if (titleText != null) {
                                                                    id = ViewIds.priceText;
                                                                    MaterialTextView priceText = ViewBindings.findChildViewById(rootView, id);
                                                                    
                                                                    if (priceText != null) {
                                                                        id = ViewIds.dateText;
                                                                        MaterialTextView dateText = ViewBindings.findChildViewById(rootView, id);
                                                                        
                                                                        if (dateText != null) {
                                                                            id = ViewIds.addressText;
                                                                            MaterialTextView addressText = ViewBindings.findChildViewById(rootView, id);
                                                                            
                                                                            if (addressText != null) {
                                                                                id = ViewIds.quantityText;
                                                                                MaterialTextView quantityText = ViewBindings.findChildViewById(rootView, id);
                                                                                
                                                                                if (quantityText != null) {
                                                                                    id = ViewIds.totalText;
                                                                                    MaterialTextView totalText = ViewBindings.findChildViewById(rootView, id);
                                                                                    
                                                                                    if (totalText != null) {
                                                                                        id = ViewIds.statusText;
                                                                                        MaterialTextView statusText = ViewBindings.findChildViewById(rootView, id);
                                                                                        
                                                                                        if (statusText != null) {
                                                                                            id = ViewIds.timeText;
                                                                                            MaterialTextView timeText = ViewBindings.findChildViewById(rootView, id);
                                                                                            
                                                                                            if (timeText != null) {
                                                                                                id = ViewIds.countText;
                                                                                                MaterialTextView countText = ViewBindings.findChildViewById(rootView, id);
                                                                                                
                                                                                                if (countText != null) {
                                                                                                    id = ViewIds.imagesView;
                                                                                                    ImagesWithCounterView imagesView = ViewBindings.findChildViewById(rootView, id);
                                                                                                    
                                                                                                    if (imagesView != null) {
                                                                                                        id = ViewIds.footerDivider;
                                                                                                        // The last lookup; only after it succeeds is the
                                                                                                        // constructor called.
                                                                                                        View footerDivider = ViewBindings.findChildViewById(rootView, id);

                                                                                                        if (footerDivider != null) {
                                                                                                            // Reached only when all twenty-four lookups have
                                                                                                            // succeeded. The cast throws ClassCastException, not
                                                                                                            // the missing-view error, if rootView is not a
                                                                                                            // MaterialCardView.
                                                                                                            return new ItemOrdersBinding((MaterialCardView) rootView, statusChip, periodChip, deliveryChip, divider, detailsGroup, actionsGroup, guidelineLeft, guidelineRight, guidelineTop, guidelineBottom, iconImage, contentLayout, spacer, titleText, priceText, dateText, addressText, quantityText, totalText, statusText, timeText, countText, imagesView, footerDivider);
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
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null, since the successful path returned
            // above.
            break missingId;
        }
        // getResourceName turns the numeric id into its package:type/name form for the message. It
        // throws Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
