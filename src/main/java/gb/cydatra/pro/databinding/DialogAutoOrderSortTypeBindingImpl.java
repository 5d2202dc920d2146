/*
 * Concrete data binding for dialog_auto_order_sort_type, which declares no variables or observable
 * fields and so writes nothing to its views. The constructor maps the view tree into a seven-slot
 * array and passes the slots to the parent's fields. It then clears the root's tag, stores the
 * binding on the root and marks the binding dirty. executeBindings only clears the dirty flags, so
 * hasPendingBindings becomes false after the first pass.
 */
package gb.cydatra.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.pro.R;

public class DialogAutoOrderSortTypeBindingImpl extends DialogAutoOrderSortTypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child id to its slot in the bindings array; slot 0 is the root, so the six
        // sort views take slots 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_by_name, 1);
        sViewsWithIds.put(R.id.order_by_price_asc, 2);
        sViewsWithIds.put(R.id.order_by_price_desc, 3);
        sViewsWithIds.put(R.id.order_by_sale, 4);
        sViewsWithIds.put(R.id.order_by_proceeds_desc, 5);
        sViewsWithIds.put(R.id.order_by_sales_volume_desc, 6);
    }
    // pending-binding flags; -1 marks everything dirty
    private long mDirtyFlags = -1L;

    public DialogAutoOrderSortTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root plus the six id-mapped children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogAutoOrderSortTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the parent's parameter order, not slot order: proceeds-desc comes from slot
        // 5 and sale from slot 4, as set in sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the tag read while mapping; setRootTag then attaches this binding to the root so
        // it can be found from the view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing bound, a pass only marks the binding clean.
            mDirtyFlags = 0;
        }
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
            // Any nonzero value means work is pending; requestRebind then schedules
            // executeBindings, which resets the flags to 0.
            mDirtyFlags = 0x1L;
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
