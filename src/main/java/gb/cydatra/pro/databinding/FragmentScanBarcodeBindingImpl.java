/*
 * Binds one Goods item to the default scan-barcode layout. setGoods, or setVariable with id 7,
 * stores the item, raises bit 0 and requests a rebind, while invalidateAll raises bit 1.
 * executeBindings snapshots and clears the flags. If either bit is set, it reads the item's
 * fields, works out three visibilities and a price colour, and pushes them into the views; it also
 * passes the whole item to GoodsBindingAdapters and the image URL to ImageLoader. A null item
 * leaves every read at its default: the no-offers text visible, the date and old price gone, the
 * price in textColorPrimary2, and the check box unchecked.
 */
package gb.cydatra.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import gb.cydatra.pro.R;
import gb.cydatra.pro.model.database.dbo.Action;
import gb.cydatra.pro.model.database.dbo.Goods;
import gb.cydatra.pro.ui.view.CartBarView;
import gb.cydatra.pro.ui.view.CountControlView;
import gb.cydatra.pro.utils.ImageLoader;

import adapters.GoodsBindingAdapters;

import java.util.List;

public class FragmentScanBarcodeBindingImpl extends FragmentScanBarcodeBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 belong to the seven views that carry expressions and are found by tag, so
        // the listed ids start at 8. Slot 0 is the root, so 24 slots are needed for 0 to 23.
        sViewsWithIds.put(R.id.text_view_scan_rules, 8);
        sViewsWithIds.put(R.id.zxing_barcode_scanner, 9);
        sViewsWithIds.put(R.id.image_view_camera_not_connection, 10);
        sViewsWithIds.put(R.id.text_view_camera_not_connection, 11);
        sViewsWithIds.put(R.id.item_goods, 12);
        sViewsWithIds.put(R.id.container_item_found, 13);
        sViewsWithIds.put(R.id.image_view_preview, 14);
        sViewsWithIds.put(R.id.ll_rating_content, 15);
        sViewsWithIds.put(R.id.iv_star, 16);
        sViewsWithIds.put(R.id.tv_rating, 17);
        sViewsWithIds.put(R.id.tag, 18);
        sViewsWithIds.put(R.id.count_control, 19);
        sViewsWithIds.put(R.id.price_layout, 20);
        sViewsWithIds.put(R.id.container_item_not_found, 21);
        sViewsWithIds.put(R.id.text_view_not_found, 22);
        sViewsWithIds.put(R.id.cart_bar, 23);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentScanBarcodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentScanBarcodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's field order. For example, the image from slot 1
        // is the eleventh view argument.
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , null
            , (CartBarView) bindings[23]
            , null
            , (ConstraintLayout) bindings[13]
            , (LinearLayout) bindings[21]
            , (CountControlView) bindings[19]
            , (AppCompatCheckBox) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            , (ImageView) bindings[10]
            , (FrameLayout) bindings[14]
            , (FrameLayout) bindings[12]
            , (ImageView) bindings[16]
            , (LinearLayout) bindings[15]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[20]
            , (TextView) bindings[18]
            , (TextView) bindings[11]
            , (TextView) bindings[22]
            , (TextView) bindings[8]
            , (TextView) bindings[17]
            , null
            , null
            , (DecoratedBarcodeView) bindings[9]
            , null
            );
        // The layout tags are cleared on the seven bound views and the root, once the mapping has
        // used them.
        this.actionDate.setTag(null);
        this.favoriteCheckBox.setTag(null);
        this.noActionsText.setTag(null);
        this.nameText.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.oldPrice.setTag(null);
        this.price.setTag(null);
        setRootTag(root);
        // This raises bit 1 and requests the first rebind, so the views get defaults even if no
        // goods is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending bit 0 is dropped. Either bit makes
                // executeBindings do the same full update, because it tests mask 0x3.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the binding id of the goods variable
        if (7 == variableId) {
            setGoods((Goods) variable);
        }
        else {
            // Any id other than 7 leaves the binding unchanged and reports false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGoods(@Nullable Goods goods) {
        this.goods = goods;
        synchronized(this) {
            // The OR keeps a pending bit 1 from invalidateAll while marking the goods change.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about property 7 before the views are actually rebound.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change made inside an already bound Goods shows only after
        // another setGoods or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        // These defaults are what the views receive when goods is null.
        long dirtyFlags = 0;
        boolean goodsFavorite = false;
        double goodsPriceWithSale = 0;
        String goodsName = null;
        String goodsImageUrl = null;
        List<Action> goodsActionList = null;
        long goodsActionEndDate = 0;
        double goodsPrice = 0;
        boolean goodsActionListIsEmpty = false;
        boolean goodsActionEndDateAboveZero = false;
        boolean goodsPriceWithSaleBelowPrice = false;
        int actionListVisibility = 0;
        int actionDateVisibility = 0;
        int oldPriceVisibility = 0;
        int priceTextColor = 0;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once gives the whole pass a single item, even if setGoods runs in the
        // meantime.
        Goods goods = this.goods;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item skips every getter, so all derived values keep their defaults.
                if (goods != null) {
                    // read goods.actionList
                    goodsActionList = goods.getActionList();
                    // read goods.favorite
                    goodsFavorite = goods.isFavorite();
                    // read goods.actionEndDate
                    goodsActionEndDate = goods.getActionEndDate();
                    // read goods.name
                    goodsName = goods.getName();
                    // read goods.price
                    goodsPrice = goods.getPrice();
                    // read goods.priceWithSale
                    goodsPriceWithSale = goods.getPriceWithSale();
                    // read goods.imageUrl
                    goodsImageUrl = goods.getImageUrl();
                }


                // A null list counts as not empty, so noActionsText ends up VISIBLE.
                if (goodsActionList != null) {
                    // read goods.actionList.isEmpty()
                    goodsActionListIsEmpty = goodsActionList.isEmpty();
                }
            // These higher bits record which branch each condition took. For example, an empty
            // list adds 0x20 and a non-empty list adds 0x10.
            if((dirtyFlags & 0x3L) != 0) {
                if(goodsActionListIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read goods.actionEndDate > 0
                goodsActionEndDateAboveZero = (goodsActionEndDate) > 0;
                // read goods.priceWithSale < goods.price
                goodsPriceWithSaleBelowPrice = (goodsPriceWithSale) < (goodsPrice);
            // An end date of 0 or below adds 0x4 and hides the date. Any positive value adds 0x8
            // and shows it.
            if((dirtyFlags & 0x3L) != 0) {
                if(goodsActionEndDateAboveZero) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // Worked example: with priceWithSale 80 and price 100, the item is on sale, so 0x80
            // and 0x200 are added, the old price shows and the price turns razzmatazz. With 100
            // and 100, the old price is hidden and the price colour is textColorPrimary2.
            if((dirtyFlags & 0x3L) != 0) {
                if(goodsPriceWithSaleBelowPrice) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


                // read goods.actionList.isEmpty() ? View.GONE : View.VISIBLE
                actionListVisibility = ((goodsActionListIsEmpty) ? (View.GONE) : (View.VISIBLE));
                // read goods.actionEndDate > 0 ? View.VISIBLE : View.GONE
                actionDateVisibility = ((goodsActionEndDateAboveZero) ? (View.VISIBLE) : (View.GONE));
                // read goods.priceWithSale < goods.price ? View.VISIBLE : View.GONE
                oldPriceVisibility = ((goodsPriceWithSaleBelowPrice) ? (View.VISIBLE) : (View.GONE));
                // read goods.priceWithSale < goods.price ? @color/razzmatazz : @color/textColorPrimary2
                priceTextColor = ((goodsPriceWithSaleBelowPrice) ? (getColorFromResource(price, R.color.razzmatazz)) : (getColorFromResource(price, R.color.textColorPrimary2)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The visibility is set before the adapter fills the text from the whole item, which
            // may be null.
            this.actionDate.setVisibility(actionDateVisibility);
            GoodsBindingAdapters.setActionEndDate(this.actionDate, goods);
            CompoundButtonBindingAdapter.setChecked(this.favoriteCheckBox, goodsFavorite);
            this.noActionsText.setVisibility(actionListVisibility);
            TextViewBindingAdapter.setText(this.nameText, goodsName);
            // The URL is null when goods is null.
            ImageLoader.loadImage(this.image, goodsImageUrl);
            this.oldPrice.setVisibility(oldPriceVisibility);


            // The old-price text comes from the adapter even when the view has just been set to
            // GONE.
            GoodsBindingAdapters.setOldPrice(this.oldPrice, goods);


            // The colour is applied before setPrice writes the price text.
            this.price.setTextColor(priceTextColor);
            GoodsBindingAdapters.setPrice(this.price, goods);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
