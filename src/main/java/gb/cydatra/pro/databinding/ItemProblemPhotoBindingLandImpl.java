/*
 * A second implementation of ItemProblemPhotoBinding, with the same views and binding steps as
 * ItemProblemPhotoBindingImpl. setPhotoUrl and invalidateAll raise bits in a dirty mask and
 * request a rebind. executeBindings clears the mask under the lock and passes the stored URL to
 * ImageLoader for the photo view when either bit was set. The container and photo views stay
 * private, and only the remove button is exposed through the base type.
 */
package gb.cydatra.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.pro.R;
import gb.cydatra.pro.ui.view.RoundedImageView;
import gb.cydatra.pro.utils.ImageLoader;

public class ItemProblemPhotoBindingLandImpl extends ItemProblemPhotoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The remove button is the only view found by id, and it lands in slot 2, which the
        // constructor passes to the base class.
        sViewsWithIds.put(R.id.remove, 2);
    }
    // views
    @NonNull
    private final FrameLayout container;
    @NonNull
    private final RoundedImageView photo;
    // variables
    private long mDirtyFlags = -1L;
    public ItemProblemPhotoBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings yields three slots, read as 0 container, 1 photo and 2 remove button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemProblemPhotoBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        // These two views live only in this class, so code that uses the base type cannot reach
        // them.
        this.container = (android.widget.FrameLayout) bindings[0];
        // Clears the lookup tags after each view has been found.
        this.container.setTag(null);
        this.photo = (gb.cydatra.pro.ui.view.RoundedImageView) bindings[1];
        this.photo.setTag(null);
        setRootTag(root);
        // The initial refresh makes the first pass call ImageLoader, with null if no URL has been
        // set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces the mask to mean refresh everything, and the 0x3 test fires on it
                // by itself.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public void setPhotoUrl(@Nullable String PhotoUrl) {
        // Storing the URL before setting the bit ensures the scheduled pass reads it.
        this.mPhotoUrl = PhotoUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the mask atomically means updates made during this pass are
            // carried to the next one.
            mDirtyFlags = 0;
        }
        // Read after the mask is released, so a URL that arrives late is handled by the pass its
        // own bit schedules.
        java.lang.String photoUrl = mPhotoUrl;
        if ((dirtyFlags & 0x3L) != 0) {

            // Either bit triggers a load. For example, 0x1 & 0x3 = 1 after setPhotoUrl, so the new
            // URL is sent to the photo view.
            ImageLoader.loadImage(this.photo, photoUrl);
        }
    }
    /* flag mapping
        flag 0 (0x1L): photoUrl
        flag 1 (0x2L): null
    flag mapping end*/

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
