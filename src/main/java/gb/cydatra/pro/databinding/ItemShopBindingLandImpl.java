/*
 * Another concrete ItemShopBinding for item_shop, with the same slot mapping and dirty-flag
 * handling and with no variables or observed fields. mapBindings fills an array indexed through
 * sViewsWithIds, the constructor casts the slots into the base fields and marks all dirty, and
 * executeBindings only clears the flags.
 */
package gb.cydatra.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

public class ItemShopBindingLandImpl extends ItemShopBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static  {
    sIncludes = null;
    // View ids go to slots 1 to 5. The constructor reads slot 0 as the ConstraintLayout root
    // field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.shop_image, 1);
    sViewsWithIds.put(ViewIds.image_2, 2);
    sViewsWithIds.put(ViewIds.image_3, 3);
    sViewsWithIds.put(ViewIds.shop_name_text, 4);
    sViewsWithIds.put(ViewIds.image_1, 5);
  }

  /**
   * Starts with every bit set, so hasPendingBindings is true right after construction.
   */
  private long mDirtyFlags = -1L;

  public ItemShopBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // An array size of 6 covers slots 0 through 5.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemShopBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[5]
        , (android.view.View) bindings[1]
        );
    // The root field's tag is cleared before setRootTag stores this binding on the root view.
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
        // Only 0x4 is ever set, and executeBindings is the only place it is reset to 0.
        mDirtyFlags = 0x4L;
    }
    // Requests a later executeBindings instead of running it inline.
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int fieldId, Object variable) {
    // No case matches any id, so every variable is rejected with false.
    switch (fieldId) {
      default:
        return false;
    }
  }
}
