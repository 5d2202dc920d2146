/*
 * Binds the notification settings layout variant that has guidelines and an email container, so
 * all twelve fields of FragmentNotificationSettingsBinding receive a view. Eleven ids plus the
 * root map into a twelve-slot array, which the private constructor casts into the typed fields.
 * Like the other variant it has no variables, so a rebind only clears its dirty flag.
 */
package gb.cydatra.pro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import gb.cydatra.pro.R;

public class FragmentNotificationSettingsBindingLandImpl extends FragmentNotificationSettingsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number must match the bindings index read in the constructor; for example
        // gl_horizontal_top at 4 becomes glHorizontalTop.
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.gl_vertical_start, 2);
        sViewsWithIds.put(R.id.gl_vertical_end, 3);
        sViewsWithIds.put(R.id.gl_horizontal_top, 4);
        sViewsWithIds.put(R.id.setting_list, 5);
        sViewsWithIds.put(R.id.email_container, 6);
        sViewsWithIds.put(R.id.email_input, 7);
        sViewsWithIds.put(R.id.email, 8);
        sViewsWithIds.put(R.id.notifications_save_button, 9);
        sViewsWithIds.put(R.id.progress, 10);
        sViewsWithIds.put(R.id.place_holder, 11);
    }

    public FragmentNotificationSettingsBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at 0 plus the eleven ids at 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentNotificationSettingsBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order, so email
        // takes slot 8 and emailContainer takes slot 6.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (gb.cydatra.pro.ui.view.FixedTextInputEditText) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.Button) bindings[9]
            , (gb.cydatra.pro.ui.view.ScreenPlaceHolder) bindings[11]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // Only the root's tag is cleared, since the eleven other views are found through
        // sViewsWithIds.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag so the queued pass runs.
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
    protected void executeBindings() {
        synchronized(this) {
            // No bindings to apply; clearing the flag makes hasPendingBindings false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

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
