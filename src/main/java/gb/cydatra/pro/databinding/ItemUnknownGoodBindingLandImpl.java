/*
 * Landscape implementation of the good row. It shows the same name, quantity, volume and count in
 * two TextViews: the name alone, and the three numbers together in one details line. mapBindings
 * returns a three-slot array with no ID table. The details text is a single format string, filled
 * under Locale.US and parsed as HTML. As in the portrait binding, invalidateAll sets bit 0x2, and
 * executeBindings refreshes both views whenever the flags meet mask 0x3.
 */
package gb.cydatra.pro.databinding;


import androidx.databinding.adapters.TextViewBindingAdapter;
import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.pro.data.source.database.dbo.RecommendedGood;

import java.util.Locale;

import res.Strings;

public class ItemUnknownGoodBindingLandImpl extends ItemUnknownGoodBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private final TextView nameView;
    /**
     * Shows quantity, volume and count together, taking the place of the portrait binding's
     * separate quantity and count views.
     */
    private final TextView detailsView;

    /**
     * Starts at -1, so the first executeBindings sees every bit and fills both views.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemUnknownGoodBindingLandImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemUnknownGoodBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
        );
        rootLayout.setTag(null);
        this.nameView = (TextView) bindings[1];
        nameView.setTag(null);
        this.detailsView = (TextView) bindings[2];
        detailsView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared in one locked step, so later changes set new bits
            // for another pass.
            mDirtyFlags = 0;
        }

        RecommendedGood good = this.good;

        Spanned strDetails = null;
        // Mask 0x3 holds bit 0x1 and the invalidateAll bit 0x2; flags of 0x2 give 0x2 & 0x3 = 0x2,
        // so both views are rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {
            String name = null;
            float volume = 0.0f;
            float quantity = 0.0f;
            int count = 0;

            // A null good keeps a null name and zeros; the numbers go to the format string in the
            // order quantity, volume, count, all under Locale.US, so the string resource's
            // placeholders must follow that order.
            if (good != null) {
                volume = good.getVolume();
                name = good.getName();
                quantity = good.getQuantity();
                count = good.getCount();
            }

            // strings with args, rendered as HTML
            strDetails = Html.fromHtml(String.format(Locale.US,
                    detailsView.getResources().getString(Strings.unknownGoodInfo)
                    , quantity
                    , volume
                    , count
            ));

            if ((dirtyFlags & 0x3L) != 0) {
                // Name and details are set together; the adapter skips a view whose text is
                // unchanged.
                TextViewBindingAdapter.setText(this.nameView, name);
                TextViewBindingAdapter.setText(this.detailsView, strDetails);
            }
        }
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
            // Bit 0x2 is inside mask 0x3, so a full invalidation rewrites the name and the details
            // line.
            mDirtyFlags = 0x2L;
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
