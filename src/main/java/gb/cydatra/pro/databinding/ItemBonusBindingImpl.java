/*
 * Fills an item_bonus row from a Bonus and the Goods it wraps. setBonus and invalidateAll only set
 * bits in mDirtyFlags under the object lock and request a rebind. executeBindings later takes and
 * clears those bits, derives text, visibility and colour from the bonus count and the goods
 * prices, and pushes them into the views. The constructor maps the layout into a seven-slot array,
 * clears the view tags used for that mapping and forces an initial full bind.
 */
package gb.cydatra.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import adapters.GoodsBindingAdapters;
import gb.cydatra.pro.R;
import gb.cydatra.pro.model.database.dbo.Bonus;
import gb.cydatra.pro.model.database.dbo.Goods;
import gb.cydatra.pro.utils.ImageLoader;

public class ItemBonusBindingImpl extends ItemBonusBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only price_layout is registered by id here; it fills slot 6 of the seven-slot array
        // returned by mapBindings.
        sViewsWithIds.put(R.id.price_layout, 6);
    }
    // 0x1: bonus changed, 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    public ItemBonusBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemBonusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slot 3 is countText, 2 nameText, 1 imageView, 0
        // the container root, 4 priceText, 5 salePriceText and 6 priceLayout.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[6]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.countText.setTag(null);
        this.nameText.setTag(null);
        this.imageView.setTag(null);
        this.container.setTag(null);
        this.priceText.setTag(null);
        this.salePriceText.setTag(null);
        setRootTag(root);
        // Forces a full bind even if setBonus is never called. With no bonus, that pass shows
        // count 0.0 and hides both price texts.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means a bind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than ORing them, dropping any pending 0x1; the full-rebind
            // bit already covers it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setBonus(Bonus Bonus) {
        this.mBonus = Bonus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock so a setBonus arriving mid-bind sets a fresh bit
            // and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Bonus bonus = mBonus;
        String bonusGoodsImageUrl = null;
        Goods bonusGoods = null;
        String bonusCount = null;
        String bonusGoodsName = null;
        boolean priceWithSaleLessPrice = false;
        boolean priceWithSaleNotZero = false;
        int priceTextVisibility = 0;
        int salePriceTextVisibility = 0;
        int salePriceTextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            float bonusCountValue = 0.0f;
            double price = 0.0;
            double priceWithSale = 0.0;
            if (bonus != null) {
                bonusCountValue = bonus.getCount();
                bonusGoods = bonus.getGoods();
            }
            // String.valueOf on a float always shows a decimal, so a count of 3 becomes 3.0.
            bonusCount = String.valueOf(bonusCountValue);
            if (bonusGoods != null) {
                bonusGoodsImageUrl = bonusGoods.getImageUrl();
                price = bonusGoods.getPrice();
                bonusGoodsName = bonusGoods.getName();
                priceWithSale = bonusGoods.getPriceWithSale();
            }
            // Worked cases: price 100 with priceWithSale 80 shows both texts in the highlight
            // colour. Price 100 with priceWithSale 0 shows the old price but keeps the normal
            // colour. Price 0 hides salePriceText, and because 0 < 0 is false it hides priceText
            // too.
            boolean priceEqualsZero = price == 0.0;
            priceWithSaleLessPrice = priceWithSale < price;
            priceWithSaleNotZero = priceWithSale != 0.0;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= priceEqualsZero ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= priceWithSaleLessPrice ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= priceWithSaleNotZero ? 0x20L : 0x10L;
            }
            priceTextVisibility = priceWithSaleLessPrice ? View.VISIBLE : View.GONE;
            salePriceTextVisibility = priceEqualsZero ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Highlighting needs a non-zero discounted price that is below the regular one.
            boolean highlightPrice = priceWithSaleNotZero && priceWithSaleLessPrice;
            dirtyFlags |= highlightPrice ? 0x8L : 0x4L;
            salePriceTextColor = ViewDataBinding.getColorFromResource(this.salePriceText,
                    highlightPrice ? R.color.razzmatazz : R.color.textColorPrimary2);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.countText, bonusCount);
            TextViewBindingAdapter.setText(this.nameText, bonusGoodsName);
            // Null goods still reach every setter, so the image loader and the price adapters
            // receive a null URL or null goods.
            ImageLoader.loadImage(this.imageView, bonusGoodsImageUrl);
            this.priceText.setVisibility(priceTextVisibility);
            GoodsBindingAdapters.setOldPrice(this.priceText, bonusGoods);
            this.salePriceText.setTextColor(salePriceTextColor);
            this.salePriceText.setVisibility(salePriceTextVisibility);
            GoodsBindingAdapters.setPrice(this.salePriceText, bonusGoods);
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
