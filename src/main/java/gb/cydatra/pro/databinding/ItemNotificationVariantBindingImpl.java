/*
 * Implements ItemNotificationVariantBinding for a layout with no binding expressions, so it keeps
 * only the dirty-flag bookkeeping the base class expects. The constructor finds the one view,
 * clears its tag, registers the binding on the root and requests a rebind. executeBindings then
 * only resets the mask, so this class never writes to a view.
 */
package gb.cydatra.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemNotificationVariantBindingImpl extends ItemNotificationVariantBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are listed because the single view is found without them and is read from slot 0
        // as variantText.
        sViewsWithIds = null;
    }
    // variables
    private long mDirtyFlags = -1L;
    public ItemNotificationVariantBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of one slot is enough because the layout exposes exactly one view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemNotificationVariantBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // Clears the tag that marked the view for lookup, now that the view has been found.
        this.variantText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the refresh bit keeps hasPendingBindings true until the next binding
                // pass.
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
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so clearing the mask is enough to end the pending state.
            mDirtyFlags = 0;
        }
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
