/*
 * Binds the landscape report-problem layout, whose views take no bound values, so no hint or other
 * property is set here. The constructor maps the tree into 13 slots with every named view,
 * including comment_input, taken from the ids in sViewsWithIds, and hands them to the base
 * binding. The dirty-flag word is the only state: invalidateAll raises bit 0 and requests a
 * rebind, and executeBindings just clears it.
 */
package gb.cydatra.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputLayout;

import gb.cydatra.pro.R;
import gb.cydatra.pro.ui.view.FixedTextInputEditText;
import gb.cydatra.pro.ui.view.ScreenPlaceHolder;

import org.apmem.tools.layouts.FlowLayout;

public class FragmentReportProblemBindingLandImpl extends FragmentReportProblemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slot 0, the root, is kept aside, so ids run from 1 to 12 and comment_input takes
        // slot 6.
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.phone_input, 2);
        sViewsWithIds.put(R.id.phone_number, 3);
        sViewsWithIds.put(R.id.email_input, 4);
        sViewsWithIds.put(R.id.email, 5);
        sViewsWithIds.put(R.id.comment_input, 6);
        sViewsWithIds.put(R.id.comment, 7);
        sViewsWithIds.put(R.id.photo_container, 8);
        sViewsWithIds.put(R.id.add_photo_button, 9);
        sViewsWithIds.put(R.id.report_problem_button, 10);
        sViewsWithIds.put(R.id.place_holder, 11);
        sViewsWithIds.put(R.id.progress, 12);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentReportProblemBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentReportProblemBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the base constructor's order. For example, commentInput is slot 6 and
        // content is slot 1, the reverse of the portrait mapping.
        super(bindingComponent, root, 0
            , (ImageView) bindings[9]
            , (FixedTextInputEditText) bindings[7]
            , (TextInputLayout) bindings[6]
            , (LinearLayout) bindings[1]
            , (FixedTextInputEditText) bindings[5]
            , (TextInputLayout) bindings[4]
            , (TextInputLayout) bindings[2]
            , (FixedTextInputEditText) bindings[3]
            , (FlowLayout) bindings[8]
            , (ScreenPlaceHolder) bindings[11]
            , (ProgressBar) bindings[12]
            , (Button) bindings[10]
            );
        // Only the root's tag is cleared here, because none of the child views has an expression.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This narrows the all-ones starting flags to bit 0 and schedules a rebind.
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
        // The check takes the same monitor that executeBindings and invalidateAll use to write the
        // flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // This returns true for any id without storing a value.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flags is the whole pass, so the comment hint keeps whatever the layout
        // file gives it.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
