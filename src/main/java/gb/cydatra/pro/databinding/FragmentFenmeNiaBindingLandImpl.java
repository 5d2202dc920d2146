/*
 * Binds the fragment_personal_messages variant whose root is a ConstraintLayout and which includes
 * the three guidelines. The static table maps eight view ids to slots 1 to 8 of the array that
 * mapBindings fills, with the root in slot 0. The private constructor casts each slot into the
 * base fields. invalidateAll sets mDirtyFlags, hasPendingBindings reads it, and executeBindings
 * clears it without binding any expression.
 */
package gb.cydatra.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.pro.R;

public class FragmentFenmeNiaBindingLandImpl extends FragmentFenmeNiaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Guidelines take slots 1 to 3 in the order start, end, top; the count of 9 given to
        // mapBindings is the root plus eight ids.
        sViewsWithIds.put(R.id.gl_vertical_start, 1);
        sViewsWithIds.put(R.id.gl_vertical_end, 2);
        sViewsWithIds.put(R.id.gl_horizontal_top, 3);
        sViewsWithIds.put(R.id.personal_message_list, 4);
        sViewsWithIds.put(R.id.progress, 5);
        sViewsWithIds.put(R.id.place_holder, 6);
        sViewsWithIds.put(R.id.send_new_message, 7);
        sViewsWithIds.put(R.id.send_new_notification, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // non-zero while bindings are pending
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentFenmeNiaBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentFenmeNiaBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: horizontalTopGuideline is
        // slot 3 (gl_horizontal_top), verticalEndGuideline is slot 2 and verticalStartGuideline is
        // slot 1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (gb.cydatra.pro.ui.view.ScreenPlaceHolder) bindings[6]
            , (android.widget.ProgressBar) bindings[5]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1L replaces the all-ones initial value, leaving a single dirty bit that
            // executeBindings resets to 0.
            mDirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
