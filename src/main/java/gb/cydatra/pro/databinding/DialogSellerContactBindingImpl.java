/*
 * Builds the dialog_seller_contact binding from a six-slot view array and, on each binding pass,
 * sets the start drawables of the phone, email and message buttons. invalidateAll sets bit 0x1 and
 * requests a rebind. executeBindings takes and clears the flags under the lock, then applies the
 * drawables only if that bit was set. hasPendingBindings reports whether any flag is still set.
 */
package gb.cydatra.pro.databinding;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import gb.cydatra.pro.R;


public class DialogSellerContactBindingImpl extends DialogSellerContactBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // Only title (slot 4) and cancel (slot 5) are located by id. Slots 1 to 3 hold the three
        // option buttons, which are matched by tag, and slot 0 holds the root.
        viewIds.put(R.id.title, 4);
        viewIds.put(R.id.cancel, 5);
    }
    /**
     * Keeps the root under its concrete type, because the base class declares no root layout
     * field.
     */
    private final LinearLayout rootLayout;

    public DialogSellerContactBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 6 is the root, three tag-matched buttons and the two ids in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
    }

    private DialogSellerContactBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order. For example, cancelButton comes from slot 5
        // and emailButton from slot 3.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The three buttons were found through their tags, which are cleared once mapping is
        // finished.
        this.phoneButton.setTag(null);
        this.emailButton.setTag(null);
        this.messageButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means an invalidateAll arriving during the pass
            // leaves its bit set for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // icons of the contact options
        if ((dirtyFlags & 0x1L) != 0) {
            // Each drawable is loaded through AppCompatResources for the root's context, and is set again on
            // every pass where bit 0x1 is set.
            TextViewBindingAdapter.setDrawableStart(this.phoneButton, AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_phone));
            TextViewBindingAdapter.setDrawableStart(this.emailButton, AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_email_silver_20dp));
            TextViewBindingAdapter.setDrawableStart(this.messageButton, AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_message));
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
