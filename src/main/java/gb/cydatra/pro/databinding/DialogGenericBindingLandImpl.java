/*
 * A second concrete data binding for dialog_generic, with the same slot layout as
 * DialogGenericBindingImpl: root LinearLayout in slot 0, title text in slot 1 and close button in
 * slot 2. Construction maps those three views, clears the root and title tags, stores the binding
 * on the root and invalidates it. Each executeBindings pass takes and clears the dirty flags under
 * the lock. It copies mTitle into titleText when either of the two low bits was set.
 */
package gb.cydatra.pro.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import gb.cydatra.pro.R;

public class DialogGenericBindingLandImpl extends DialogGenericBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Close is the only view mapped by id, to slot 2; the root and the title fill slots 0 and
        // 1.
        sViewsWithIds.put(R.id.close, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // pending-binding flags; -1 marks everything dirty
    private long mDirtyFlags = -1L;

    public DialogGenericBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots in total: root, title and close button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogGenericBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the close button first, so slot 2 is passed before slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Removes the mapping marker from the title view before the binding is stored on the root.
        this.titleText.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags inside one lock means a concurrent invalidation is not
            // lost; it just triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;

        // For example, flags 0x2 from invalidateAll give 0x2 & 0x3 = 2, which is nonzero, so
        // titleText receives the current mTitle.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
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
            // Setting 0x2 guarantees the title branch in executeBindings runs on the next rebind.
            mDirtyFlags = 0x2L;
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
