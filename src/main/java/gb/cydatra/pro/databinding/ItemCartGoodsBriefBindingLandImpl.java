/*
 * Binds one Goods to a brief cart item layout that has one fewer view than the one in
 * ItemCartGoodsBriefBindingImpl: there is no separate vendor code text. Only the name, the unit
 * price, the line total and the formatted total in vendorCodeView are written. The flag scheme is
 * the same: setGoods sets bit 0x1, invalidateAll sets 0x2, each requests a rebind, and
 * executeBindings clears the flags under the lock before recomputing every view from the current
 * goods. The slot indices differ from the other implementation, so the constructor's casts only
 * fit this layout.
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

public class ItemCartGoodsBriefBindingLandImpl extends ItemCartGoodsBriefBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The views without binding expressions take slots 5 and 6 here, one lower than in the
        // other layout because it has no extra vendor code text.
        sViewsWithIds.put(R.id.price_layout, 5);
        sViewsWithIds.put(R.id.remove_button, 6);
    }

    public ItemCartGoodsBriefBindingLandImpl(@Nullable final DataBindingComponent bindingComponent,
            @NonNull final View root) {
        // 7 slots cover indices 0 to 6, the highest being removeButton.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemCartGoodsBriefBindingLandImpl(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // Slot 0 is the root LinearLayout, used as removeLayout, and slots 1 to 4 are the bound
        // text views. Every index here is one lower than in the other implementation.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[6]
            );
        // Clears the tags that mapBindings relied on to locate each bound view.
        this.priceView.setTag(null);
        this.nameView.setTag(null);
        this.removeLayout.setTag(null);
        this.vendorCodeView.setTag(null);
        this.totalPriceView.setTag(null);
        setRootTag(root);
        // The flags start as all ones; invalidateAll narrows them to 0x2 and queues the first
        // pass, so the views are filled even with a null goods.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags stay non-zero from a setter or invalidateAll call until executeBindings
            // clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, so any pending 0x1 bit is dropped. That is harmless
            // because bit 0x2 alone already forces a full refresh.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setGoods(@Nullable Goods goods) {
        // Stored before the flag is set, so the scheduled pass reads this value.
        this.mGoods = goods;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property callbacks fire right away; the view text changes only later, when the queued
        // rebind runs executeBindings.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        // Taking and zeroing the flags together keeps a concurrent setGoods from being cleared
        // without a matching pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        double totalPrice;
        float count;
        double totalPrice1 = 0.0;
        double priceWithSale = 0.0;
        java.lang.String nameViewandroid_string_goodsNameMismatchedInputName = null;
        java.lang.String vendorCodeViewandroidStringItemTotalPriceString = null;
        CartGoods goodsCartGoods = null;
        Goods goods = this.mGoods;
        // Bits 0x1 and 0x2 both lead to a full recompute of every bound view.
        long dirtyFlagsAndBR = dirtyFlags & 0x3l;

        if (dirtyFlagsAndBR != 0) {
            // A null goods leaves the name null and the price 0.0, and there is no cart entry.
            if (goods != null) {
                // read goods.cartGoods
                goodsCartGoods = goods.getCartGoods();
                // read goods.priceWithSale
                priceWithSale = goods.getPriceWithSale();
                // read goods.name
                nameViewandroid_string_goodsNameMismatchedInputName = goods.getName();
            }

            totalPrice = priceWithSale;

            // A missing cart entry counts as zero, so the total becomes 0.0.
            if (goodsCartGoods != null) {
                // read goods.cartGoods.count
                count = goodsCartGoods.getCount();
            }
            else {
                count = 0;
            }
            // Example: priceWithSale 8.0 and count 2.5 give a total of 20.0.
            totalPrice1 = totalPrice * count;
            // The total is formatted with the item_total_price pattern in the default locale and
            // shown in vendorCodeView.
            vendorCodeViewandroidStringItemTotalPriceString = String.format(this.vendorCodeView.getResources().getString(R.string.item_total_price), totalPrice1);
        }

        if ((dirtyFlags & 0x3l) != 0) {
            // GoodsBindingAdapters reads the goods object directly, so passing null goods through
            // is left to those adapters.
            GoodsBindingAdapters.setPrice(this.priceView, goods);
            TextViewBindingAdapter.setText(this.nameView, nameViewandroid_string_goodsNameMismatchedInputName);
            TextViewBindingAdapter.setText(this.vendorCodeView, vendorCodeViewandroidStringItemTotalPriceString);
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
