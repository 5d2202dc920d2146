package gb.cydatra.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.e_2;

import b0.d_2;

import gb.cydatra.pro.model.database.dbo.Report;

public class ItemReportBindingLandImpl extends ItemReportBinding {

    /**
     * Both are null: no included layouts and no extra id-to-index mapping.
     */
    private static final i_2 sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemReportBindingLandImpl(e_2 bindingComponent, View root) {
        // The count 2 covers the indexes read below. Index 0 is the container root and index 1 is
        // the name text.
        this(bindingComponent, root, v(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemReportBindingLandImpl(e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        this.container.setTag(null);
        this.name.setTag(null);
        C(root);
        s();
    }
    /**
     * Bit 0x1 marks a new report and 0x2 a full refresh. It starts with every bit set until s()
     * replaces it.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void s() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        y();
    }

    @Override
    public boolean q() {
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
        a(20);
        super.y();
    }

    @Override
    protected void i() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String reportName = null;
        Report report = mReport;

        if ((dirtyFlags & 0x3L) != 0) {



                if (report != null) {
                    // read report.name
                    reportName = report.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            d_2.f(this.name, reportName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): report
        flag 1 (0x2L): null
    flag mapping end*/
}
