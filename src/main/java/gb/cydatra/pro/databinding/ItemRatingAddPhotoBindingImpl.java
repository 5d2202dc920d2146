/*
 * Concrete binding for itemRatingAddPhoto. A static table maps the three ImageView ids to array
 * slots 1 to 3, and slot 0 holds the root, read as a FrameLayout. The private constructor hands
 * the ImageViews to the superclass, keeps the root as container and schedules a first pass. That
 * pass only clears the dirty flags, because no view values are bound.
 */
package gb.cydatra.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

public class ItemRatingAddPhotoBindingImpl extends ItemRatingAddPhotoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // These slot numbers must match the bindings indices cast in the private constructor. A wrong
    // number would hand the superclass the wrong view or a null.
    sViewsWithIds.put(ViewIds.addPhotoImage, 1);
    sViewsWithIds.put(ViewIds.cameraImage, 2);
    sViewsWithIds.put(gb.cydatra.pro.R.id.removeButton, 3);
  }
  // views
  @NonNull
  private final FrameLayout container;

  public ItemRatingAddPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 4 covers slots 0 to 3 read from bindings below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  @SuppressWarnings("RestrictTo")
  private ItemRatingAddPhotoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        );
    this.container = (android.widget.FrameLayout) bindings[0];
    // Clearing the tag drops the binding marker the layout put on the root once it has been
    // mapped.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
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
      // Sets bit 0x2, so hasPendingBindings() reports pending work until executeBindings() runs.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

    // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @SuppressWarnings("RestrictTo")
  @Override
  protected void executeBindings() {
    // No view is updated here: clearing the flags is the whole pass. After it, hasPendingBindings
    // returns false until the next invalidateAll.
    synchronized(this) {
      mDirtyFlags = 0;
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
