/*
 * Binds a Goods item to the brief goods row and refreshes the row's views whenever a rebind runs.
 * The views are found once at construction. Each rebind reads the name, favourite state, unit and
 * recommended-good figures from mGoods and writes them into a checkbox and four text views. Three
 * of those texts are string resources filled by String.format and parsed as HTML, and the old
 * price is handed to GoodsBindingAdapters. Pending work lives in the mDirtyFlags bit mask:
 * invalidateAll marks everything dirty and requests a rebind, and executeBindings takes and clears
 * the mask under the object lock before touching any view.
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

public class ItemGoodsBriefBindingImpl extends ItemGoodsBriefBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have no binding expression to fixed slots of the bindings array, so
     * guide_right lands in slot 7 and count_control in slot 8; slots 0 to 6 are filled from the
     * views tagged for binding.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guide_right, 7);
        sViewsWithIds.put(R.id.count_control, 8);
    }

    /**
     * Starts at -1 with all bits set, so hasPendingBindings reports true before the first
     * executeBindings; bit 0x4 is the full-rebind flag that invalidateAll sets.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout2;
    @NonNull
    private final TextView soldText;
    @NonNull
    private final TextView profitText;
    @NonNull
    private final TextView recommendText;

    public ItemGoodsBriefBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 sizes the bindings array to slots 0 through 8, which must cover the highest
        // index used in the constructor below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemGoodsBriefBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are positional, and the three nulls mean this layout has no view for those
        // base-class fields, so they stay null in this variant.
        super(bindingComponent, root, 0
            , (CountControlView) bindings[8]
            , null
            , (CheckBox) bindings[6]
            , (TextView) bindings[1]
            , (Guideline) bindings[7]
            , null
            , (TextView) bindings[5]
            , null
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.favoriteCheckbox.setTag(null);
        this.goodsName.setTag(null);
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.soldText = (TextView) bindings[2];
        this.soldText.setTag(null);
        this.profitText = (TextView) bindings[3];
        this.profitText.setTag(null);
        this.recommendText = (TextView) bindings[4];
        this.recommendText.setTag(null);
        this.oldPrice.setTag(null);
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the mask inside the lock means a change flagged while the views
            // are being updated sets new bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String goodsNameGoodsName = null;
        String profitFormat = null;
        String recommendFormat = null;
        Spanned soldSpanned = null;
        String soldString = null;
        boolean goodsIsFavorite = false;
        RecommendedGood goodsRecommendedGood = null;
        String profitString = null;
        String recommendString = null;
        Spanned profitSpanned = null;
        Goods goods = mGoods;
        Spanned recommendSpanned = null;
        float goodsRecommendedGoodRecommendedVolume = 0;
        int goodsRecommendedGoodRecommendedCount = 0;
        float goodsRecommendedGoodAutoOrderSold = 0.0f;
        String goodsUnitGoodsUnit = null;
        String soldFormat = null;

        // The mask 0x6 covers bits 0x2 and 0x4; after invalidateAll the mask is 0x4, so 0x4 & 0x6
        // = 0x4 and every value is recomputed.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null goods, every local keeps its default (null name, unchecked box, zero
                // figures and a null unit), and these defaults are still formatted and shown.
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


                // A goods without a recommended good passes volume 0, quantity 0 and count 0 to
                // the three format strings.
                if (goodsRecommendedGood != null) {
                    // read goods.recommendedGood.volume
                    goodsRecommendedGoodRecommendedVolume = goodsRecommendedGood.getVolume();
                    // read goods.recommendedGood.quantity
                    goodsRecommendedGoodAutoOrderSold = goodsRecommendedGood.getQuantity();
                    // read goods.recommendedGood.count
                    goodsRecommendedGoodRecommendedCount = goodsRecommendedGood.getCount();
                }
                // read (@string/auto_order_profit)
                profitFormat = profitText.getResources().getString(R.string.auto_order_profit);
                // read (@string/auto_order_sold)
                soldFormat = soldText.getResources().getString(R.string.auto_order_sold);
                // read (@string/auto_order_recommend)
                recommendFormat = recommendText.getResources().getString(R.string.auto_order_recommend);
                // read (String.format((@string/auto_order_profit), goods.recommendedGood.volume))
                profitString = String.format(profitFormat, goodsRecommendedGoodRecommendedVolume);
                // read (String.format((@string/auto_order_sold), goods.recommendedGood.quantity, goods.unit))
                soldString = String.format(soldFormat, goodsRecommendedGoodAutoOrderSold, goodsUnitGoodsUnit);
                // read (String.format((@string/auto_order_recommend), goods.recommendedGood.count, goods.unit))
                recommendString = String.format(recommendFormat, goodsRecommendedGoodRecommendedCount, goodsUnitGoodsUnit);
                // Html.fromHtml turns the formatted strings into Spanned text, so any markup in
                // the format resources is rendered as styling rather than shown literally.
                soldSpanned = Html.fromHtml(soldString);
                recommendSpanned = Html.fromHtml(recommendString);
                profitSpanned = Html.fromHtml(profitString);
        }
        // Views are written only in this second block, after every value has been computed, using
        // the same 0x6 test.
        if ((dirtyFlags & 0x6L) != 0) {

                CompoundButtonBindingAdapter.setChecked(this.favoriteCheckbox, goodsIsFavorite);
                TextViewBindingAdapter.setText(this.goodsName, goodsNameGoodsName);
                TextViewBindingAdapter.setText(this.soldText, soldSpanned);
                TextViewBindingAdapter.setText(this.profitText, profitSpanned);
                TextViewBindingAdapter.setText(this.recommendText, recommendSpanned);
                // The adapter receives the whole goods object, null included, rather than a single
                // field.
                GoodsBindingAdapters.setOldPrice(this.oldPrice, goods);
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
