/*
 * Binding for the shop-code request variant that has no scroll view, rooted at a FrameLayout. The
 * constructor maps 13 slots by view id and passes them to FragmentRequestShopCodeBinding, giving
 * null for scrollView, then requests a full rebind. Nothing is bound from data: executeBindings
 * only clears the dirty flag, so hasPendingBindings becomes false after the first pass. The class
 * accepts no variables and watches no fields.
 */
package gb.cydatra.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import gb.cydatra.pro.ui.view.FixedTextInputEditText;

import res.Ids;

public class FragmentRequestShopCodeBindingImpl extends FragmentRequestShopCodeBinding {

    /**
     * No included layouts; every view is found through the id table below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every non-root slot from 1 to 12 has an id entry, and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(Ids.container, 1);
        sViewsWithIds.put(Ids.status_text, 2);
        sViewsWithIds.put(Ids.inn_layout, 3);
        sViewsWithIds.put(Ids.inn_input, 4);
        sViewsWithIds.put(Ids.input_layout, 5);
        sViewsWithIds.put(Ids.code_input, 6);
        sViewsWithIds.put(Ids.code_layout, 7);
        sViewsWithIds.put(Ids.name_input, 8);
        sViewsWithIds.put(Ids.submit_button, 9);
        sViewsWithIds.put(Ids.progress, 10);
        sViewsWithIds.put(gb.cydatra.pro.R.id.shop_name_layout, 11);
        sViewsWithIds.put(gb.cydatra.pro.R.id.shop_name_input, 12);
    }
    private final FrameLayout mRoot;

    /**
     * Starts with every bit set; the invalidateAll call in the constructor resets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    /**
     * Maps views by id into the slot array before the private constructor runs.
     */
    public FragmentRequestShopCodeBindingImpl(
            final DataBindingComponent bindingComponent,
            final View root
    ) {
        // 13 slots, indices 0 to 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentRequestShopCodeBindingImpl(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] indexedBindings
    ) {
        // Slot order is not argument order; for example, inputLayout comes from slot 5 and
        // container from slot 1, as the id table assigns.
        super( bindingComponent, root, 0
                , (TextInputLayout) indexedBindings[5]
                , (LinearLayout) indexedBindings[1]
                , (FixedTextInputEditText) indexedBindings[6]
                , (TextInputLayout) indexedBindings[7]
                , (FixedTextInputEditText) indexedBindings[8]
                , (ProgressBar) indexedBindings[10]
                // this layout variant has no scroll view
                , null
                , (Button) indexedBindings[9]
                , (FixedTextInputEditText) indexedBindings[4]
                , (TextInputLayout) indexedBindings[3]
                , (TextView) indexedBindings[2]
                , (TextInputLayout) indexedBindings[11]
                , (FixedTextInputEditText) indexedBindings[12]
        );

        mRoot = (FrameLayout) indexedBindings[0];
        // Clears the root's tag once the views are mapped.
        mRoot.setTag(null);

        // Stores this binding on the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit used here, and it just marks the binding as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to apply, so the pass only clears the flags; the lock pairs
            // it with invalidateAll and hasPendingBindings.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until the first pass after construction, or after an invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
