/*
 * Concrete binding for fragment_confirm_shop_registration. mapBindings collects the inflated views
 * into a ten-slot array, and the private constructor hands slots 1 to 9 to the base class and
 * keeps slot 0 as the root FrameLayout. dirtyFlags, locked on this, tracks pending work. The
 * layout has no variables or observable fields, so a rebind only clears the flag.
 */
package gb.cydatra.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import gb.cydatra.pro.ui.view.FixedTextInputEditText;

import resources.ViewIds;

public class FragmentConfirmShopRegistrationBindingImpl extends FragmentConfirmShopRegistrationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot for each view id; slots 7 to 9 take ids from gb.cydatra.pro.R.id and the rest from
     * ViewIds, and the highest slot, 9, is why mapBindings gets a size of 10.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewIds.content_layout, 1);
        sViewsWithIds.put(ViewIds.code_layout, 2);
        sViewsWithIds.put(ViewIds.code_input, 3);
        sViewsWithIds.put(ViewIds.registration_title_text, 4);
        sViewsWithIds.put(ViewIds.registration_confirm_text, 5);
        sViewsWithIds.put(ViewIds.container, 6);
        sViewsWithIds.put(gb.cydatra.pro.R.id.timer_text, 7);
        sViewsWithIds.put(gb.cydatra.pro.R.id.error_view, 8);
        sViewsWithIds.put(gb.cydatra.pro.R.id.progress, 9);
    }

    /**
     * Starts with all bits set, then the constructor's invalidateAll sets it to 2;
     * hasPendingBindings only checks whether it is zero.
     */
    private long dirtyFlags = -1L;
    private final FrameLayout rootLayout;

    public FragmentConfirmShopRegistrationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    private FragmentConfirmShopRegistrationBindingImpl(DataBindingComponent bindingComponent, View root,
                                                         Object[] bindings) {
        // Slot 3 becomes codeInput, 2 codeLayout, 1 contentLayout, 4 titleText, 6 (the container
        // id) buttonContainer, 5 confirmText, 7 timerText, 8 errorView and 9 progress.
        super(bindingComponent, root, 0 , (FixedTextInputEditText) bindings[3],
                (TextInputLayout) bindings[2], (ConstraintLayout) bindings[1],
                (android.widget.TextView) bindings[4], (android.widget.LinearLayout) bindings[6],
                (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[7],
                (gb.cydatra.pro.ui.view.ScreenPlaceHolder) bindings[8], (View) bindings[9]);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // The root's tag, which mapBindings used to find it, is cleared before setRootTag stores
        // this binding there.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
