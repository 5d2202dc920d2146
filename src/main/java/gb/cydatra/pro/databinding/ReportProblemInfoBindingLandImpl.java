/*
 * A second concrete binding for the report problem info layout, with the same view mapping and
 * flag handling as ReportProblemInfoBindingImpl. mapBindings fills four slots, with the root at 0
 * and title, message and icon at 1 to 3, and the constructor passes icon, message and title to the
 * base class. No expressions are evaluated, so executeBindings only clears the pending flag set by
 * invalidateAll.
 */
package gb.cydatra.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.res.ViewIds;

public class ReportProblemInfoBindingLandImpl extends ReportProblemInfoBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(ViewIds.reportTitle, 1);
    sViewsWithIds.put(ViewIds.reportMessage, 2);
    sViewsWithIds.put(ViewIds.reportIcon, 3);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  // pending rebind flags; non-zero means the bindings still have to run
  private long mDirtyFlags = -1L;

  public ReportProblemInfoBindingLandImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ReportProblemInfoBindingLandImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The order must match the base constructor's icon, message, title; swapping the slots would
    // throw ClassCastException for the ImageView or cross the two TextViews.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // views
    this.mboundView0 =  (LinearLayout) bindings[0];
    // The root's tag is cleared, and setRootTag then stores this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // There is nothing to apply, so the pass only resets the flag that hasPendingBindings reads.
    synchronized(this) {
      mDirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 marks a pending pass, and hasPendingBindings() stays true until executeBindings() runs.
      mDirtyFlags = 0x1L;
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
