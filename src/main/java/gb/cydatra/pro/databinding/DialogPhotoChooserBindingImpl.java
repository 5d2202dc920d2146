/*
 * Creates the dialog_photo_chooser binding from a three-slot view array filled by mapBindings.
 * There are no variables or observed fields, so dirtyFlags only tracks a requested rebind.
 * invalidateAll sets it to 1, executeBindings resets it to 0, and hasPendingBindings tests it.
 */
package gb.cydatra.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.pro.R;

public class DialogPhotoChooserBindingImpl extends DialogPhotoChooserBinding {

    private static final IncludedLayouts includes = null;
    /**
     * Maps each button id to its slot; slot 0 is reserved for the root and is not listed.
     */
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.load_photo_button, 1);
        viewIds.put(R.id.make_photo_button, 2);
    }

    public DialogPhotoChooserBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 3 is the root slot plus the two ids in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private DialogPhotoChooserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes loadPhotoButton and slot 2 becomes makePhotoButton, matching viewIds;
        // slot 0 is the root.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[0]
            );
        // The root was matched by its tag, which is cleared after mapping so that the view's tag
        // is free.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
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
