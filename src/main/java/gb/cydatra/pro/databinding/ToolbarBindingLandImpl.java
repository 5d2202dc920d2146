/*
 * Toolbar binding used for a layout variant whose views map to array slots in a different order
 * from ToolbarBindingImpl. Apart from the slot numbers the flow is the same: map views, pass them
 * to ToolbarBinding, register on the root and schedule a rebind that only clears the dirty flag.
 */
package gb.cydatra.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

public class ToolbarBindingLandImpl extends ToolbarBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots differ from ToolbarBindingImpl. searchView is at 6, cartIcon at 7 and shadowView at 8,
   * where the other class uses 7, 8 and 6. Slot 0 is again the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(ViewIds.toolbar, 1);
    sViewsWithIds.put(ViewIds.menuIcon, 2);
    sViewsWithIds.put(ViewIds.subtitleText, 3);
    sViewsWithIds.put(ViewIds.backButton, 4);
    sViewsWithIds.put(ViewIds.titleText, 5);
    sViewsWithIds.put(ViewIds.searchView, 6);
    sViewsWithIds.put(ViewIds.cartIcon, 7);
    sViewsWithIds.put(ViewIds.shadowView, 8);
    sViewsWithIds.put(ViewIds.logoContainer, 9);
    sViewsWithIds.put(ViewIds.logoImage, 10);
  }

  /**
   * All bits are set at first, so a pending rebind is reported until executeBindings sets the
   * value to 0.
   */
  private long dirtyFlags = -1L;

  public ToolbarBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ToolbarBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Indexes follow this class's own map. shadowView comes from bindings[8] here, not
    // bindings[6], so copying the constructor between the two classes would swap views.
    super(bindingComponent, root, 0, (View) bindings[8], (androidx.appcompat.widget.AppCompatImageView) bindings[4], (android.widget.ImageView) bindings[7], (android.widget.ImageView) bindings[2], (android.widget.FrameLayout) bindings[9], (android.widget.ImageView) bindings[10], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (androidx.appcompat.widget.SearchView) bindings[6], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[3], (androidx.appcompat.widget.Toolbar) bindings[1]);
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Queues the first rebind; until it runs, hasPendingBindings returns true.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }

    /**
     * Returning false tells the caller that the variable id was not taken up.
     */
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
