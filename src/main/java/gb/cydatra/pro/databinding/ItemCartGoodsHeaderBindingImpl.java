/*
 * Sets the header title from an int order type: 0 shows the catalog_title string, and every other
 * value shows auto_order_title. setOrderType stores the value, sets dirty bit 0x1 and requests a
 * rebind, while invalidateAll sets bit 0x2. executeBindings clears the flags under the lock and
 * then picks the string. Only titleView receives a value; the remove view is found but nothing is
 * bound to it.
 */
package gb.cydatra.pro.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import gb.cydatra.pro.R;

public class ItemCartGoodsHeaderBindingImpl extends ItemCartGoodsHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The remove view has an id but no expression, so it gets the fixed slot 2 after the root
        // (slot 0) and the title (slot 1).
        sViewsWithIds.put(R.id.remove, 2);
    }

    public ItemCartGoodsHeaderBindingImpl(@Nullable final DataBindingComponent bindingComponent,
            @NonNull final View root) {
        // Three slots: the root, the title and the remove view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCartGoodsHeaderBindingImpl(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Only the views located through binding tags have those tags cleared; the remove view was
        // found by id.
        this.headerLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // The first queued pass runs while mOrderType is still 0, so the header shows
        // catalog_title until another type is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setOrderType(int orderType) {
        // Stored before the flag is raised, so the queued pass reads the new type.
        this.mOrderType = orderType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property callbacks on this binding; the title itself changes only when
        // executeBindings runs later.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset under the lock, so a type set during this pass triggers a further
        // rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        java.lang.String titleViewandroidString_AutoOrder_titleTitleViewandroidStringCatalogTitle = null;
        boolean zero = false;
        // The field is read once, so the whole pass uses a single consistent value.
        int orderType = this.mOrderType;
        long dirtyFlagsAndBR = dirtyFlags & 0x3l;

        if (dirtyFlagsAndBR != 0) {
            // read 0 == orderType
            zero = 0 == orderType;
            if ((dirtyFlags & 0x3l) != 0) {
                if (zero) {
                    dirtyFlags |= 0x8l;
                }
                else {
                    dirtyFlags |= 0x4l;
                }
            }
            // Example: orderType 0 gives catalog_title, while 1 or -1 give auto_order_title. The
            // string is loaded from titleView's resources, so it follows the current
            // configuration.
            if (zero) {
                titleViewandroidString_AutoOrder_titleTitleViewandroidStringCatalogTitle = this.titleView.getResources().getString(R.string.catalog_title);
            }
            else {
                titleViewandroidString_AutoOrder_titleTitleViewandroidStringCatalogTitle = this.titleView.getResources().getString(R.string.auto_order_title);
            }
        }

        // Written on both bit 0x1 and bit 0x2, so invalidateAll reapplies the title even when the
        // type has not changed.
        if ((dirtyFlags & 0x3l) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleViewandroidString_AutoOrder_titleTitleViewandroidStringCatalogTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): orderType
        flag 1 (0x2L): null
        flag 2 (0x4L): orderType != 0
        flag 3 (0x8L): orderType == 0
    flag mapping end*/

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
