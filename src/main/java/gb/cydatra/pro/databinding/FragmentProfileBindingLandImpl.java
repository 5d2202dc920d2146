/*
 * Supplies the FragmentProfileBinding superclass with its views by slot index rather than by
 * separate lookups. The static table maps each view id to a slot. mapBindings fills a 24-slot
 * array from the root's tree, and the private constructor hands those slots to the superclass in
 * its parameter order. setVariable stores nothing and no fields are observed, so the dirty-flag
 * cycle of invalidateAll, requestRebind and executeBindings only clears the flag and writes
 * nothing to any view.
 */
package gb.cydatra.pro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.pro.R;

public class FragmentProfileBindingLandImpl extends FragmentProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is left for the root, so ids take slots 1 to 23; for example, R.id.badge_text
        // goes to slot 11 and reaches the superclass as bindings[11], its second view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gl_vertical_start, 1);
        sViewsWithIds.put(R.id.gl_vertical_end, 2);
        sViewsWithIds.put(R.id.gl_horizontal_top, 3);
        sViewsWithIds.put(R.id.place_holder, 4);
        sViewsWithIds.put(R.id.my_balance, 5);
        sViewsWithIds.put(R.id.my_balance_div, 6);
        sViewsWithIds.put(R.id.reports, 7);
        sViewsWithIds.put(R.id.reports_div, 8);
        sViewsWithIds.put(R.id.settings, 9);
        sViewsWithIds.put(R.id.notifications, 10);
        sViewsWithIds.put(R.id.badge_text, 11);
        sViewsWithIds.put(R.id.buy_rules, 12);
        sViewsWithIds.put(R.id.policy, 13);
        sViewsWithIds.put(R.id.terms_of_use, 14);
        sViewsWithIds.put(R.id.share_app, 15);
        sViewsWithIds.put(R.id.share_progress, 16);
        sViewsWithIds.put(R.id.review_app, 17);
        sViewsWithIds.put(R.id.logout, 18);
        sViewsWithIds.put(R.id.clear_cache, 19);
        sViewsWithIds.put(R.id.tvAgentCode, 20);
        sViewsWithIds.put(R.id.app_version, 21);
        sViewsWithIds.put(R.id.phone_number, 22);
        sViewsWithIds.put(R.id.progress, 23);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentProfileBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the array size: the root's slot 0 plus the 23 mapped ids. sIncludes is null, so no
        // included layouts are bound.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private FragmentProfileBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which matches onFieldChange never
        // reporting a change.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (android.widget.TextView) bindings[19]
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (androidx.constraintlayout.widget.Guideline) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (android.view.View) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (android.widget.TextView) bindings[22]
                , (gb.cydatra.pro.ui.view.ScreenPlaceHolder) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (android.widget.ProgressBar) bindings[23]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (android.view.View) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (android.widget.ProgressBar) bindings[16]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (android.widget.TextView) bindings[20]
                , null
        );
        // root
        mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag. setRootTag then records this binding on the root view so it can
        // be found again from that view.
        mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones by this point; this call
        // replaces that value with bit 0 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag this class ever sets, since there are no variables to track
            // separately.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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

    /**
     * Accepts any variable id, stores nothing and always reports true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flag under the same lock that hasPendingBindings reads, so a concurrent check
        // sees either the pending bit or zero; no view values are written because none depend on
        // variables.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
