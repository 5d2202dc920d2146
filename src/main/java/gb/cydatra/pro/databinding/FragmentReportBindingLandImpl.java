/*
 * Concrete report binding for the layout variant rooted at a ConstraintLayout, which includes all
 * three guidelines. It follows the same flow as the FrameLayout variant: mapBindings fills an
 * array of slots, and the private constructor passes those slots to the base class. Because there
 * are no variables, invalidateAll, hasPendingBindings and executeBindings only set, test and clear
 * a single dirty flag.
 */
package gb.cydatra.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.res.ViewIds;

public class FragmentReportBindingLandImpl extends FragmentReportBinding {
    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 3 hold the guidelines, and super receives them as end from slot 3, start from
        // slot 2 and top from slot 1. Any change to this table must keep that match with the base
        // constructor's order of end, start, top.
        sViewsWithIds.put(ViewIds.guidelineTop, 1);
        sViewsWithIds.put(ViewIds.guidelineStart, 2);
        sViewsWithIds.put(ViewIds.guidelineEnd, 3);
        sViewsWithIds.put(ViewIds.composeView, 4);
        sViewsWithIds.put(ViewIds.progressBar, 5);
        sViewsWithIds.put(ViewIds.placeholder, 6);
        sViewsWithIds.put(ViewIds.webView, 7);
    }

    private long mDirtyFlags = -1L;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentReportBindingLandImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is eight: slot 0 for the root plus the seven ids in the table. It has to
        // grow whenever the table grows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentReportBindingLandImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.compose.ui.platform.ComposeView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (gb.cydatra.pro.ui.view.ScreenPlaceHolder) bindings[6]
            , (android.widget.ProgressBar) bindings[5]
            , (android.webkit.WebView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag before setRootTag leaves the root carrying only this binding as
        // its tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value here counts as a pending rebind until executeBindings runs.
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
        // Accepts any variable id and reports success without storing a value, since this binding
        // declares no variables.
        boolean variableSet = true;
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
            mDirtyFlags = 0;
        }
    }
}
