package gb.cydatra.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import res.R;

/**
 * Slots for the land layout: 0 root, 1 logo header, 2 secondary button, 3 primary button, 4 end
 * guideline.
 */
public class ActivityOnboardingBindingLandImpl extends ActivityOnboardingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo_header, 1);
        sViewsWithIds.put(R.id.secondary_button, 2);
        sViewsWithIds.put(R.id.primary_button, 3);
        sViewsWithIds.put(R.id.end_guideline, 4);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityOnboardingBindingLandImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is the slot count, the root plus the four ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.v(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityOnboardingBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // startGuideline is null because this layout has no start_guideline.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (null)
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , bindings[1] != null ? gb.cydatra.pro.databinding.LayoutLogoHeaderBinding.bind((android.view.View) bindings[1]) : null
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        A(root);
        s();
    }

    @Override
    protected void i() {
        synchronized(this) {
                dirtyFlags = 0L;
        }
    }

    @Override
    public boolean q() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void s() {
        synchronized(this) {
            // Resets the flags to the single bit 0x1 before y().
            dirtyFlags = 0x1L;
        }
        y();
    }

    /**
     * Starts with every bit set, so q() reports pending work until i() runs.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;
}
