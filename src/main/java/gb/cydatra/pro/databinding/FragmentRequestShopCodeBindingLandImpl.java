/*
 * Landscape binding for the shop-code request layout, in which the form sits inside a ScrollView.
 * Its 14-slot table puts the scroll view at slot 1 and shifts every other view one slot higher
 * than in the variant without a scroll view. The constructor maps the views, passes them to
 * FragmentRequestShopCodeBinding, and requests a full rebind. executeBindings applies nothing and
 * only clears the dirty flag.
 */
package gb.cydatra.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import gb.cydatra.pro.ui.view.FixedTextInputEditText;

import res.Ids;

public class FragmentRequestShopCodeBindingLandImpl extends FragmentRequestShopCodeBinding {

    /**
     * Nothing is included; all views come from the id table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 13 come from these ids, and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(Ids.scroll_view, 1);
        sViewsWithIds.put(Ids.container, 2);
        sViewsWithIds.put(Ids.status_text, 3);
        sViewsWithIds.put(Ids.inn_layout, 4);
        sViewsWithIds.put(Ids.inn_input, 5);
        sViewsWithIds.put(Ids.input_layout, 6);
        sViewsWithIds.put(Ids.code_input, 7);
        sViewsWithIds.put(Ids.code_layout, 8);
        sViewsWithIds.put(Ids.name_input, 9);
        sViewsWithIds.put(Ids.submit_button, 10);
        sViewsWithIds.put(Ids.progress, 11);
        sViewsWithIds.put(gb.cydatra.pro.R.id.shop_name_layout, 12);
        sViewsWithIds.put(gb.cydatra.pro.R.id.shop_name_input, 13);
    }
    private final FrameLayout mRoot;

    /**
     * All bits are set at first; invalidateAll in the constructor replaces them with 0x1.
     */
    private long mDirtyFlags = -1L;

    /**
     * Fills the slot array through the id table, then delegates to the private constructor.
     */
    public FragmentRequestShopCodeBindingLandImpl(
            final DataBindingComponent bindingComponent,
            final View root
    ) {
        // 14 slots, indices 0 to 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentRequestShopCodeBindingLandImpl(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] indexedBindings
    ) {
        // Unlike the variant without a scroll view, a real ScrollView from slot 1 goes to
        // scrollView. Other slots are shifted by one, so inputLayout is slot 6 here rather than 5.
        super( bindingComponent, root, 0
                , (TextInputLayout) indexedBindings[6]
                , (LinearLayout) indexedBindings[2]
                , (FixedTextInputEditText) indexedBindings[7]
                , (TextInputLayout) indexedBindings[8]
                , (FixedTextInputEditText) indexedBindings[9]
                , (ProgressBar) indexedBindings[11]
                , (ScrollView) indexedBindings[1]
                , (Button) indexedBindings[10]
                , (FixedTextInputEditText) indexedBindings[5]
                , (TextInputLayout) indexedBindings[4]
                , (TextView) indexedBindings[3]
                , (TextInputLayout) indexedBindings[12]
                , (FixedTextInputEditText) indexedBindings[13]
        );

        mRoot = (FrameLayout) indexedBindings[0];
        // Clears the tag on the root after mapping.
        mRoot.setTag(null);

        // Ties this binding to the root view before the first pass is scheduled.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The one bit used here, which only marks a pass as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No bound expressions exist, so the pass just resets the flags under the same lock
            // the other methods use.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending from construction, or from any invalidateAll, until executeBindings runs.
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
