/*
 * Portrait implementation of the subgroup row binding: it shows the group's name in a private
 * TextView and ignores the selected flag. mapBindings finds the root and the text view with no ID
 * table and returns a two-slot array. invalidateAll sets bit 0x4 and schedules a rebind.
 * executeBindings copies and clears the flags under the lock, then sets the text when the copy
 * meets mask 0x5.
 */
package gb.cydatra.pro.databinding;


import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.pro.data.source.database.dbo.Group;

public class ItemCatalogSubgroupBindingImpl extends ItemCatalogSubgroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Receives the name text; the inherited titleView is null in this variant, so changes to the
     * text must go through this field.
     */
    private final TextView nameView;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemCatalogSubgroupBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemCatalogSubgroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes null as titleView; slot 1 is taken into nameView below instead.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , null
        );
        rootLayout.setTag(null);
        this.nameView = (TextView) bindings[1];
        nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed in one locked step, so bits set by another thread
            // after this point stay in mDirtyFlags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        Group _group = group;

        // Mask 0x5 holds bit 0x1 and the invalidateAll bit 0x4; after invalidateAll the flags are
        // 0x4, and 0x4 & 0x5 = 0x4, so the text is rebound, and the initial -1 passes as well.
        if ((dirtyFlags & 0x5L) != 0) {
            String namingGroup = null;

            // With no group, namingGroup stays null and the TextView's text is set to null.
            if (_group != null) {
                namingGroup = _group.getName();
            }

            if ((dirtyFlags & 0x5L) != 0) {
                TextViewBindingAdapter.setText(this.nameView, namingGroup);
            }

        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 lies inside mask 0x5, so a full invalidation always refreshes the name.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound in this layout.
        return false;
    }
}
