/*
 * A concrete data-binding class for count_control_layout that declares no variables and no
 * observable fields, so its binding passes only track one dirty flag. The public constructor has
 * ViewDataBinding.mapBindings collect the root and six child views into a seven-slot array, placed
 * by sViewsWithIds. The private constructor then casts each slot into the superclass fields.
 * invalidateAll marks the binding dirty and schedules a rebind, and executeBindings clears the
 * flag without writing to any view.
 */
package gb.cydatra.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

public class CountControlLayoutBindingImpl extends CountControlLayoutBinding {
  /**
   * The layout includes no other layouts, so there is no include table.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so the ids
   * take slots 1 to 6; for example, ViewIds.count_input goes to slot 3.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(ViewIds.controls_layout, 1);
    sViewsWithIds.put(ViewIds.increment_button, 2);
    sViewsWithIds.put(ViewIds.count_input, 3);
    sViewsWithIds.put(ViewIds.count_icon, 4);
    sViewsWithIds.put(ViewIds.decrement_button, 5);
    sViewsWithIds.put(ViewIds.count_label, 6);
  }

  /**
   * Starts with all bits set, so the binding reads as pending from the moment it exists. The
   * constructor's invalidateAll replaces this with 1.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  public CountControlLayoutBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size 7 is the root slot plus the six ids in sViewsWithIds. Adding a mapped view
    // requires raising this count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private CountControlLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // Zero observable local fields. Slots are read by index: 3 is count_input as editText, 6 is
    // count_label as textLabel, 2 and 5 are the increment and decrement buttons, 1 is
    // controls_layout as controlsLayout, and 4 is count_icon as iconView.
    super(bindingComponent, root, 0
      , (EditText) bindings[3]
      , (TextView) bindings[6]
      , (ImageView) bindings[2]
      , (ImageView) bindings[5]
      , (LinearLayout) bindings[1]
      , (ImageView) bindings[4]
      );
    // Slot 0 is always the root view that mapBindings was given.
    this.rootView = (ConstraintLayout) bindings[0];
    // Clears the root's tag after mapBindings has read it. setRootTag then records this binding on
    // the root, so the binding can later be found from that view.
    this.rootView.setTag(null);
    setRootTag(root);
    // Marks the binding dirty, so the first executePendingBindings runs executeBindings once.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // Reads and writes of mDirtyFlags all hold the instance lock, so a rebind and an invalidation
    // cannot interleave on the flag.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any non-zero value counts as pending, including the initial -1 and the 1 set by
        // invalidateAll.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // The rebind is requested after the lock is released, so scheduling does not run under the
    // instance lock.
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
