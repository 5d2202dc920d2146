/*
 * Binds the landscape auto-order layout with the same flow as the portrait binding. A static table
 * maps 24 view ids to slots 1 through 24, mapBindings fills a 25-slot array, and the constructor
 * passes those views to FragmentAutoOrderBinding. No expressions are bound: setVariable accepts no
 * id, and executeBindings only clears the dirty bits. After the first pass, hasPendingBindings
 * reports false until invalidateAll sets 0x2 again.
 */
package gb.cydatra.pro.databinding;

import gb.cydatra.pro.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import gb.cydatra.pro.ui.view.ScreenPlaceHolder;

public class FragmentAutoOrderBindingLandImpl extends FragmentAutoOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only slot 0, the root ConstraintLayout, has no entry. Every other slot comes from an id
        // listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(gb.cydatra.pro.R.id.catalog_sync_progress, 1);
        sViewsWithIds.put(gb.cydatra.pro.R.id.content, 2);
        sViewsWithIds.put(gb.cydatra.pro.R.id.auto_order, 3);
        sViewsWithIds.put(gb.cydatra.pro.R.id.brief_mode_top_divider, 4);
        sViewsWithIds.put(gb.cydatra.pro.R.id.goods_recycler_view, 5);
        sViewsWithIds.put(gb.cydatra.pro.R.id.divider, 6);
        sViewsWithIds.put(gb.cydatra.pro.R.id.unknown_goods_list, 7);
        sViewsWithIds.put(gb.cydatra.pro.R.id.switch_view_mode, 8);
        sViewsWithIds.put(gb.cydatra.pro.R.id.auto_order_error, 9);
        sViewsWithIds.put(gb.cydatra.pro.R.id.auto_order_error_icon, 10);
        sViewsWithIds.put(gb.cydatra.pro.R.id.auto_order_error_description, 11);
        sViewsWithIds.put(gb.cydatra.pro.R.id.request_support, 12);
        sViewsWithIds.put(gb.cydatra.pro.R.id.auto_order_rules_support, 13);
        sViewsWithIds.put(gb.cydatra.pro.R.id.enable_auto_order, 14);
        sViewsWithIds.put(gb.cydatra.pro.R.id.icon, 15);
        sViewsWithIds.put(gb.cydatra.pro.R.id.description, 16);
        sViewsWithIds.put(gb.cydatra.pro.R.id.auto_order_rules_enable, 17);
        sViewsWithIds.put(gb.cydatra.pro.R.id.request_enable, 18);
        sViewsWithIds.put(gb.cydatra.pro.R.id.empty_auto_order, 19);
        sViewsWithIds.put(gb.cydatra.pro.R.id.empty_auto_order_icon, 20);
        sViewsWithIds.put(gb.cydatra.pro.R.id.empty_auto_order_description, 21);
        sViewsWithIds.put(gb.cydatra.pro.R.id.auto_order_rules_empty, 22);
        sViewsWithIds.put(gb.cydatra.pro.R.id.progress, 23);
        sViewsWithIds.put(gb.cydatra.pro.R.id.place_holder, 24);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    public FragmentAutoOrderBindingLandImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the array length, covering slots 0 through 24, the highest index in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes,
                sViewsWithIds));
    }

    private FragmentAutoOrderBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The nulls fall in different positions than in the portrait binding. The first two
        // arguments, which portrait fills from slots 11 and 6, are null here, as are the two
        // RelativeLayout headers. In exchange, the error and empty-state icons and descriptions
        // are filled. Code that uses the base fields must expect null for whichever views the
        // active layout lacks.
        super(bindingComponent, root, 0
                , null
                , null
                , (ConstraintLayout) bindings[3]
                , (View) bindings[9]
                , (TextView) bindings[11]
                , (ImageView) bindings[10]
                , (View) bindings[22]
                , (View) bindings[17]
                , (View) bindings[13]
                , (View) bindings[4]
                , (LinearLayout) bindings[1]
                , (FrameLayout) bindings[2]
                , null
                , (TextView) bindings[16]
                , (View) bindings[6]
                , (View) bindings[19]
                , (TextView) bindings[21]
                , (ImageView) bindings[20]
                , (ConstraintLayout) bindings[14]
                , (RecyclerView) bindings[5]
                , null
                , null
                , (ImageView) bindings[15]
                , (ScreenPlaceHolder) bindings[24]
                , (ProgressBar) bindings[23]
                , (Button) bindings[18]
                , (MaterialButton) bindings[12]
                , null
                , (ImageView) bindings[8]
                , (Button) bindings[7]);
        // Replaced by 0x2 in invalidateAll at the end of the constructor.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Only the root's tag is cleared, because no other view here carries a binding expression.
        // The portrait binding also clears actionTextView.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Schedules one pass, which does nothing but reset the flags.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // With nothing to write to the views, clearing the flags under the lock is the whole pass.
        // It is what makes hasPendingBindings turn false.
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only bit this binding ever sets, and it matches the portrait binding's
            // full-refresh bit.
            this.mDirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    /**
     * Returns false for every id, including 14, which the portrait binding accepts as the filter.
     */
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
