/*
 * Builds the dialog_order_type binding by mapping the inflated views into a ten-slot array and
 * passing them to the base constructor. The layout binds no variables or observable fields, so
 * dirtyFlags only records whether a rebind was requested. invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is still non-zero.
 */
package gb.cydatra.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.pro.R;

public class DialogOrderTypeBindingImpl extends DialogOrderTypeBinding {

    private static final IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, which is
     * not listed.
     */
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.order_by_relevance, 1);
        viewIds.put(R.id.order_by_popular, 2);
        viewIds.put(R.id.order_by_new, 3);
        viewIds.put(R.id.order_by_price_asc, 4);
        viewIds.put(R.id.order_by_price_desc, 5);
        viewIds.put(R.id.order_by_sale, 6);
        viewIds.put(R.id.order_by_name, 7);
        viewIds.put(R.id.order_by_rating, 8);
        viewIds.put(R.id.order_by_ratings_count, 9);
    }

    public DialogOrderTypeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 10 is slot 0 plus the nine ids in viewIds; mapBindings fills the array before
        // the private constructor reads it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewIds));
    }

    private DialogOrderTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // orderByName takes slot 7 because viewIds put order_by_name at 7. The local field count
        // is 0 because nothing is observed.
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[0]
            );
        // The root is located through its tag rather than an id, and that tag is cleared once
        // mapping is done.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on data, so a pass only marks the binding as up to date.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // non-zero while bindings still have to be executed
    private  long dirtyFlags = 0xffffffffffffffffL;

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
