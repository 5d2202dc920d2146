/*
 * Landscape binding for the login layout, with the same slot table and behaviour as the portrait
 * one. mapBindings fills a 10-slot array that the constructor passes to FragmentLoginBinding, and
 * a full rebind is then requested. Only one dirty bit exists; when executeBindings finds it set,
 * it loads an input icon and puts it at the end of loginInput. No variables or observable fields
 * are bound.
 */
package gb.cydatra.pro.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.google.android.material.textfield.TextInputLayout;


import gb.cydatra.pro.ui.view.FixedTextInputEditText;


import res.Drawables;
import res.Ids;

public class FragmentLoginBindingLandImpl extends FragmentLoginBinding {

    /**
     * mapBindings resolves no included layouts; slot 2 is turned into a tap-zone binding by the
     * constructor instead.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 9 come from these ids. Slot 0 is the root and slot 1 is loginInput, which is
     * found without an id entry.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(Ids.secret_tap_zone, 2);
        sViewsWithIds.put(Ids.constraint_layout, 3);
        sViewsWithIds.put(Ids.login_layout, 4);
        sViewsWithIds.put(Ids.login_text, 5);
        sViewsWithIds.put(Ids.submit_button, 6);
        sViewsWithIds.put(Ids.progress, 7);
        sViewsWithIds.put(gb.cydatra.pro.R.id.content, 8);
        sViewsWithIds.put(gb.cydatra.pro.R.id.error_view, 9);
    }
    private final FrameLayout mRoot;

    /**
     * All bits are set at first, and the constructor's invalidateAll replaces them with 0x1.
     */
    private long mDirtyFlags = -1L;

    /**
     * Collects the views into slots through the id table before delegating to the private
     * constructor.
     */
    public FragmentLoginBindingLandImpl(
            final DataBindingComponent bindingComponent,
            final View root
    ) {
        // 10 slots, indices 0 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentLoginBindingLandImpl(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] indexedBindings
    ) {
        // The tap-zone binding is made only if slot 2 holds a view; otherwise secretTapZone stays
        // null.
        super( bindingComponent, root, 0
                , (ConstraintLayout) indexedBindings[3]
                , (FixedTextInputEditText) indexedBindings[1]
                , (LinearLayout) indexedBindings[7]
                , indexedBindings[2] != null ? LayoutSecretTapZoneBinding.bind((View) indexedBindings[2]) : null
                , (Button) indexedBindings[6]
                , (TextInputLayout) indexedBindings[4]
                , (TextView) indexedBindings[5]
                , (View) indexedBindings[7]
                , (View) indexedBindings[8]
                , (gb.cydatra.pro.ui.view.ScreenPlaceHolder) indexedBindings[9]
        );

        // Drops the tags on loginInput and on the root, neither of which has an id entry, after
        // the views are mapped.
        loginInput.setTag(null);
        mRoot = (FrameLayout) indexedBindings[0];
        mRoot.setTag(null);

        // Records this binding on the root view, then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit used here; setting it means the end icon must be applied again.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long localFlags;
        synchronized (this) {
            // Swapping the flags for 0 under the lock means a call to invalidateAll made meanwhile
            // is kept for the next pass.
            localFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // With flags 0x1 the mask gives 0x1 and the icon is applied; with flags 0 it gives 0 and
        // nothing changes.
        long rebindFlags = localFlags & 0x1L;
        VectorDrawableCompat inputIcon;
        if (rebindFlags != 0L) {
            // Loaded with the current context's resources and theme on each full rebind.
            inputIcon = VectorDrawableCompat.create(getRoot().getContext().getResources(), Drawables.input_icon, getRoot().getContext().getTheme());
        } else {
            inputIcon = null;
        }
        if (rebindFlags != 0L) {
            TextViewBindingAdapter.setDrawableEnd(loginInput, inputIcon);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True between construction and the first pass, and between any invalidateAll and its
            // pass.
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
