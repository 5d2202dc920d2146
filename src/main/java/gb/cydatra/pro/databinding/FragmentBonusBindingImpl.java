/*
 * Concrete bonus binding: it maps five view ids to slots 1 through 5, fills a six-slot array with
 * mapBindings and passes the views to FragmentBonusBinding. The layout binds no expressions, so
 * the dirty flags are only bookkeeping. invalidateAll sets 0x1 and requests a rebind;
 * executeBindings clears the flags, after which hasPendingBindings reports false.
 */
package gb.cydatra.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import gb.cydatra.pro.R;
import gb.cydatra.pro.ui.view.ScreenPlaceHolder;

public class FragmentBonusBindingImpl extends FragmentBonusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0, the root FrameLayout, has no entry. The five ids here fill slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.cart, 2);
        sViewsWithIds.put(R.id.bonus_list_recycler_view, 3);
        sViewsWithIds.put(R.id.progress, 4);
        sViewsWithIds.put(R.id.place_holder, 5);
    }

    @NonNull
    private final FrameLayout rootLayout;
    private long mDirtyFlags;

    public FragmentBonusBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array length, covering slots 0 through 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes,
                sViewsWithIds));
    }

    private FragmentBonusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[3]
                , (CoordinatorLayout) bindings[2]
                , (FrameLayout) bindings[1]
                , (ScreenPlaceHolder) bindings[5]
                , (ProgressBar) bindings[4]);
        // invalidateAll at the end of the constructor overwrites this with 0x1.
        this.mDirtyFlags = -1L;
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the root's binding tag once it is stored in slot 0.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // No view is updated. Clearing the flags under the lock is the whole pass.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no variables, this is the only bit the binding uses, so 0x1 serves as the
            // full-refresh bit here.
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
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
