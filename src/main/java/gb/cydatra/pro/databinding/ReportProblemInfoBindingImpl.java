/*
 * Concrete binding for the report problem info layout: it maps the layout's views into a four-slot
 * array and hands the icon, message and title to the base class. With no expressions to evaluate,
 * the dirty flag only tracks whether a pass is pending. invalidateAll sets it, executeBindings
 * clears it and hasPendingBindings reports it, all under the instance lock.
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

public class ReportProblemInfoBindingImpl extends ReportProblemInfoBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array built by mapBindings. Slot 0 is the root, so title
   * is 1, message 2 and icon 3.
   */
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

  public ReportProblemInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ReportProblemInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The base constructor takes icon, message and title, hence slots 3, 2 and 1 in that order.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // views
    this.mboundView0 =  (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Attaches this binding to the root view so later lookups from that view can find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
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
      // Setting 0x1 makes hasPendingBindings() report pending work until executeBindings() clears it.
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
