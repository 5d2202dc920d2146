/*
 * Fills the brief cart item views from one Goods: its name, a vendor code line, the unit price,
 * and a line total equal to the discounted price times the cart count. setGoods stores the item
 * and sets dirty bit 0x1, while invalidateAll sets bit 0x2; both then ask ViewDataBinding to
 * rebind, and the rebind later runs executeBindings. executeBindings takes and clears the flags
 * under the lock, reads the goods fields once, and writes all five bound views whenever either bit
 * was set. The constructor maps the views by index and ends with invalidateAll, so the first
 * binding pass always runs.
 */
package gb.cydatra.pro.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import gb.cydatra.pro.R;
import gb.cydatra.pro.model.database.dbo.CartGoods;
import gb.cydatra.pro.model.database.dbo.Goods;
import adapters.GoodsBindingAdapters;

public class ItemCartGoodsBriefBindingImpl extends ItemCartGoodsBriefBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views with ids but no binding expression get fixed slots 6 and 7 in the array that
        // mapBindings fills. Slots 0 to 5 hold the views that carry binding tags.
        sViewsWithIds.put(R.id.price_layout, 6);
        sViewsWithIds.put(R.id.remove_button, 7);
    }

    // views
    @NonNull
    private final TextView mboundView1;

    public ItemCartGoodsBriefBindingImpl(@Nullable final DataBindingComponent bindingComponent,
            @NonNull final View root) {
        // 8 is the length of the bindings array, so it must be larger than every index the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemCartGoodsBriefBindingImpl(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // Each slot is cast to the view type the layout has at that position. Slot 0 is the root
        // LinearLayout, which becomes removeLayout, and slot 1 is kept privately as mboundView1.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[7]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.priceView.setTag(null);
        this.nameView.setTag(null);
        this.removeLayout.setTag(null);
        this.vendorCodeView.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.totalPriceView.setTag(null);
        // Marks the root with this binding so that DataBindingUtil can find the binding again from
        // that view.
        setRootTag(root);
        // Replaces the initial all-ones flag value with 0x2 and queues the first binding pass.
        // That pass fills the views even when no goods has been set yet.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from setGoods or from invalidateAll, means a change has not yet
            // reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setGoods(@Nullable Goods goods) {
        // The field is written before the flag is raised, so the queued pass sees the new value.
        this.mGoods = goods;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks on this binding and then queues a rebind. The views
        // do not change inside this call; they change only when executeBindings runs.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        // Reading and clearing the flags in one locked step means a setGoods call made during this
        // pass sets a fresh bit and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        double totalPrice;
        float count;
        double totalPrice1 = 0.0;
        java.lang.String vendorCode = null;
        java.lang.String name = null;
        java.lang.String vendorCodeViewandroidStringItemTotalPriceString = null;
        java.lang.String vendorCodeDefaultPossibleNonDefault = null;
        double priceWithSale = 0.0;
        CartGoods goodsCartGoods = null;
        Goods goods = this.mGoods;
        // Either bit, 0x1 or 0x2, forces every value below to be recomputed. No view is refreshed
        // on its own.
        long dirtyFlagsAndBR = dirtyFlags & 0x3l;

        if (dirtyFlagsAndBR != 0) {
            // With a null goods, name and vendor code stay null, the price stays 0.0 and there is
            // no cart entry.
            if (goods != null) {
                // read goods.cartGoods
                goodsCartGoods = goods.getCartGoods();
                // read goods.priceWithSale
                priceWithSale = goods.getPriceWithSale();
                // read goods.vendorCode
                vendorCode = goods.getVendorCode();
                // read goods.name
                name = goods.getName();
            }

            totalPrice = priceWithSale;

            // A goods with no cart entry counts as zero items, which makes the line total 0.0.
            if (goodsCartGoods != null) {
                // read goods.cartGoods.count
                count = goodsCartGoods.getCount();
            }
            else {
                count = 0;
            }
            // The float count widens to double. For example, priceWithSale 12.5 and count 3 give
            // 37.5.
            totalPrice1 = totalPrice * count;
            // The vendor code is supplied as the format argument of the vendor_code_pattern
            // string, which is loaded from mboundView1's resources.
            vendorCodeDefaultPossibleNonDefault = this.mboundView1.getResources().getString(R.string.vendor_code_pattern, vendorCode);
            // String.format without a locale uses the default locale, so the total's decimal
            // separator follows the device setting, for example 37.5 or 37,5.
            vendorCodeViewandroidStringItemTotalPriceString = String.format(this.vendorCodeView.getResources().getString(R.string.item_total_price), totalPrice1);
        }

        if ((dirtyFlags & 0x3l) != 0) {
            // GoodsBindingAdapters fills the price and total-price views from the whole goods
            // object, not from the totals computed above.
            GoodsBindingAdapters.setPrice(this.priceView, goods);
            TextViewBindingAdapter.setText(this.nameView, name);
            TextViewBindingAdapter.setText(this.vendorCodeView, vendorCodeViewandroidStringItemTotalPriceString);
            TextViewBindingAdapter.setText(this.mboundView1, vendorCodeDefaultPossibleNonDefault);
            GoodsBindingAdapters.setTotalPrice(this.totalPriceView, goods);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): goods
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
