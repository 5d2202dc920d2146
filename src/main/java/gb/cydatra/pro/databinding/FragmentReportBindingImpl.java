/*
 * Concrete report binding for the layout variant whose root is a FrameLayout and which has no
 * guidelines. mapBindings walks the tree once, putting the root in slot 0 and each view listed in
 * sViewsWithIds in its own slot. The private constructor then passes those slots to the base
 * class. There are no variables and no observed fields, so the dirty-flag cycle only records that
 * a rebind is pending and clears it when executeBindings runs.
 */
package gb.cydatra.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.res.ViewIds;

public class FragmentReportBindingImpl extends FragmentReportBinding {
    private static final IncludedLayouts sIncludes = null;

    /**
     * Maps a view id to its index in the array returned by mapBindings. Slot 0 is reserved for the
     * root, which is why numbering starts at 1 and the array size is 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.composeView, 1);
        sViewsWithIds.put(ViewIds.progressBar, 2);
        sViewsWithIds.put(ViewIds.placeholder, 3);
        sViewsWithIds.put(ViewIds.webView, 4);
    }

    private long mDirtyFlags = -1L;

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentReportBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentReportBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // This layout has no guidelines, so guidelineEnd, guidelineStart and guidelineTop are
        // passed as null. Code using those base fields must handle null whenever this subclass is
        // in use.
        super(bindingComponent, root, 0
            , (androidx.compose.ui.platform.ComposeView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) null
            , (androidx.constraintlayout.widget.Guideline) null
            , (androidx.constraintlayout.widget.Guideline) null
            , (gb.cydatra.pro.ui.view.ScreenPlaceHolder) bindings[3]
            , (android.widget.ProgressBar) bindings[2]
            , (android.webkit.WebView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's own tag, then setRootTag stores this binding on the root so the
        // binding can later be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Flags start with every bit set and are reduced to one bit here. Any non-zero value
            // makes hasPendingBindings report true until executeBindings sets them to zero.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for any id without storing anything, since this binding has no variables.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing needs binding, so running the bindings only clears the pending state.
            mDirtyFlags = 0;
        }
    }
}
