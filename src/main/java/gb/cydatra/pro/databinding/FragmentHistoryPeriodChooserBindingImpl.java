/*
 * Binds a CatalogFilter's history period to three check boxes. setCatalogFilter stores the filter,
 * sets a dirty bit and asks for a rebind. executeBindings later reads fromHistoryPeriod and checks
 * only the box whose period matches. The bits in mDirtyFlags, guarded by synchronized(this),
 * record why a rebind is due: 0x1 for a new filter and 0x2 for invalidateAll. Each pass takes and
 * clears those bits under the lock, then recomputes all three checked states together.
 */
package gb.cydatra.pro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import gb.cydatra.pro.R;

public class FragmentHistoryPeriodChooserBindingImpl extends FragmentHistoryPeriodChooserBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only apply_button is mapped by id, into slot 4. Slots 0 to 3 hold the root layout and
        // the three check boxes, which the constructor reads from the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.apply_button, 4);
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentHistoryPeriodChooserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root and three boxes at indices 0 to 3, and apply_button at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentHistoryPeriodChooserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.firstCheckBox.setTag(null);
        this.secondCheckBox.setTag(null);
        this.thirdCheckBox.setTag(null);
        this.optionsLayout.setTag(null);
        setRootTag(root);
        // Queues the first bind, so the boxes get a checked state even if no filter is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public void setCatalogFilter(@Nullable gb.cydatra.pro.model.CatalogFilter CatalogFilter) {
        this.mCatalogFilter = CatalogFilter;
        synchronized(this) {
            // The OR keeps any pending 0x2 from invalidateAll, so both reasons survive until the
            // next executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the same lock means a setCatalogFilter call racing this pass sets 0x1
            // again and queues another pass, rather than being lost.
            mDirtyFlags = 0;
        }
        gb.cydatra.pro.model.CatalogFilter catalogFilter = this.mCatalogFilter;
        int catalogFilterHistoryPeriod = 0;
        boolean periodTwo = false;
        boolean periodThree = false;
        boolean periodOne = false;

        // Either a new filter or a full invalidate recomputes all three states. Example:
        // fromHistoryPeriod 2 gives periodTwo true and the other two false. A null filter leaves
        // the period at 0, so all three boxes end up unchecked.
        if ((dirtyFlags & 0x3L) != 0) {



                if (catalogFilter != null) {
                    // read catalogFilter.fromHistoryPeriod
                    catalogFilterHistoryPeriod = catalogFilter.getFromHistoryPeriod();
                }


                // read catalogFilterHistoryPeriod == 1
                periodOne = (catalogFilterHistoryPeriod) == (1);
                // read catalogFilterHistoryPeriod == 3
                periodThree = (catalogFilterHistoryPeriod) == (3);
                // read catalogFilterHistoryPeriod == 2
                periodTwo = (catalogFilterHistoryPeriod) == (2);
            if((dirtyFlags & 0x3L) != 0) {
                if(periodOne) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(periodThree) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(periodTwo) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The mapping crosses over: firstCheckBox follows period 3 and thirdCheckBox follows
            // period 1, while secondCheckBox follows period 2.
            CompoundButtonBindingAdapter.setChecked(this.firstCheckBox, periodThree);
            CompoundButtonBindingAdapter.setChecked(this.secondCheckBox, periodTwo);
            CompoundButtonBindingAdapter.setChecked(this.thirdCheckBox, periodOne);
        }
    }

    /**
     * Returns false for every id, so the filter reaches this binding only through
     * setCatalogFilter.
     */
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
