/*
 * Shows a FilterModel's name in the filter item. setFilter stores the model, sets dirty bit 0x1
 * and asks ViewDataBinding for a rebind, and invalidateAll does the same with bit 0x2.
 * executeBindings clears the flags under the lock, reads the name once and writes it to nameView.
 * The checkbox and radio button are found by id and exposed, but nothing is bound to them here.
 */
package gb.cydatra.pro.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import gb.cydatra.pro.R;
import gb.cydatra.pro.model.modelInterfaces.FilterModel;

public class ItemFilterBindingImpl extends ItemFilterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The checkbox and radio button have ids but no expressions, so they take fixed slots 2
        // and 3 after the root (slot 0) and the name (slot 1).
        sViewsWithIds.put(R.id.checkbox, 2);
        sViewsWithIds.put(R.id.radio, 3);
    }

    public ItemFilterBindingImpl(@Nullable final DataBindingComponent bindingComponent,
            @NonNull final View root) {
        // 4 slots cover indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemFilterBindingImpl(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // Slots are matched to the constructor's parameter order: checkbox, root layout, radio
        // button, then name.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[2]
            , (RelativeLayout) bindings[0]
            , (RadioButton) bindings[3]
            , (TextView) bindings[1]
            );
        // Clears the binding tags on the two views that were located through them.
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        // The all-ones starting flags become 0x2, and the first pass writes null into the name
        // text because no filter is set yet.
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
    public void setFilter(@Nullable FilterModel filter) {
        // Written before the flag is set, so the queued pass reads this model.
        this.mFilter = filter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Fires property callbacks now; the name text changes only when the queued rebind runs.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        // Taking and clearing the flags together keeps a setFilter call made during this pass from
        // being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        java.lang.String nameViewandroid_string_modelNullDefaultPossibleNonDefault = null;
        FilterModel filter = this.mFilter;
        // Both the setter bit and the full-refresh bit lead to the same single update.
        long dirtyFlagsAndBR = dirtyFlags & 0x3l;

        if (dirtyFlagsAndBR != 0) {
            // A null filter leaves the name null.
            if (filter != null) {
                // read filter.name
                nameViewandroid_string_modelNullDefaultPossibleNonDefault = filter.getName();
            }
        }

        if ((dirtyFlags & 0x3l) != 0) {
            // The adapter receives the name as read, including null. For example, a filter whose
            // getName returns "Size" puts "Size" in nameView.
            TextViewBindingAdapter.setText(this.nameView, nameViewandroid_string_modelNullDefaultPossibleNonDefault);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): filter
        flag 1 (0x2L): null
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
