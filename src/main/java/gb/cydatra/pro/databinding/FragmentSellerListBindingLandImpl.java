/*
 * Binds the seller list layout variant that has no report-problem controls. It maps thirteen slots
 * and passes null for btnReportProblem and vgReportProblem. The site views take lower slots than
 * the social buttons. The root ConstraintLayout is held privately, and since nothing is bound to
 * data, a pass only clears the flags that invalidateAll sets.
 */
package gb.cydatra.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.pro.R;

public class FragmentSellerListBindingLandImpl extends FragmentSellerListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids take slots 1–12 after the root in slot 0, matching the count of 13 given to
        // mapBindings.
        sViewsWithIds.put(R.id.seller_list, 1);
        sViewsWithIds.put(R.id.social, 2);
        sViewsWithIds.put(R.id.site_layout, 3);
        sViewsWithIds.put(R.id.logo, 4);
        sViewsWithIds.put(R.id.site_url, 5);
        sViewsWithIds.put(R.id.btn_instagram, 6);
        sViewsWithIds.put(R.id.btn_vk, 7);
        sViewsWithIds.put(R.id.btn_malinka, 8);
        sViewsWithIds.put(R.id.btn_spar, 9);
        sViewsWithIds.put(R.id.btn_avocado, 10);
        sViewsWithIds.put(R.id.progress, 11);
        sViewsWithIds.put(R.id.place_holder, 12);
    }

    @NonNull
    private final ConstraintLayout mRootView;
    /**
     * All bits set until the constructor's invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentSellerListBindingLandImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentSellerListBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from the other variant, for example btnAvocado is slot 10 here, so
        // each cast must match this variant's map.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.Button) null
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[4]
                , (gb.cydatra.pro.ui.view.ScreenPlaceHolder) bindings[12]
                , (android.widget.ProgressBar) bindings[11]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) null);
        // The root must be a ConstraintLayout or the cast throws; the parent has no field for it.
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // Called after all fields are set, so the pass it schedules runs on a complete binding.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // No expressions to evaluate; clearing the flags completes the pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
