/*
 * Binds the portrait layout holding a container, a recycler view, a button and a progress bar.
 * mapBindings finds the root frame and four views with IDs and puts them in a five-slot array. The
 * private constructor hands the four views to the shared base class. The layout has no variables
 * or observed fields, so executeBindings only clears the dirty flag, and this class never writes
 * to the views.
 */
package gb.cydatra.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import res.Ids;

public class FragmentUnknownGoodsListBindingImpl extends FragmentUnknownGoodsListBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private final FrameLayout rootFrame;

    /**
     * Starts at -1, with all bits set, so hasPendingBindings reports pending work until the first
     * executeBindings clears it; invalidateAll later narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the array from mapBindings, and slot 0 is the root; Ids.progressBar,
        // for example, lands in bindings[4], which the constructor casts to ProgressBar.
        sViewsWithIds.put(Ids.container, 1);
        sViewsWithIds.put(Ids.recyclerView, 2);
        sViewsWithIds.put(Ids.button, 3);
        sViewsWithIds.put(Ids.progressBar, 4);
    }

    public FragmentUnknownGoodsListBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentUnknownGoodsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes null for the three Guideline arguments because this layout has none; the
        // landscape binding fills them from its own slots.
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , null
                , null
                , null
                , (ProgressBar) bindings[4]
                , (Button) bindings[3]
                , (RecyclerView) bindings[2]
        );
        this.rootFrame = (FrameLayout) bindings[0];
        // The root frame is not in sViewsWithIds; mapBindings places it in slot 0, and its tag is
        // cleared before setRootTag attaches this binding to the root view.
        rootFrame.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind; with no variables, that rebind only
        // resets mDirtyFlags.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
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
