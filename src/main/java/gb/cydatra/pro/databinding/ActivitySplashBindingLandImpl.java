/*
 * Binds the Land variant of the splash layout using the same six-slot table as the default
 * variant: slot 0 is the root ConstraintLayout and slots 1 to 5 map the header, title, version
 * text, background image and progress bar. No includes, variables or observable fields exist, so
 * executeBindings only clears dirtyFlags, which is guarded by synchronized(this).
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

public class ActivitySplashBindingLandImpl extends ActivitySplashBinding {
    /**
     * No include tags in this layout, so mapBindings gets null here.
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

    public ActivitySplashBindingLandImpl(DataBindingComponent componenet, View root) {
        this(componenet, root, ViewDataBinding.mapBindings(componenet, root, 6, includedLayouts, viewsIdMap));
    }

    private ActivitySplashBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The header's root view in slot 1 is wrapped in LayoutLogoHeaderBinding only when
        // present; when the view is missing, null is passed and logoHeader stays null.
        super(bindingComponent, root, 0, (TextView) bindings[2], (ConstraintLayout) bindings[0], bindings[1] != null ? LayoutLogoHeaderBinding.bind((View) bindings[1]) : null, (ProgressBar) bindings[5], (TopCropImageView) bindings[4], (TextView) bindings[3]);
        this.dirtyFlags = -1L;
        // Clears the root's layout tag so setRootTag can store this binding on it.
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
            // A single flag is enough because there is nothing nested to invalidate; requestRebind
            // then schedules executeBindings.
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
