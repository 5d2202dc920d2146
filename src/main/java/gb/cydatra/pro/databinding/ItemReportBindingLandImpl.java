/*
 * Binds a Report into the item_report views in the same way as ItemReportBindingImpl, writing
 * report.getName() into the name TextView. Calls to setReport and invalidateAll only record dirty
 * bits and request a rebind. executeBindings takes a snapshot of the bits under the lock, resets
 * them to zero and then sets the text outside the lock. Because the constructor calls
 * invalidateAll, the first pass writes the name even when no report has been set, and a null name
 * leaves the view empty.
 */
package gb.cydatra.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import gb.cydatra.pro.model.database.dbo.Report;

public class ItemReportBindingLandImpl extends ItemReportBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemReportBindingLandImpl(DataBindingComponent bindingComponent, View root) {
        // The two slots from mapBindings are the root FrameLayout at index 0 and the name TextView
        // at index 1, which the private constructor casts in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemReportBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        // Removes the tags used for view mapping and ties the root to this binding before
        // invalidateAll queues the first pass.
        this.container.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Bit 0x1 marks a new report and 0x2 a full refresh. It starts with every bit set until invalidateAll()
     * replaces it.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
    public void setReport(Report Report) {
        this.mReport = Report;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String reportName = null;
        Report report = mReport;

        // Either bit triggers a read. An invalidateAll leaves 0x2, and 0x2 & 0x3 = 0x2, so the
        // name is re-read from the current report; with no report set, reportName stays null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (report != null) {
                    // read report.name
                    reportName = report.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.name, reportName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): report
        flag 1 (0x2L): null
    flag mapping end*/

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
