/*
 * Concrete binding for the itemPromotionBanner layout. The constructor maps the layout's tagged
 * views into an array, takes slot 0 as the container and slot 1 as the image, and schedules a
 * first pass. executeBindings takes and clears the dirty flags under the lock. It loads imageUrl
 * into the image when either of the two low bits was set.
 */
package gb.cydatra.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.pro.utils.ImageLoader;

public class ItemPromotionBannerBindingImpl extends ItemPromotionBannerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  public ItemPromotionBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 2 sizes the returned array for slots 0 and 1. Because sViewsWithIds is null, views
    // are found through binding tags only.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  @SuppressWarnings("RestrictTo")
  private ItemPromotionBannerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[0]
        , (android.widget.ImageView) bindings[1]
        );
    // Clearing the tags removes the binding markers the layout left on these views once they have
    // been mapped.
    this.bannerContainer.setTag(null);
    this.bannerImage.setTag(null);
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
      // Only bit 0x2 is set. executeBindings() reacts to mask 0x3, so the next pass reloads the image.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

    // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @SuppressWarnings("RestrictTo")
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing inside the lock lets an invalidation that arrives during the load set
      // bits for the next pass. Example: flags 0x2 & 0x3 = 0x2, so the image loads; a repeat pass
      // sees 0 and skips the load.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String imageUrl = this.imageUrl;
    if ((dirtyFlags & 0x3L) != 0) {
      ImageLoader.loadDailyImage(this.bannerImage, imageUrl);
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
