/*
 * Binds the shop selection layout variant that has a divider but no guidelines. It maps nine slots
 * and hands the found views to the parent constructor, passing null for the three guidelines. No
 * view is bound to data, so executeBindings only clears the dirty flags. hasPendingBindings
 * therefore reports true only between invalidateAll and the next pass.
 */
package gb.cydatra.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.pro.R;

public class FragmentSelectShopBindingImpl extends FragmentSelectShopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root and is left out of this map; ids take slots 1–8, matching the count
        // of 9 given to mapBindings.
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.shopList, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.add_shop, 4);
        sViewsWithIds.put(R.id.clear_cache, 5);
        sViewsWithIds.put(R.id.deleteAccount, 6);
        sViewsWithIds.put(R.id.progress, 7);
        sViewsWithIds.put(R.id.place_holder, 8);
    }

    /**
     * All bits set until the constructor's invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentSelectShopBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * The parameter root is the view passed in, while this.root is the inherited FrameLayout field
     * taken from slot 0.
     */
    private FragmentSelectShopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[4]
                , (android.widget.Button) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.view.View) bindings[3]
                , (androidx.constraintlayout.widget.Guideline) null
                , (androidx.constraintlayout.widget.Guideline) null
                , (androidx.constraintlayout.widget.Guideline) null
                , (gb.cydatra.pro.ui.view.ScreenPlaceHolder) bindings[8]
                , (android.widget.ProgressBar) bindings[7]
                , (android.widget.FrameLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]);
        // Clears the tag on the FrameLayout field, which is the root in slot 0.
        this.root.setTag(null);
        // Registers this binding on the view passed in, not on the field.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // No expressions to evaluate, so clearing the flags is the whole pass.
        synchronized (this) {
            mDirtyFlags = 0;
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
            // 0x1 is the only flag this class sets; any non-zero value means a pass is pending.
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
