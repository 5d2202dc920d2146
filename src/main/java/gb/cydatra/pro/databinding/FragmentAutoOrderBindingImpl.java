/*
 * Binds the portrait auto-order layout: a static table gives each view id a slot, mapBindings
 * fills a 24-slot array from the inflated tree, and the constructor passes those views to the
 * FragmentAutoOrderBinding base. One expression is bound: the order type of the filter variable,
 * pushed to actionTextView through GoodsBindingAdapters. setVariable and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and applies
 * the value. The flags are shared between the caller's thread and the rebind pass, so every read
 * and write of them is synchronized.
 */
package gb.cydatra.pro.databinding;

import gb.cydatra.pro.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import adapters.GoodsBindingAdapters;
import gb.cydatra.pro.model.CatalogFilter;
import gb.cydatra.pro.ui.view.ScreenPlaceHolder;

public class FragmentAutoOrderBindingImpl extends FragmentAutoOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each key is a resource id and each value is an index into the bindings array. Slots 0
        // and 1 have no entry here: slot 0 is cast to the root LinearLayout and slot 1 to a
        // MaterialButton, so the numbering starts at 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(gb.cydatra.pro.R.id.catalog_sync_progress, 2);
        sViewsWithIds.put(gb.cydatra.pro.R.id.content, 3);
        sViewsWithIds.put(gb.cydatra.pro.R.id.auto_order, 4);
        sViewsWithIds.put(gb.cydatra.pro.R.id.header_sort, 5);
        sViewsWithIds.put(gb.cydatra.pro.R.id.add_all, 6);
        sViewsWithIds.put(gb.cydatra.pro.R.id.header_period, 7);
        sViewsWithIds.put(gb.cydatra.pro.R.id.days_count, 8);
        sViewsWithIds.put(gb.cydatra.pro.R.id.divider, 9);
        sViewsWithIds.put(gb.cydatra.pro.R.id.goods_recycler_view, 10);
        sViewsWithIds.put(gb.cydatra.pro.R.id.actions, 11);
        sViewsWithIds.put(gb.cydatra.pro.R.id.unknown_goods_list, 12);
        sViewsWithIds.put(gb.cydatra.pro.R.id.switch_view_mode, 13);
        sViewsWithIds.put(gb.cydatra.pro.R.id.auto_order_error, 14);
        sViewsWithIds.put(gb.cydatra.pro.R.id.request_support, 15);
        sViewsWithIds.put(gb.cydatra.pro.R.id.auto_order_rules_support, 16);
        sViewsWithIds.put(gb.cydatra.pro.R.id.enable_auto_order, 17);
        sViewsWithIds.put(gb.cydatra.pro.R.id.auto_order_rules_enable, 18);
        sViewsWithIds.put(gb.cydatra.pro.R.id.request_enable, 19);
        sViewsWithIds.put(gb.cydatra.pro.R.id.empty_auto_order, 20);
        sViewsWithIds.put(gb.cydatra.pro.R.id.auto_order_rules_empty, 21);
        sViewsWithIds.put(gb.cydatra.pro.R.id.progress, 22);
        sViewsWithIds.put(gb.cydatra.pro.R.id.place_holder, 23);
    }

    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags;

    public FragmentAutoOrderBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The value 24 is the array length, covering slots 0 through 23: the highest index in
        // sViewsWithIds plus one. mapBindings walks the root's tree and stores each view it finds
        // at its slot; a slot with no matching view stays null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes,
                sViewsWithIds));
    }

    private FragmentAutoOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which matches onFieldChange always
        // returning false. Arguments must follow the base constructor's order. The nulls stand for
        // views this layout lacks, and the matching base fields stay null in portrait. The
        // landscape binding fills some of those positions, such as the error description and icon,
        // so callers must null-check base fields.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[11]
                , (TextView) bindings[6]
                , (ConstraintLayout) bindings[4]
                , (View) bindings[14]
                , null
                , null
                , (View) bindings[21]
                , (View) bindings[18]
                , (View) bindings[16]
                , null
                , (LinearLayout) bindings[2]
                , (FrameLayout) bindings[3]
                , (TextView) bindings[8]
                , null
                , (View) bindings[9]
                , (View) bindings[20]
                , null
                , null
                , (ConstraintLayout) bindings[17]
                , (RecyclerView) bindings[10]
                , (RelativeLayout) bindings[7]
                , (RelativeLayout) bindings[5]
                , null
                , (ScreenPlaceHolder) bindings[23]
                , (ProgressBar) bindings[22]
                , (Button) bindings[19]
                , (MaterialButton) bindings[1]
                , (TextView) bindings[15]
                , (ImageView) bindings[13]
                , (Button) bindings[12]);
        // invalidateAll below overwrites this with 0x2, so the binding starts with only the
        // full-refresh bit pending.
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        // Views that carry binding expressions hold a tag that mapBindings uses to locate them.
        // Once they are stored in their slots, the tags are cleared, which frees the tag for other
        // uses.
        this.rootLayout.setTag(null);
        this.actionTextView.setTag(null);
        // Links the root view back to this binding, so a later bind on the same view finds this
        // instance instead of creating a new one.
        this.setRootTag(root);
        // Schedules the first executeBindings pass. If no filter is ever set, setOrderType still
        // runs once, with a null order type.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setVariable during the pass sets a
        // fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        CatalogFilter filter = this.mFilter;
        CatalogFilter.OrderType fOrderType = null;
        // Mask 0x3 covers bit 0x2 from invalidateAll and bit 0x1 from setting filter.
        if ((dirtyFlags & 0x3L) != 0L) {


            // A null filter leaves fOrderType null, and the adapter is still called with that
            // null.
            if (filter != null) {
                // read filter.orderType
                fOrderType = filter.getOrderType();
            }
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            GoodsBindingAdapters.setOrderType(this.actionTextView, fOrderType);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-refresh bit. It is assigned rather than ORed because it replaces any
            // pending filter bit 0x1, and both bits fall under mask 0x3 in executeBindings.
            this.mDirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares one variable: filter.
        if (14 == variableId) {
            // The cast runs before the flags are touched: a value that is not a CatalogFilter
            // throws ClassCastException, and mDirtyFlags stays unchanged.
            this.mFilter = (CatalogFilter) variable;
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            // 14 is the same id checked above. Notifying it lets observers of this binding learn
            // that the filter changed.
            notifyPropertyChanged(14);
            super.requestRebind();
            return true;
        }
        // Returning false tells the caller that this layout does not own the id, so the value is
        // ignored here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound in this layout.
        return false;
    }
}
