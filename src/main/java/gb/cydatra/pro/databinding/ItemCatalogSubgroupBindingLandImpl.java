/*
 * Landscape implementation of the subgroup row binding. It writes the group's name into the
 * inherited titleView and colors that text from one of two color resources, depending on the
 * selected flag. mapBindings finds both views with no ID table and returns a two-slot array.
 * executeBindings copies and clears the dirty flags under the lock, then tests two masks: 0x5
 * gates the name and 0x6 gates the color. The 0x4 bit set by invalidateAll is in both masks, so a
 * full invalidation refreshes both.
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

import res.Colors;

public class ItemCatalogSubgroupBindingLandImpl extends ItemCatalogSubgroupBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemCatalogSubgroupBindingLandImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemCatalogSubgroupBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the portrait implementation, this passes slot 1 to the base class, so titleView
        // is non-null here.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (TextView) bindings[1]
        );
        rootLayout.setTag(null);
        titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Both bound values are read once into locals, so the whole pass works from the same group
        // and selected value.
        Group _group = group;
        boolean _selected = selected;

        // Mask 0x5 gates the text; flags of just 0x1 pass this test, since 0x1 & 0x5 = 0x1, but
        // fail the color test below, since 0x1 & 0x6 = 0.
        if ((dirtyFlags & 0x5L) != 0) {
            String namingGroup = null;

            // A null group leaves namingGroup null, so the title text is set to null.
            if (_group != null) {
                namingGroup = _group.getName();

            }

            if ((dirtyFlags & 0x5L) != 0) {
                TextViewBindingAdapter.setText(this.titleView, namingGroup);
            }

        }

        // Mask 0x6 holds bit 0x2 and the invalidateAll bit 0x4; after invalidateAll, 0x4 & 0x6 =
        // 0x4, so the color is recomputed.
        if ((dirtyFlags & 0x6L) != 0) {
            // Starts at 0, but every path that reaches setTextColor first assigns one of the two
            // resource colors.
            int textColor = 0;

            if ((dirtyFlags & 0x6L) != 0) {
                if((dirtyFlags & 0x6L) != 0) {
                    // Selected subgroups use a highlighted text color
                    if(_selected) {
                        dirtyFlags |= 0x10L;
                        // getColorFromResource resolves the color through titleView, so the value
                        // comes from that view's resources.
                        textColor = ViewDataBinding.getColorFromResource(titleView, Colors.selectedText);
                    } else {
                        dirtyFlags |= 0x8L;
                        textColor = ViewDataBinding.getColorFromResource(titleView, Colors.defaultText);
                    }
                }
            }

            if ((dirtyFlags & 0x6L) != 0) {
                this.titleView.setTextColor(textColor);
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
            // Bit 0x4 is in both masks, 0x5 and 0x6, so the scheduled rebind updates the text and
            // its color.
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
