package gb.cydatra.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.e_2;

import gb.cydatra.pro.R;

public class ItemUnloadedProductHeaderBindingImpl extends ItemUnloadedProductHeaderBinding {

    private static final i_2 sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps R.id.date to index 1, which is where the constructor reads the date view. Index 0
        // is the root container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.date, 1);
    }

    public ItemUnloadedProductHeaderBindingImpl(e_2 bindingComponent, View root) {
        this(bindingComponent, root, v(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemUnloadedProductHeaderBindingImpl(e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Only the container's tag is cleared. The date view keeps its tag.
        this.container.setTag(null);
        C(root);
        s();
    }
    /**
     * Only bit 0x1 is used, marking a full refresh. It starts with every bit set until s() runs.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void s() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        y();
    }

    /**
     * Stays true from construction until i() next runs.
     */
    @Override
    public boolean q() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void i() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
