/*
 * Binds a Group to a list row, loading its image through ImageLoader and showing its name in the
 * title view. setGroup stores the group and marks bit 0x1 dirty, and invalidateAll marks bit 0x2.
 * executeBindings takes and clears the mask under the lock, then rereads both values whenever
 * either bit is set.
 */
package gb.cydatra.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import gb.cydatra.pro.R;
import gb.cydatra.pro.model.database.dbo.Group;
import gb.cydatra.pro.utils.ImageLoader;

public class ItemGroupListBindingImpl extends ItemGroupListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // item_catalog_subgroup, which has no binding expression, takes slot 3 of the four-slot
        // array; slots 1 and 2 hold the image and the title.
        sViewsWithIds.put(R.id.item_catalog_subgroup, 3);
    }

    /**
     * All bits are set at the start, so hasPendingBindings is true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mainLayout;

    public ItemGroupListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemGroupListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[2]
            );
        this.image.setTag(null);
        this.mainLayout = (LinearLayout) bindings[0];
        this.mainLayout.setTag(null);
        this.title.setTag(null);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setGroup(Group group) {
        // The field is written before the flag is set, so a pass triggered by the flag reads the
        // new group.
        this.mGroup = group;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String groupName = null;
        Group group = mGroup;
        String groupImageUrl = null;

        // 0x3 covers both flags: setGroup alone gives 0x1 & 0x3 = 1, and invalidateAll gives 0x2 &
        // 0x3 = 2. Both are non-zero, so any pending change refreshes the image and the title
        // together.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null group leaves both values null, and those nulls are still passed to
                // ImageLoader and to the title.
                if (group != null) {
                    // read group.name
                    groupName = group.getName();
                    // read group.imageUrl
                    groupImageUrl = group.getImageUrl();
                }


        }
        if ((dirtyFlags & 0x3L) != 0) {

                ImageLoader.loadImage(this.image, groupImageUrl);
                TextViewBindingAdapter.setText(this.title, groupName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): group
        flag 1 (0x2L): null
    flag mapping end*/
}
