/*
 * Creates the dialog_seller_review binding from a nine-slot array filled by mapBindings and passes
 * the views to the base constructor. The layout has no variables or observed fields, so dirtyFlags
 * only records a pending rebind. It is set by invalidateAll, cleared by executeBindings and read
 * by hasPendingBindings.
 */
package gb.cydatra.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.willy.ratingbar.BaseRatingBar;

import gb.cydatra.pro.R;

public class DialogSellerReviewBindingImpl extends DialogSellerReviewBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // Slots 1 to 8 are assigned here in layout order; slot 0 stays for the root, which is
        // found by tag.
        viewIds.put(R.id.progress, 1);
        viewIds.put(R.id.content, 2);
        viewIds.put(R.id.title, 3);
        viewIds.put(R.id.current_score, 4);
        viewIds.put(R.id.seller_rating, 5);
        viewIds.put(R.id.review, 6);
        viewIds.put(R.id.cancel, 7);
        viewIds.put(R.id.send, 8);
    }
    /**
     * Stores the root under its concrete FrameLayout type, because the base class has no field for
     * it.
     */
    private final FrameLayout rootLayout;

    public DialogSellerReviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 9 is the root slot plus the eight ids in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIds));
    }

    private DialogSellerReviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order. For example, cancelButton takes slot 7
        // (cancel) and contentLayout takes slot 2 (content).
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[1]
            , (EditText) bindings[6]
            , (BaseRatingBar) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            );
        // The root was matched by its tag, which is cleared after mapping.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing in the layout depends on data, so a pass only marks the binding as up to
            // date.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // non-zero while bindings still have to be executed
    private  long dirtyFlags = 0xffffffffffffffffL;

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
