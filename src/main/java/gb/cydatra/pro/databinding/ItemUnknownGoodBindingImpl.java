/*
 * Portrait implementation of the good row. It writes the good's name, a quantity-and-volume line
 * and a count line into three TextViews, found with no ID table in a four-slot array. Both number
 * lines come from format strings filled with String.format and then parsed as HTML, so the string
 * resources can carry markup. invalidateAll sets bit 0x2. executeBindings copies and clears the
 * flags under the lock and refreshes all three views whenever the copy meets mask 0x3.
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

public class ItemUnknownGoodBindingImpl extends ItemUnknownGoodBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * The three text views come from slots 1 to 3 and are private to this class; the base class
     * only exposes the root.
     */
    private final TextView nameView;
    private final TextView quantityView;
    private final TextView countView;

    /**
     * Starts at -1, so the first pass sees every bit and passes mask 0x3.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemUnknownGoodBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemUnknownGoodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
        );
        rootLayout.setTag(null);
        this.nameView = (TextView) bindings[1];
        nameView.setTag(null);
        this.quantityView = (TextView) bindings[2];
        quantityView.setTag(null);
        this.countView = (TextView) bindings[3];
        countView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed together under the lock, so bits set after this
            // point trigger a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        RecommendedGood good = this.good;

        Spanned strCount = null;
        // Mask 0x3 holds bit 0x1 and the invalidateAll bit 0x2; after invalidateAll, 0x2 & 0x3 =
        // 0x2, so the name and both number lines are rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {
            String name = null;
            float volume = 0.0f;
            float quantity = 0.0f;
            int count = 0;

            // A null good keeps the defaults: name null and the three numbers zero, which are
            // still formatted into both lines.
            if (good != null) {
                volume = good.getVolume();
                name = good.getName();
                quantity = good.getQuantity();
                count = good.getCount();
            }

            // strings with args, rendered as HTML
            Spanned strQuantity = Html.fromHtml(String.format(Locale.US,
                    quantityView.getResources().getString(Strings.unknownGoodQuantity)
                    , quantity
                    , volume
            ));
            // The quantity line above pins Locale.US, so its float values ignore the device's
            // number style, while the count here is formatted with the default locale.
            strCount = Html.fromHtml(String.format(
                    countView.getResources().getString(Strings.unknownGoodCount)
                    , count
            ));

            if ((dirtyFlags & 0x3L) != 0) {
                // The adapter leaves a view alone when the new text matches what it already shows,
                // so an identical pass causes no text change.
                TextViewBindingAdapter.setText(this.nameView, name);
                TextViewBindingAdapter.setText(this.quantityView, strQuantity);
            }

            if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(this.countView, strCount);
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
            // Bit 0x2 lies inside mask 0x3, so the scheduled rebind refreshes all three text
            // views.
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
