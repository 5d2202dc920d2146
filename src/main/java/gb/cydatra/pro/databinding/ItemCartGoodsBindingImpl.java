/*
 * Populates an item_cart_goods row from a Goods and its CartGoods entry. setGoods and
 * invalidateAll mark mDirtyFlags under the object lock and request a rebind. executeBindings takes
 * and clears the flags, derives the vendor code text, total price, old-price and promotion
 * visibility and the price colour, then writes them to the views. The constructor maps the layout
 * into a twelve-slot array, keeps one unexposed TextView for the vendor code, clears the mapping
 * tags and forces a first full bind.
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
import gb.cydatra.pro.model.database.dbo.CartGoods;
import gb.cydatra.pro.model.database.dbo.Goods;
import gb.cydatra.pro.ui.view.CountControlView;
import gb.cydatra.pro.utils.ImageLoader;

public class ItemCartGoodsBindingImpl extends ItemCartGoodsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tag, 8);
        sViewsWithIds.put(R.id.count_control, 9);
        sViewsWithIds.put(R.id.price_layout, 10);
        // These four views are registered by id for slots 8 to 11; mapBindings fills slots 0 to 7
        // from the rest of its lookup.
        sViewsWithIds.put(R.id.remove_button, 11);
    }
    // 0x1: goods changed, 0x2: full rebind requested
    private long mDirtyFlags = -1L;
    private final TextView vendorCodeText;

    public ItemCartGoodsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemCartGoodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ivRemove receives null, while slot 11 (remove_button) goes to removeButton.
        super(bindingComponent, root, 0
            , (CountControlView) bindings[9]
            , null
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (View) bindings[0]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[10]
            , (ImageView) bindings[11]
            , (TextView) bindings[8]
            );
        this.titleText.setTag(null);
        this.imageView.setTag(null);
        this.container.setTag(null);
        this.totalPriceText.setTag(null);
        // vendorCodeText sits in slot 2 but has no public field, so only this class writes it.
        this.vendorCodeText = (TextView) bindings[2];
        this.vendorCodeText.setTag(null);
        this.oldPriceText.setTag(null);
        this.priceText.setTag(null);
        this.actionEndText.setTag(null);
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
            // Overwrites any pending 0x1, which the 0x2 full-rebind bit supersedes.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setGoods(Goods Goods) {
        this.mGoods = Goods;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Clears the flags before reading mGoods, so a setGoods during binding re-marks them
            // and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Goods goods = mGoods;
        String goodsName = null;
        String goodsImageUrl = null;
        String vendorCode = null;
        String totalPrice = null;
        int oldPriceTextVisibility = 0;
        int actionEndTextVisibility = 0;
        int priceTextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            String goodsVendorCode = null;
            long goodsActionEndDate = 0L;
            CartGoods goodsCartGoods = null;
            double goodsPrice = 0.0;
            double goodsPriceWithSale = 0.0;
            if (goods != null) {
                goodsVendorCode = goods.getVendorCode();
                goodsActionEndDate = goods.getActionEndDate();
                goodsCartGoods = goods.getCartGoods();
                goodsPrice = goods.getPrice();
                goodsPriceWithSale = goods.getPriceWithSale();
                goodsName = goods.getName();
                goodsImageUrl = goods.getImageUrl();
            }
            // With null goods, the pattern is formatted with a null vendor code argument.
            vendorCode = this.vendorCodeText.getResources().getString(R.string.vendor_code_pattern, goodsVendorCode);
            // Only strictly positive end dates count; 0 or a negative value hides actionEndText.
            boolean hasActionEndDate = goodsActionEndDate > 0L;
            // Unlike the bonus row, the highlight colour depends only on this comparison, so a
            // priceWithSale of 0 below a positive price is still highlighted.
            boolean priceWithSaleLessPrice = goodsPriceWithSale < goodsPrice;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= hasActionEndDate ? 0x8L : 0x4L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= priceWithSaleLessPrice ? (0x20L | 0x80L) : (0x10L | 0x40L);
            }
            // A missing CartGoods is treated as count 0, which gives a total of 0.
            float cartGoodsCount = goodsCartGoods != null ? goodsCartGoods.getCount() : 0.0f;
            oldPriceTextVisibility = priceWithSaleLessPrice ? View.VISIBLE : View.GONE;
            actionEndTextVisibility = hasActionEndDate ? View.VISIBLE : View.GONE;
            priceTextColor = ViewDataBinding.getColorFromResource(this.priceText,
                    priceWithSaleLessPrice ? R.color.razzmatazz : R.color.textColorPrimary2);
            // The total is priceWithSale times count, with the float widened to double. For
            // example, 49.5 × 2.0 gives 99.0, boxed for String.format, which uses the default
            // locale.
            totalPrice = String.format(this.totalPriceText.getResources().getString(R.string.item_total_price),
                    Double.valueOf(goodsPriceWithSale * cartGoodsCount));
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, goodsName);
            ImageLoader.loadImage(this.imageView, goodsImageUrl);
            TextViewBindingAdapter.setText(this.totalPriceText, totalPrice);
            TextViewBindingAdapter.setText(this.vendorCodeText, vendorCode);
            this.oldPriceText.setVisibility(oldPriceTextVisibility);
            // Both price adapters receive the whole Goods, which may be null.
            GoodsBindingAdapters.setOldPrice(this.oldPriceText, goods);
            this.priceText.setTextColor(priceTextColor);
            GoodsBindingAdapters.setPrice(this.priceText, goods);
            this.actionEndText.setVisibility(actionEndTextVisibility);
            GoodsBindingAdapters.setActionEndDate(this.actionEndText, goods);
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
