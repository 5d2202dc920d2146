/*
 * Binds the default home layout: mapBindings fills a slot array from the tagged roots, the toolbar
 * include and viewsIdMap, and the private constructor passes those views up, with null for every
 * view this variant lacks. The toolbar binding is registered as contained, and invalidation,
 * pending checks and execution all reach it. dirtyFlags, guarded by synchronized(this), only
 * records whether a rebind is due.
 */
package gb.cydatra.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;
import app.res.ViewIds;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class ActivityHomeBindingImpl extends ActivityHomeBinding {
    /**
     * Eight slots: 0 and 1 are the two tagged root containers, 2 is the toolbar include, and 3 to
     * 7 come from viewsIdMap.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(8);
    private static final SparseIntArray viewsIdMap;
    private long dirtyFlags;
    private final FrameLayout rootFrame;
    private final LinearLayout rootLinear;

    static {
        includedLayouts.setIncludes(1, new String[]{"toolbar"}, new int[]{2}, new int[]{LayoutIds.toolbar});
        viewsIdMap = new SparseIntArray();
        viewsIdMap.put(ViewIds.contentFrame, 3);
        viewsIdMap.put(ViewIds.fragmentContainer, 4);
        viewsIdMap.put(ViewIds.footerLayout, 5);
        viewsIdMap.put(ViewIds.bottomNavigation, 6);
        viewsIdMap.put(ViewIds.extraFrame, 7);
    }

    public ActivityHomeBindingImpl(DataBindingComponent componenet, View root) {
        this(componenet, root, ViewDataBinding.mapBindings(componenet, root, 8, includedLayouts, viewsIdMap));
    }

    private ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4, 3, 6, 5, 7 and 2 feed the base constructor by position; button, bottomFrame,
        // constraintRoot and all three guidelines get null here.
        super(bindingComponent, root, 1, (FrameLayout) bindings[4], null, (FrameLayout) bindings[3], null, null, null, (BottomNavigationView) bindings[6], (LinearLayout) bindings[5], null, (FrameLayout) bindings[7], (ToolbarBinding) bindings[2], null);
        // -1 marks every flag dirty while fields are assigned; invalidateAll at the end overwrites
        // it.
        this.dirtyFlags = -1L;
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.rootLinear = (LinearLayout) bindings[1];
        this.rootLinear.setTag(null);
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before the toolbar runs, so an invalidation
            // arriving during execution is still recorded.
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
        // Pending work in the included toolbar also counts, checked after the lock is released.
        return this.toolbarBinding.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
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
