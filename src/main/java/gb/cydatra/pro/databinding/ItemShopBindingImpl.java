/*
 * Concrete ItemShopBinding for item_shop, with no variables and no observed fields. The
 * constructor lets ViewDataBinding.mapBindings collect views into an array indexed through
 * sViewsWithIds, casts each slot into the base fields, tags the root and marks everything dirty.
 * executeBindings then only clears the flags, because no expressions are evaluated.
 */
package gb.cydatra.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

public class ItemShopBindingImpl extends ItemShopBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static  {
    sIncludes = null;
    // Maps each view id to an array slot from 1 to 5. Slot 0 is the one the constructor casts to
    // the ConstraintLayout root field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.shop_image, 1);
    sViewsWithIds.put(ViewIds.image_2, 2);
    sViewsWithIds.put(ViewIds.image_3, 3);
    sViewsWithIds.put(ViewIds.shop_name_text, 4);
    sViewsWithIds.put(ViewIds.image_1, 5);
  }

  /**
   * -1 sets every bit, so a binding is pending from construction until executeBindings first runs.
   */
  private long mDirtyFlags = -1L;

  public ItemShopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 sizes the bindings array to cover slots 0 through 5.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemShopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[5]
        , (android.view.View) bindings[1]
        );
    // Clears the root field's tag, then setRootTag stores this binding on the root view.
    this.root.setTag(null);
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
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the only value this class sets. Any non-zero value keeps hasPendingBindings true
        // until executeBindings resets it to 0.
        mDirtyFlags = 0x4L;
    }
    // Asks ViewDataBinding to run executeBindings later rather than calling it directly.
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int fieldId, Object variable) {
    // Every field id falls to default, so setVariable reports false for any variable.
    switch (fieldId) {
      default:
        return false;
    }
  }
}
