/*
 * Concrete toolbar binding that finds all its views in one pass over the inflated layout and
 * tracks only whether a rebind is pending. The constructor maps view ids to array slots, hands the
 * views to ToolbarBinding, registers itself on the root view and schedules a first rebind.
 * executeBindings only clears the dirty flag, because the layout binds no values.
 */
package gb.cydatra.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

public class ToolbarBindingImpl extends ToolbarBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings fills. Slot 0 holds the layout
   * root, which is why 11 slots are asked for although only ten ids are listed.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(ViewIds.toolbar, 1);
    sViewsWithIds.put(ViewIds.menuIcon, 2);
    sViewsWithIds.put(ViewIds.subtitleText, 3);
    sViewsWithIds.put(ViewIds.backButton, 4);
    sViewsWithIds.put(ViewIds.titleText, 5);
    sViewsWithIds.put(ViewIds.shadowView, 6);
    sViewsWithIds.put(ViewIds.searchView, 7);
    sViewsWithIds.put(ViewIds.cartIcon, 8);
    sViewsWithIds.put(ViewIds.logoContainer, 9);
    sViewsWithIds.put(ViewIds.logoImage, 10);
  }

  /**
   * Starts with every bit set, so hasPendingBindings reports true before invalidateAll first runs.
   * invalidateAll narrows it to 0x1, and executeBindings resets it to 0.
   */
  private long dirtyFlags = -1L;

  public ToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each index must match the slot given in sViewsWithIds. For example, shadowView was put at 6,
    // so bindings[6] is passed as the shadowView argument; a mismatch would cast the wrong view or
    // throw ClassCastException.
    super(bindingComponent, root, 0, (View) bindings[6], (androidx.appcompat.widget.AppCompatImageView) bindings[4], (android.widget.ImageView) bindings[8], (android.widget.ImageView) bindings[2], (android.widget.FrameLayout) bindings[9], (android.widget.ImageView) bindings[10], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (androidx.appcompat.widget.SearchView) bindings[7], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[3], (androidx.appcompat.widget.Toolbar) bindings[1]);
    this.rootLayout.setTag(null);
    // Stores this binding on the root view, so a later lookup of the binding from that root
    // returns this instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock makes writes here and in executeBindings visible to a hasPendingBindings call on
    // another thread.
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
