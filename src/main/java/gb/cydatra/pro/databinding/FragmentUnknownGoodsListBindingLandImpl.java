/*
 * Binds the landscape layout, which adds three Guidelines to the same container, recycler view,
 * button and progress bar. mapBindings fills an eight-slot array with the root plus seven views
 * with IDs. The constructor passes every view, guidelines included, to the shared base class. As
 * in the portrait binding, there are no variables or observed fields, so executeBindings only
 * clears the dirty flag.
 */
package gb.cydatra.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import res.Ids;

public class FragmentUnknownGoodsListBindingLandImpl extends FragmentUnknownGoodsListBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private final FrameLayout rootFrame;

    /**
     * All bits are set at construction, so the binding counts as pending until executeBindings
     * first zeroes this value.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 follow the root at slot 0; the guidelines are numbered third, second,
        // first, so the constructor reads them in reverse: bindings[4] for the first guideline and
        // bindings[2] for the third.
        sViewsWithIds.put(Ids.container, 1);
        sViewsWithIds.put(Ids.thirdGuideline, 2);
        sViewsWithIds.put(Ids.secondGuideline, 3);
        sViewsWithIds.put(Ids.firstGuideline, 4);
        sViewsWithIds.put(Ids.recyclerView, 5);
        sViewsWithIds.put(Ids.button, 6);
        sViewsWithIds.put(Ids.progressBar, 7);
    }

    public FragmentUnknownGoodsListBindingLandImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentUnknownGoodsListBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not the slot numbers: the container, then
        // the first, second and third guideline, then the progress bar, button and recycler view.
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (Guideline) bindings[4]
                , (Guideline) bindings[3]
                , (Guideline) bindings[2]
                , (ProgressBar) bindings[7]
                , (Button) bindings[6]
                , (RecyclerView) bindings[5]
        );
        this.rootFrame = (FrameLayout) bindings[0];
        // The root frame has no entry in sViewsWithIds; it comes from slot 0, and its tag is
        // cleared before setRootTag stores this binding on the root view.
        rootFrame.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit 0x1 and schedules a rebind, which here only clears the flag
        // again.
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
