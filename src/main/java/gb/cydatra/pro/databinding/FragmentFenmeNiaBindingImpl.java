/*
 * Binds the fragment_personal_messages variant whose root is a FrameLayout and which has no
 * guidelines. The static table maps five view ids to slots of the array that mapBindings fills,
 * and slot 0 holds the root. The private constructor casts each slot to its field. With no
 * variables or observed fields, a rebind does nothing but clear mDirtyFlags, which invalidateAll
 * sets and hasPendingBindings reads under the object's lock.
 */
package gb.cydatra.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.pro.R;

public class FragmentFenmeNiaBindingImpl extends FragmentFenmeNiaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers start at 1 because mapBindings puts the root layout in slot 0; the total of
        // 6 passed to mapBindings is the root plus these five ids.
        sViewsWithIds.put(R.id.personal_message_list, 1);
        sViewsWithIds.put(R.id.progress, 2);
        sViewsWithIds.put(R.id.place_holder, 3);
        sViewsWithIds.put(R.id.send_new_message, 4);
        sViewsWithIds.put(R.id.send_new_notification, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    // non-zero while bindings are pending
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentFenmeNiaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentFenmeNiaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes null for the three guidelines this layout lacks, and 0 observed fields.
        super(bindingComponent, root, 0
            , null, null, null, (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (gb.cydatra.pro.ui.view.ScreenPlaceHolder) bindings[3]
            , (android.widget.ProgressBar) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty from the start, so hasPendingBindings returns true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
