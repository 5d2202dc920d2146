/*
 * Concrete binding for dialog_request_unknown_goods_list, with the same slot table, constructor
 * wiring and dirty-flag handling as DialogRequestUnknownGoodsListBindingImpl. mapBindings fills a
 * seven-slot array from the inflated tree, and the private constructor passes slots 1 to 6 to the
 * base class. dirtyFlags, locked on this, is the only state: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings tests it.
 */
package gb.cydatra.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import resources.ViewIds;

public class DialogRequestUnknownGoodsListBindingLandImpl extends DialogRequestUnknownGoodsListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot number for each view id; slot 0 is left for the root view, which is why the highest
     * slot here is 6 and the array size is 7.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewIds.container, 1);
        sViewsWithIds.put(ViewIds.content_layout, 2);
        sViewsWithIds.put(ViewIds.confirm_text, 3);
        sViewsWithIds.put(ViewIds.message_input, 4);
        sViewsWithIds.put(ViewIds.title_text, 5);
        sViewsWithIds.put(ViewIds.subtitle_text, 6);
    }

    private long dirtyFlags = -1L;
    private final FrameLayout rootLayout;

    public DialogRequestUnknownGoodsListBindingLandImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Schedules the pass instead of running it; executeBindings clears the flag later.
        requestRebind();
    }

    private DialogRequestUnknownGoodsListBindingLandImpl(DataBindingComponent bindingComponent, View root,
                                                         Object[] bindings) {
        // buttonContainer gets the content_layout view and actionLayout gets the container view,
        // following the slots in sViewsWithIds.
        super(bindingComponent, root, 0 , (android.widget.TextView) bindings[5],
                (android.widget.LinearLayout) bindings[2], (android.widget.EditText) bindings[4],
                (android.widget.LinearLayout) bindings[1], (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[3]);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, so the new binding reports pending work until its first executeBindings.
        invalidateAll();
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
