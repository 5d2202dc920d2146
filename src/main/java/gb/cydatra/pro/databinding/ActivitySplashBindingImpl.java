/*
 * Binds the default splash layout, which has no includes, variables or observable fields, so
 * binding amounts to locating views. mapBindings fills six slots: 0 is the root ConstraintLayout
 * and 1 to 5 come from viewsIdMap. The logo header in slot 1 is wrapped in its own binding.
 * dirtyFlags, guarded by synchronized(this), is the only state and records whether a rebind is
 * pending.
 */
package gb.cydatra.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.pro.ui.view.TopCropImageView;

import app.res.ViewIds;

public class ActivitySplashBindingImpl extends ActivitySplashBinding {
    /**
     * Null because this layout pulls in no other layouts through include tags.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsIdMap;
    private long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsIdMap = sparseIntArray;
        sparseIntArray.put(ViewIds.logoHeader, 1);
        viewsIdMap.put(ViewIds.titleText, 2);
        viewsIdMap.put(ViewIds.versionText, 3);
        viewsIdMap.put(ViewIds.backgroundImage, 4);
        viewsIdMap.put(ViewIds.progressBar, 5);
    }

    public ActivitySplashBindingImpl(DataBindingComponent componenet, View root) {
        this(componenet, root, ViewDataBinding.mapBindings(componenet, root, 6, includedLayouts, viewsIdMap));
    }

    private ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0; slot 1 holds the header's root view, and
        // LayoutLogoHeaderBinding.bind is called only when that view exists, otherwise logoHeader
        // is null.
        super(bindingComponent, root, 0, (TextView) bindings[2], (ConstraintLayout) bindings[0], bindings[1] != null ? LayoutLogoHeaderBinding.bind((View) bindings[1]) : null, (ProgressBar) bindings[5], (TopCropImageView) bindings[4], (TextView) bindings[3]);
        this.dirtyFlags = -1L;
        // Slot 0 is the root, reached here through the inherited field; its tag is cleared before
        // setRootTag tags the root with this binding.
        this.constraintRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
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
