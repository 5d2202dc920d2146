/*
 * Binds the shop selection layout variant that has three guidelines but no divider. It maps eleven
 * slots and passes null for the divider. Nothing is bound to data, so a pass only clears the dirty
 * flags. invalidateAll sets a flag and schedules that pass, and the constructor calls it last.
 */
package gb.cydatra.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.pro.R;

public class FragmentSelectShopBindingLandImpl extends FragmentSelectShopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 2–4 hold the guidelines that the other variant lacks; ids fill 1–10, matching the
        // count of 11 given to mapBindings.
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.gl_vertical_start, 2);
        sViewsWithIds.put(R.id.gl_vertical_end, 3);
        sViewsWithIds.put(R.id.gl_horizontal_top, 4);
        sViewsWithIds.put(R.id.shopList, 5);
        sViewsWithIds.put(R.id.add_shop, 6);
        sViewsWithIds.put(R.id.clear_cache, 7);
        sViewsWithIds.put(R.id.deleteAccount, 8);
        sViewsWithIds.put(R.id.progress, 9);
        sViewsWithIds.put(R.id.place_holder, 10);
    }

    /**
     * All bits set until the constructor's invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentSelectShopBindingLandImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentSelectShopBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The guideline slots are passed in reverse: slot 4 becomes glHorizontalTop and slot 2
        // becomes glVerticalStart. Each position must match the parent's parameter order.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[6]
                , (android.widget.Button) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.TextView) bindings[8]
                , (android.view.View) null
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (gb.cydatra.pro.ui.view.ScreenPlaceHolder) bindings[10]
                , (android.widget.ProgressBar) bindings[9]
                , (android.widget.FrameLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]);
        // this.root is the FrameLayout field from slot 0, not the root parameter.
        this.root.setTag(null);
        setRootTag(root);
        // Runs after all fields are assigned so the scheduled pass sees a complete binding.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // With nothing bound, the pass only marks the binding clean.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports a pending pass from invalidateAll until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
