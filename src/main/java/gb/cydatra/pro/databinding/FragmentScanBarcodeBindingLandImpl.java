/*
 * Holds typed references to the views of a barcode-scanning layout: the scanner, the product card,
 * the not-found panel and the cart bar. It copies one Goods object's name, image, favourite state,
 * prices and promotion info onto the card. setGoods stores the value, sets a dirty bit and
 * schedules a pass. executeBindings snapshots and clears the bits under the instance lock, derives
 * visibilities and a price colour, then writes them to the views. The constructor ends with
 * invalidateAll, so the first pass always runs, even before any goods is set.
 */
package gb.cydatra.pro.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import gb.cydatra.pro.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import gb.cydatra.pro.model.database.dbo.Action;
import gb.cydatra.pro.model.database.dbo.Goods;
import gb.cydatra.pro.utils.ImageLoader;

import adapters.GoodsBindingAdapters;

import java.util.List;

public class FragmentScanBarcodeBindingLandImpl extends FragmentScanBarcodeBinding {

    /**
     * No included layouts, so mapBindings builds no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to the slots of the bindings array that mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Indices 8–24 are views found by id alone. Slots 0–7 hold the root and the seven bound
        // views, whose tags the constructor clears.
        sViewsWithIds.put(gb.cydatra.pro.R.id.zxing_barcode_scanner, 8);
        sViewsWithIds.put(gb.cydatra.pro.R.id.image_view_camera_not_connection, 9);
        sViewsWithIds.put(gb.cydatra.pro.R.id.text_view_camera_not_connection, 10);
        sViewsWithIds.put(gb.cydatra.pro.R.id.text_view_scan_rules, 11);
        sViewsWithIds.put(gb.cydatra.pro.R.id.item_goods, 12);
        sViewsWithIds.put(gb.cydatra.pro.R.id.container_item_found, 13);
        sViewsWithIds.put(gb.cydatra.pro.R.id.badge_guideline, 14);
        sViewsWithIds.put(gb.cydatra.pro.R.id.tag, 15);
        sViewsWithIds.put(gb.cydatra.pro.R.id.count_control, 16);
        sViewsWithIds.put(gb.cydatra.pro.R.id.price_layout, 17);
        sViewsWithIds.put(gb.cydatra.pro.R.id.container_item_not_found, 18);
        sViewsWithIds.put(gb.cydatra.pro.R.id.text_view_not_found, 19);
        sViewsWithIds.put(gb.cydatra.pro.R.id.cart_bar, 20);
        sViewsWithIds.put(gb.cydatra.pro.R.id.view_border_top, 21);
        sViewsWithIds.put(gb.cydatra.pro.R.id.cart_button, 22);
        sViewsWithIds.put(gb.cydatra.pro.R.id.vertical_guideline, 23);
        sViewsWithIds.put(gb.cydatra.pro.R.id.promo_button, 24);
    }

    @NonNull
    private final ConstraintLayout mRootView;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 0x2. Bit 0x1
     * marks a new goods value and bit 0x2 a full invalidation; executeBindings acts when either is
     * set.
     */
    private long mDirtyFlags = -1L;

    public FragmentScanBarcodeBindingLandImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 25 must cover every index up to 24; a smaller array cannot hold the
        // id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    /**
     * The bindings array is indexed by slot: 0 is the root ConstraintLayout, 1–7 are the views
     * filled from goods, and 8–24 come from sViewsWithIds.
     */
    private FragmentScanBarcodeBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four parent parameters receive null because this layout maps no view for them, so those
        // parent fields stay null for this variant.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[7]
                , (androidx.constraintlayout.widget.Guideline) bindings[14]
                , (gb.cydatra.pro.ui.view.CartBarView) bindings[20]
                , (android.widget.ImageButton) bindings[22]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[18]
                , (gb.cydatra.pro.ui.view.CountControlView) bindings[16]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[9]
                , null
                , (android.widget.FrameLayout) bindings[12]
                , null
                , null
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[11]
                , null
                , (androidx.constraintlayout.widget.Guideline) bindings[23]
                , (android.view.View) bindings[21]
                , (com.journeyapps.barcodescanner.DecoratedBarcodeView) bindings[8]
                , (android.widget.ImageButton) bindings[24]);
        this.actionDate.setTag(null);
        this.favoriteCheckBox.setTag(null);
        this.noActionsText.setTag(null);
        this.nameText.setTag(null);
        this.image.setTag(null);
        // The root is kept here because the parent declares no field for it; slot 0 must hold a
        // ConstraintLayout or the cast throws.
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.oldPrice.setTag(null);
        this.price.setTag(null);
        // Ties this binding to the root view so it can be looked up again from that view.
        setRootTag(root);
        // Runs last, after every field is assigned, because the pass it schedules reads those
        // fields.
        invalidateAll();
    }

    /**
     * Sets the variable value for goods property
     */
    @Override
    public void setGoods(Goods newGoods) {
        // Only the dirty bit is set under the lock; the field itself is written outside it.
        this.goods = newGoods;
        synchronized (this) {
            // The lock stops this bit from being lost if executeBindings is copying and clearing
            // the flags at the same moment.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        // Schedules executeBindings rather than running it now, so several setGoods calls before
        // the pass share one update.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing happen under one lock, so a bit set by a later setGoods survives for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads goods once, so the whole pass uses one object even if setGoods runs meanwhile.
        final Goods goods = this.goods;
        List<Action> goodsActionList = null;
        String goodsName = null;
        String goodsImageUrl = null;
        boolean isFavorite = false;
        int actionEndDateVisibility = 0;
        int actionListVisibility = 0;
        int salePriceVisibility = 0;
        int priceColor = 0;

        // Values are derived only when bit 0x1 or 0x2 is set; otherwise the pass writes no view.
        if ((dirtyFlags & 0x3L) != 0) {
            long goodsActionEndDate = 0;
            double goodsPrice = 0.0;
            double goodsPriceWithSale = 0.0;

            // With null goods every input keeps its default: no action list, end date 0, and both
            // prices 0.0. Traced through below, the no-actions text stays visible, the date and
            // old price are hidden, and the price gets textColorPrimary2.
            if (goods != null) {
                goodsActionList = goods.getActionList();
                isFavorite = goods.isFavorite();
                goodsActionEndDate = goods.getActionEndDate();
                goodsName = goods.getName();
                goodsPrice = goods.getPrice();
                goodsPriceWithSale = goods.getPriceWithSale();
                goodsImageUrl = goods.getImageUrl();
            }

            boolean isActionListEmpty = false;
            // A null list counts as not empty, so only a list that exists and is empty hides
            // noActionsText.
            if (goodsActionList != null) {
                isActionListEmpty = goodsActionList.isEmpty();
            }
            // Any end date above zero shows the date view; zero or a negative value hides it.
            boolean hasActionEndDate = goodsActionEndDate > 0;
            // A sale applies only when the sale price is strictly lower: price 100.0 with sale
            // price 80.0 gives true, and equal prices give false.
            boolean isPriceWithSale = goodsPriceWithSale < goodsPrice;

            // the bits above 0x3 record which branch each expression took
            if ((dirtyFlags & 0x3L) != 0) {
                if (isActionListEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasActionEndDate) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (isPriceWithSale) {
                    dirtyFlags |= 0x80L | 0x200L;
                } else {
                    dirtyFlags |= 0x40L | 0x100L;
                }
            }

            actionListVisibility = isActionListEmpty ? View.GONE : View.VISIBLE;
            actionEndDateVisibility = hasActionEndDate ? View.VISIBLE : View.GONE;
            salePriceVisibility = isPriceWithSale ? View.VISIBLE : View.GONE;
            // Resolves the colour id through the price view's resources: razzmatazz for a sale,
            // textColorPrimary2 otherwise.
            priceColor = ViewDataBinding.getColorFromResource(this.price, isPriceWithSale
                    ? gb.cydatra.pro.R.color.razzmatazz
                    : gb.cydatra.pro.R.color.textColorPrimary2);
        }

        // Same condition as the block above, so views are written only in passes where the values
        // were just derived.
        if ((dirtyFlags & 0x3L) != 0) {
            this.actionDate.setVisibility(actionEndDateVisibility);
            // The adapters receive the whole goods object, null included, and fill the date and
            // price texts themselves.
            GoodsBindingAdapters.setActionEndDate(this.actionDate, goods);
            CompoundButtonBindingAdapter.setChecked(this.favoriteCheckBox, isFavorite);
            this.noActionsText.setVisibility(actionListVisibility);
            TextViewBindingAdapter.setText(this.nameText, goodsName);
            // The URL is null when no goods is set.
            ImageLoader.loadImage(this.image, goodsImageUrl);
            this.oldPrice.setVisibility(salePriceVisibility);
            GoodsBindingAdapters.setOldPrice(this.oldPrice, goods);
            this.price.setTextColor(priceColor);
            GoodsBindingAdapters.setPrice(this.price, goods);
        }
    }

    /**
     * True from any setGoods or invalidateAll until the next executeBindings clears the flags.
     */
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
            // Assigns rather than ORs, replacing any pending bits; 0x2 alone is enough because
            // executeBindings treats 0x1 and 0x2 the same way.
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
