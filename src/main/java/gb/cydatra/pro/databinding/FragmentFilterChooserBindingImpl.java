/*
 * Binds the filter chooser layout, which has no expressions, by finding its views by id and
 * storing them in the base fields. The constructor maps the root to slot 0 and ten id views to
 * slots 1 to 10, then requests one rebind whose pass only clears the dirty flag.
 */
package gb.cydatra.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.pro.R;

public class FragmentFilterChooserBindingImpl extends FragmentFilterChooserBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers here must match the indexes cast in the private constructor; a mismatch
        // gives the wrong view or a ClassCastException.
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.search_view, 2);
        sViewsWithIds.put(R.id.search_divider, 3);
        sViewsWithIds.put(R.id.check_all, 4);
        sViewsWithIds.put(R.id.check_all_checkbox, 5);
        sViewsWithIds.put(R.id.check_all_text_view, 6);
        sViewsWithIds.put(R.id.check_all_divider, 7);
        sViewsWithIds.put(R.id.item_recycler_view, 8);
        sViewsWithIds.put(R.id.apply_button, 9);
        sViewsWithIds.put(R.id.progress, 10);
    }
    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentFilterChooserBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 slots: the root at 0 plus the ten ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentFilterChooserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // titleTextView gets null because no slot is mapped for it.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.CheckBox) bindings[5]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.ProgressBar) bindings[10]
            , (android.view.View) bindings[3]
            , (gb.cydatra.pro.ui.view.SearchView) bindings[2]
            , (android.widget.TextView) null
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing is bound; it only keeps hasPendingBindings
                // true until the next pass.
                mDirtyFlags = 1L;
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
    protected void executeBindings() {
        // Clearing the flag is the whole pass, after which hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
