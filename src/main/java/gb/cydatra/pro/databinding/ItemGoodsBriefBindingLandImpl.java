/*
 * Binds a Goods item to the landscape brief row, which shows the recommended-good figures as one
 * combined text in the price view. Views are located once through mapBindings. Each rebind reads
 * the name, favourite flag and unit, plus the recommended good's volume, quantity and count, from
 * mGoods. It formats them into a single string resource, parses the result as HTML and writes it
 * together with the name, the checkbox state and the old price. The mDirtyFlags mask, guarded by
 * the object lock, records pending work between invalidateAll and executeBindings.
 */
package gb.cydatra.pro.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import gb.cydatra.pro.R;
import gb.cydatra.pro.model.database.dbo.Goods;
import gb.cydatra.pro.data.source.database.dbo.RecommendedGood;
import gb.cydatra.pro.ui.view.CountControlView;
import adapters.GoodsBindingAdapters;

public class ItemGoodsBriefBindingLandImpl extends ItemGoodsBriefBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.divider_catalog, 5);
        sViewsWithIds.put(R.id.count_control, 6);
    }

    private long mDirtyFlags = -1L;

    public ItemGoodsBriefBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemGoodsBriefBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are positional: here the guideline fills the second slot and the root
        // ConstraintLayout is passed into the base class, while one slot is null because this
        // layout has no such view.
        super(bindingComponent, root, 0
            , (CountControlView) bindings[6]
            , (Guideline) bindings[5]
            , (CheckBox) bindings[4]
            , (TextView) bindings[1]
            , null
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.favoriteCheckbox.setTag(null);
        this.goodsName.setTag(null);
        this.rootLayout.setTag(null);
        this.oldPrice.setTag(null);
        this.price.setTag(null);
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
            // Sets only the full-rebind bit 0x4, which the 0x6 test in executeBindings accepts.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String goodsNameGoodsName = null;
        boolean goodsIsFavorite = false;
        RecommendedGood goodsRecommendedGood = null;
        String priceFormat = null;
        String priceString = null;
        Goods goods = mGoods;
        float goodsRecommendedGoodRecommendedVolume = 0;
        int goodsRecommendedGoodRecommendedCount = 0;
        float goodsRecommendedGoodAutoOrderSold = 0.0f;
        String goodsUnitGoodsUnit = null;
        Spanned priceSpanned = null;

        // After invalidateAll the mask is 0x4, and 0x4 & 0x6 is non-zero, so all values are
        // recomputed; a mask of 0 skips both blocks.
        if ((dirtyFlags & 0x6L) != 0) {



                if (goods != null) {
                    // read goods.name
                    goodsNameGoodsName = goods.getName();
                    // read goods.isFavorite()
                    goodsIsFavorite = goods.isFavorite();
                    // read goods.recommendedGood
                    goodsRecommendedGood = goods.getRecommendedGood();
                    // read goods.unit
                    goodsUnitGoodsUnit = goods.getUnit();
                }


                // Without a recommended good, zeros go to the format string for volume, quantity
                // and count.
                if (goodsRecommendedGood != null) {
                    // read goods.recommendedGood.volume
                    goodsRecommendedGoodRecommendedVolume = goodsRecommendedGood.getVolume();
                    // read goods.recommendedGood.quantity
                    goodsRecommendedGoodAutoOrderSold = goodsRecommendedGood.getQuantity();
                    // read goods.recommendedGood.count
                    goodsRecommendedGoodRecommendedCount = goodsRecommendedGood.getCount();
                }
                // read (@string/auto_order_sold_profit_recommend)
                priceFormat = price.getResources().getString(R.string.auto_order_sold_profit_recommend);
                // read (String.format((@string/auto_order_sold_profit_recommend), goods.recommendedGood.quantity, goods.unit, goods.recommendedGood.volume, goods.recommendedGood.count, goods.unit))
                priceString = String.format(priceFormat, goodsRecommendedGoodAutoOrderSold, goodsUnitGoodsUnit, goodsRecommendedGoodRecommendedVolume, goodsRecommendedGoodRecommendedCount, goodsUnitGoodsUnit);
                // HTML parsing lets markup in the resource show as styling in the price view.
                priceSpanned = Html.fromHtml(priceString);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                CompoundButtonBindingAdapter.setChecked(this.favoriteCheckbox, goodsIsFavorite);
                TextViewBindingAdapter.setText(this.goodsName, goodsNameGoodsName);
                GoodsBindingAdapters.setOldPrice(this.oldPrice, goods);
                // If goods is null, this text is still written, built from zeros and a null unit.
                TextViewBindingAdapter.setText(this.price, priceSpanned);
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
