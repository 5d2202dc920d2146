/*
 * Concrete binding for the screen placeholder layout. mapBindings collects five views into slots:
 * the root container at 0, then image, message, secondary button and primary button at 1 to 4. The
 * constructor reorders them into the base class's parameter order. There are no expressions, so
 * the dirty flag only records a pending pass between invalidateAll and executeBindings.
 */
package gb.cydatra.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.res.ViewIds;

public class ScreenPlaceHolderBindingImpl extends ScreenPlaceHolderBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot numbers are positions in the array from mapBindings, whose size of 5 must cover the root
   * plus the highest slot, 4.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(ViewIds.placeholderImage, 1);
    sViewsWithIds.put(ViewIds.placeholderMessage, 2);
    sViewsWithIds.put(ViewIds.placeholderSecondaryButton, 3);
    sViewsWithIds.put(ViewIds.placeholderPrimaryButton, 4);
  }

  // pending rebind flags; non-zero means the bindings still have to run
  private long mDirtyFlags = -1L;

  public ScreenPlaceHolderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ScreenPlaceHolderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 is the root, so container is the root LinearLayout. The base order is primary, image,
    // container, secondary, message, hence slots 4, 1, 0, 3, 2.
    super(bindingComponent, root, 0
        , (Button) bindings[4]
        , (ImageView) bindings[1]
        , (LinearLayout) bindings[0]
        , (Button) bindings[3]
        , (TextView) bindings[2]
        );
    // There is no separate root field here; the container is the root, so its tag is cleared
    // through that field.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
      synchronized (this) { mDirtyFlags = 0L; }
  }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

  @Override
  public void invalidateAll() {
      synchronized (this) {
          // A non-zero flag makes hasPendingBindings() return true until the next executeBindings().
          mDirtyFlags = 1L;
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
