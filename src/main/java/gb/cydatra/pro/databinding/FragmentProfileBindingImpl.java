/*
 * Binds the fragment_profile layout whose root is a NestedScrollView and which has no guidelines.
 * The static table gives each of 21 view ids a slot from 1 to 21 in the array that mapBindings
 * fills, and slot 0 holds the root. The private constructor casts those slots into the base
 * fields. No variables or observed fields exist, so the dirty flag is the only state:
 * invalidateAll sets it and requests a rebind, hasPendingBindings reports it, and executeBindings
 * clears it.
 */
package gb.cydatra.pro.databinding;

import gb.cydatra.pro.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentProfileBindingImpl extends FragmentProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order of these put calls, not the order of the base
        // constructor's parameters.
        sViewsWithIds.put(gb.cydatra.pro.R.id.place_holder, 1);
        sViewsWithIds.put(gb.cydatra.pro.R.id.my_balance, 2);
        sViewsWithIds.put(gb.cydatra.pro.R.id.my_balance_div, 3);
        sViewsWithIds.put(gb.cydatra.pro.R.id.reports, 4);
        sViewsWithIds.put(gb.cydatra.pro.R.id.reports_div, 5);
        sViewsWithIds.put(gb.cydatra.pro.R.id.settings, 6);
        sViewsWithIds.put(gb.cydatra.pro.R.id.notifications, 7);
        sViewsWithIds.put(gb.cydatra.pro.R.id.badge_text, 8);
        sViewsWithIds.put(gb.cydatra.pro.R.id.buy_rules, 9);
        sViewsWithIds.put(gb.cydatra.pro.R.id.policy, 10);
        sViewsWithIds.put(gb.cydatra.pro.R.id.terms_of_use, 11);
        sViewsWithIds.put(gb.cydatra.pro.R.id.share_app, 12);
        sViewsWithIds.put(gb.cydatra.pro.R.id.share_progress, 13);
        sViewsWithIds.put(gb.cydatra.pro.R.id.review_app, 14);
        sViewsWithIds.put(gb.cydatra.pro.R.id.logout, 15);
        sViewsWithIds.put(gb.cydatra.pro.R.id.clear_cache, 16);
        sViewsWithIds.put(gb.cydatra.pro.R.id.tvAgentCode, 17);
        sViewsWithIds.put(gb.cydatra.pro.R.id.app_version, 18);
        sViewsWithIds.put(gb.cydatra.pro.R.id.phone_number, 19);
        sViewsWithIds.put(gb.cydatra.pro.R.id.tv_system_url, 20);
        sViewsWithIds.put(gb.cydatra.pro.R.id.progress, 21);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView rootScrollView;
    // non-zero while bindings are pending
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size: the root in slot 0 plus the 21 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, so slots are picked out of sequence:
        // appVersion is bindings[18] (app_version), badgeText is bindings[8] (badge_text), and the
        // three guideline arguments are null because this layout has none.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , null
            , null
            , null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (gb.cydatra.pro.ui.view.ScreenPlaceHolder) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.ProgressBar) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.ProgressBar) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            );
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root's plain tag before setRootTag stores this binding on the root view.
        this.rootScrollView.setTag(null);
        setRootTag(root);
        // Starts dirty, so hasPendingBindings returns true until the first executeBindings run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Collapses the all-ones initial value to the single dirty bit; executeBindings resets
            // it to 0.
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
        // No observable fields are registered, so a change notification never calls for a rebind.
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
            // There are no expressions to evaluate; clearing the flag under the lock is all a
            // rebind does.
            mDirtyFlags = 0;
        }
    }
}
