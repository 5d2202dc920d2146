/*
 * Fills the three TextViews of auto_order_content from the Goods in mGoods. executeBindings takes
 * a snapshot of the dirty flags and reads the unit and the recommended volume, quantity and count
 * from the goods. It formats each value into a resource string, parses the result as HTML and sets
 * it on its TextView. invalidateAll and the initial flag value both force this full recomputation,
 * and hasPendingBindings reports whether it is still owed.
 */
package gb.cydatra.pro.databinding;


import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.pro.R;

public class AutoOrderContentBindingImpl extends AutoOrderContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * No view has an id. The three TextViews are found through the binding tags the layout
     * carries, so each tag is cleared once its view is mapped.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView quantityText;
    private final android.widget.TextView volumeText;
    private final android.widget.TextView countText;

    public AutoOrderContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root layout in slot 0, and the quantity, volume and count texts in slots
        // 1 to 3, matching the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AutoOrderContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.quantityText = (android.widget.TextView) bindings[1];
        this.quantityText.setTag(null);
        this.volumeText = (android.widget.TextView) bindings[2];
        this.volumeText.setTag(null);
        this.countText = (android.widget.TextView) bindings[3];
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock. An invalidate that arrives during this run
        // therefore sets fresh flags and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final gb.cydatra.pro.data.source.database.dbo.Goods goods = mGoods;
        // These defaults stand when data is missing. With no goods, every number stays 0 and the
        // unit stays null. With goods but no recommended good, the unit is real while volume,
        // quantity and count are 0.
        float propertyQuantity = 0f;
        java.lang.String goodsUnit = null;
        java.lang.String stringValuerUsAndStringQuantityUnitTextViewResourcesGetStringRString = null;
        float propertyVolume = 0f;
        java.lang.String stringValuerUsAndStringVolumeTextViewResourcesGetStringTStringQuantityUnit = null;
        java.lang.String stringValuerUsAndStringCountTextViewResourcesGetStringUStringQuantityUnit = null;
        int propertyCount = 0;
        gb.cydatra.pro.data.source.database.dbo.RecommendedGood goodsRecommendedGood = null;
        android.text.Spanned fromHtmlStringValuerUsAndStringVolumeTextViewResourcesGetStringTStringQuantityUnit = null;
        android.text.Spanned fromHtmlStringValuerUsAndStringQuantityUnitTextViewResourcesGetStringRString = null;
        android.text.Spanned fromHtmlStringValuerUsAndStringCountTextViewResourcesGetStringUStringQuantityUnit = null;

        // 0x3 covers both bits this binding uses. The initial all-ones value and the 0x2 set by
        // invalidateAll() both match it.
        if ((dirtyFlags & 0x3L) != 0) {



                // Goods is read once into a local, so the whole pass uses one object even if
                // mGoods is replaced in the meantime.
                if (goods != null) {
                    // read goods.recommendedGood
                    goodsRecommendedGood = goods.getRecommendedGood();
                    // read goods.unit
                    goodsUnit = goods.getUnit();
                }


                // Only the volume is formatted with Locale.US, so its decimal separator is always
                // a period. Quantity and count use the device's default locale. A null unit passed
                // to a string conversion prints as null.
                if (goodsRecommendedGood != null) {
                    // read goods.recommendedGood.volume
                    propertyVolume = goodsRecommendedGood.getVolume();
                    // read goods.recommendedGood.quantity
                    propertyQuantity = goodsRecommendedGood.getQuantity();
                    // read goods.recommendedGood.count
                    propertyCount = goodsRecommendedGood.getCount();
                }
            // read String.format(Locale.US, volumeText.getResources().getString(R.string.auto_order_volume_format), goods.recommendedGood.volume)
            stringValuerUsAndStringVolumeTextViewResourcesGetStringTStringQuantityUnit = java.lang.String.format(java.util.Locale.US, this.volumeText.getResources().getString(R.string.auto_order_volume_format), propertyVolume);
            // read String.format(quantityText.getResources().getString(R.string.auto_order_quantity_format), goods.recommendedGood.quantity, goods.unit)
            stringValuerUsAndStringQuantityUnitTextViewResourcesGetStringRString = java.lang.String.format(this.quantityText.getResources().getString(R.string.auto_order_quantity_format), propertyQuantity, goodsUnit);
            // read String.format(countText.getResources().getString(R.string.auto_order_count_format), goods.recommendedGood.count, goods.unit)
            stringValuerUsAndStringCountTextViewResourcesGetStringUStringQuantityUnit = java.lang.String.format(this.countText.getResources().getString(R.string.auto_order_count_format), propertyCount, goodsUnit);


                // read Html.fromHtml of the formatted volume text
                fromHtmlStringValuerUsAndStringVolumeTextViewResourcesGetStringTStringQuantityUnit = android.text.Html.fromHtml(stringValuerUsAndStringVolumeTextViewResourcesGetStringTStringQuantityUnit);
                // read Html.fromHtml of the formatted quantity text
                fromHtmlStringValuerUsAndStringQuantityUnitTextViewResourcesGetStringRString = android.text.Html.fromHtml(stringValuerUsAndStringQuantityUnitTextViewResourcesGetStringRString);
                // read Html.fromHtml of the formatted count text
                fromHtmlStringValuerUsAndStringCountTextViewResourcesGetStringUStringQuantityUnit = android.text.Html.fromHtml(stringValuerUsAndStringCountTextViewResourcesGetStringUStringQuantityUnit);
        }
        // The formatted strings are parsed as HTML before display. Markup in the resource strings
        // takes effect, and any markup characters inside the unit are interpreted too.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.quantityText, fromHtmlStringValuerUsAndStringQuantityUnitTextViewResourcesGetStringRString);
            TextViewBindingAdapter.setText(this.volumeText, fromHtmlStringValuerUsAndStringVolumeTextViewResourcesGetStringTStringQuantityUnit);
            TextViewBindingAdapter.setText(this.countText, fromHtmlStringValuerUsAndStringCountTextViewResourcesGetStringUStringQuantityUnit);
        }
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
            // 0x2 falls inside the 0x3 mask, so the next executeBindings() rebuilds all three texts.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Starts with every bit set, so the first executeBindings() always fills the texts.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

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
