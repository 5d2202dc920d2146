/*
 * Implements ItemProblemPhotoBinding by loading the stored URL into a RoundedImageView whenever a
 * rebind runs. setPhotoUrl and invalidateAll each set a bit in a dirty mask and request a rebind.
 * executeBindings reads and clears the mask under the object's lock and passes the URL to
 * ImageLoader when either bit is set. The container and photo views are private to this class, and
 * only the remove button is exposed through the base type.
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

public class ItemProblemPhotoBindingImpl extends ItemProblemPhotoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the remove button is found by id, in slot 2. Slots 0 and 1 are read as the
        // container and the photo.
        sViewsWithIds.put(R.id.remove, 2);
    }
    // views
    @NonNull
    private final FrameLayout container;
    @NonNull
    private final RoundedImageView photo;
    // variables
    private long mDirtyFlags = -1L;
    public ItemProblemPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are filled: 0 for the container, 1 for the photo and 2 for the remove
        // button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemProblemPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        // The container and photo are kept only here, so code that holds the base type cannot
        // reach them.
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.photo = (gb.cydatra.pro.ui.view.RoundedImageView) bindings[1];
        this.photo.setTag(null);
        setRootTag(root);
        // A refresh is requested at once, so the first pass runs ImageLoader even before any URL
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 marks a full refresh, and the 0x3 test in executeBindings accepts
                // it alone.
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
        // The URL is stored before the bit is raised, so the pending pass loads the new URL.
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
            // Resetting the mask inside the lock means a URL set during binding raises a fresh bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        // Read outside the lock. A setPhotoUrl call that races with this pass still sets its bit,
        // so a later pass loads the newer URL.
        java.lang.String photoUrl = mPhotoUrl;
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs for either bit. After construction the mask is 0x2, so ImageLoader receives
            // null until a URL is supplied.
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
