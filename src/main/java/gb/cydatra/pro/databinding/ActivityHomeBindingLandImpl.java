/*
 * Binds the Land variant of the home layout, which unlike the default variant contains every view
 * the base class declares, so no constructor argument is null. mapBindings fills a 14-slot array;
 * the included toolbar becomes a contained binding that invalidation, pending checks and execution
 * all reach. dirtyFlags under synchronized(this) records whether a rebind is due; there are no
 * variables or observable fields.
 */
package gb.cydatra.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;
import app.res.ViewIds;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class ActivityHomeBindingLandImpl extends ActivityHomeBinding {
    /**
     * Slots: 0 and 1 are the root FrameLayout and LinearLayout, 2 the toolbar include, 3 to 13 the
     * eleven ids in viewsIdMap, giving 14.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(14);
    private static final SparseIntArray viewsIdMap;
    private long dirtyFlags;
    private final FrameLayout rootFrame;
    private final LinearLayout rootLinear;

    static {
        // The include sits inside slot 1 and its binding lands in slot 2, inflated from
        // LayoutIds.toolbar under the include name toolbar.
        includedLayouts.setIncludes(1, new String[]{"toolbar"}, new int[]{2}, new int[]{LayoutIds.toolbar});
        viewsIdMap = new SparseIntArray();
        viewsIdMap.put(ViewIds.constraintRoot, 3);
        viewsIdMap.put(ViewIds.guidelineTop, 4);
        viewsIdMap.put(ViewIds.guidelineBottom, 5);
        viewsIdMap.put(ViewIds.guidelineEnd, 6);
        viewsIdMap.put(ViewIds.contentFrame, 7);
        viewsIdMap.put(ViewIds.bottomFrame, 8);
        viewsIdMap.put(ViewIds.fragmentContainer, 9);
        viewsIdMap.put(ViewIds.footerLayout, 10);
        viewsIdMap.put(ViewIds.bottomNavigation, 11);
        viewsIdMap.put(ViewIds.button, 12);
        viewsIdMap.put(ViewIds.extraFrame, 13);
    }

    public ActivityHomeBindingLandImpl(DataBindingComponent componenet, View root) {
        this(componenet, root, ViewDataBinding.mapBindings(componenet, root, 14, includedLayouts, viewsIdMap));
    }

    private ActivityHomeBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments match the base constructor by position: slot 4 becomes guidelineTop, 5
        // guidelineBottom and 6 guidelineEnd, so edits to viewsIdMap and this list must stay in
        // step.
        super(bindingComponent, root, 1, (FrameLayout) bindings[9], (Button) bindings[12], (FrameLayout) bindings[7], (FrameLayout) bindings[8], (ConstraintLayout) bindings[3], (Guideline) bindings[4], (BottomNavigationView) bindings[11], (LinearLayout) bindings[10], (Guideline) bindings[5], (FrameLayout) bindings[13], (ToolbarBinding) bindings[2], (Guideline) bindings[6]);
        this.dirtyFlags = -1L;
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.rootLinear = (LinearLayout) bindings[1];
        this.rootLinear.setTag(null);
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        // Runs last so the first rebind is requested only after every field, the toolbar binding
        // included, is assigned.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.toolbarBinding.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings true; the toolbar is invalidated as well
            // so both rebind together.
            this.dirtyFlags = 2L;
        }
        this.toolbarBinding.invalidateAll();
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
