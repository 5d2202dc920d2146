/*
 * Concrete cart binding. A static table maps 19 view ids to slots 2 through 20, mapBindings fills
 * a 21-slot array, and the constructor passes the views on, with null for the four views this
 * layout does not map. The one bound expression is the make-order button text, formatted from
 * make_order_pattern with the cart's total cost. setCart sets bit 0x1 and invalidateAll sets 0x4.
 * executeBindings recomputes the text whenever either bit is under mask 0x5.
 */
package gb.cydatra.pro.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import gb.cydatra.pro.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;


import com.google.android.material.button.MaterialButton;

import gb.cydatra.pro.model.dto.CartDTO;
import gb.cydatra.pro.ui.view.CartBarView;
import gb.cydatra.pro.ui.view.CatalogSyncView;
import gb.cydatra.pro.ui.view.ScreenPlaceHolder;

public class FragmentCartBindingImpl extends FragmentCartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 0 and 1 have no entry: slot 0 is the root LinearLayout and slot 1 the make-order
        // button, both found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(gb.cydatra.pro.R.id.sync_text_container, 2);
        sViewsWithIds.put(gb.cydatra.pro.R.id.progress1, 3);
        sViewsWithIds.put(gb.cydatra.pro.R.id.progress2, 4);
        sViewsWithIds.put(gb.cydatra.pro.R.id.sync_date_text, 5);
        sViewsWithIds.put(gb.cydatra.pro.R.id.catalog_sync_progress, 6);
        sViewsWithIds.put(gb.cydatra.pro.R.id.content, 7);
        sViewsWithIds.put(gb.cydatra.pro.R.id.lt_cart, 8);
        sViewsWithIds.put(gb.cydatra.pro.R.id.goods_recycler_view, 9);
        sViewsWithIds.put(gb.cydatra.pro.R.id.cart_info, 10);
        sViewsWithIds.put(gb.cydatra.pro.R.id.cart_bar, 11);
        sViewsWithIds.put(gb.cydatra.pro.R.id.empty_cart_layout, 12);
        sViewsWithIds.put(gb.cydatra.pro.R.id.empty_cart, 13);
        sViewsWithIds.put(gb.cydatra.pro.R.id.tv_empty_cart, 14);
        sViewsWithIds.put(gb.cydatra.pro.R.id.buy_rules, 15);
        sViewsWithIds.put(gb.cydatra.pro.R.id.open_catalog, 16);
        sViewsWithIds.put(gb.cydatra.pro.R.id.copy_cart_from_history, 17);
        sViewsWithIds.put(gb.cydatra.pro.R.id.progress, 18);
        sViewsWithIds.put(gb.cydatra.pro.R.id.place_holder, 19);
        sViewsWithIds.put(gb.cydatra.pro.R.id.catalog_sync_view, 20);
    }

    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags;

    public FragmentCartBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array length, covering slots 0 through 20.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes,
                sViewsWithIds));
    }

    private FragmentCartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The nulls go to syncContainer, emptyCartDivider, emptyCartIcon and cartContainer, so
        // those base fields stay null with this layout.
        super(bindingComponent, root, 0
                , null
                , (TextView) bindings[15]
                , (CartBarView) bindings[11]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[6]
                , (CatalogSyncView) bindings[20]
                , (FrameLayout) bindings[7]
                , (MaterialButton) bindings[17]
                , null
                , (LinearLayout) bindings[13]
                , (ConstraintLayout) bindings[12]
                , null
                , (RecyclerView) bindings[9]
                , (ConstraintLayout) bindings[8]
                , (Button) bindings[1]
                , (MaterialButton) bindings[16]
                , (ScreenPlaceHolder) bindings[19]
                , (ProgressBar) bindings[18]
                , (View) bindings[3]
                , (View) bindings[4]
                , null
                , (TextView) bindings[5]
                , (FrameLayout) bindings[2]
                , (TextView) bindings[14]);
        // Overwritten with 0x4 by invalidateAll below.
        this.mDirtyFlags = -1L;
        // The make-order button carries the bound expression, so its binding tag is cleared once
        // it is stored in slot 1.
        this.makeOrderButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // The first pass runs even with no cart set. The button text is then formatted with a
        // total cost of 0.0.
        this.invalidateAll();
    }

    @Override
    public void setCart(@Nullable CartDTO cart) {
        // The field is assigned before the flag is set. executeBindings reads this.cart after
        // taking the flags, so it sees this value.
        this.cart = cart;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // property id of the cart variable
        notifyPropertyChanged(3);
        // The rebind is scheduled rather than run here. Several setCart calls before it runs
        // collapse into one pass that uses the last cart.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A setCart during the pass sets bit 0x1
        // again and triggers another pass.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CartDTO cartValue = this.cart;
        // This default is used when cart is null, so the text is still formatted, with 0.0, rather
        // than skipped.
        double cartGetTotalCostCartValue = 0.0;
        java.lang.String makeOrderButtonAndroidStringMakeOrderPatternMakeOrderButtonAndroidCartCartGetTotalCostMakeOrderButtonAndroidCartStringMakeOrderPatternMakeOrderButtonAndroidStringMakeOrderPatternMakeOrderButtonAndroidCartCartGetTotalCostMakeOrderButtonAndroidCartString = null;
        // 0x5 combines 0x1 from setCart and 0x4 from invalidateAll. For example, after only
        // setCart, dirtyFlags is 0x1, and 0x1 & 0x5 = 0x1, so the text is recomputed.
        if ((dirtyFlags & 0x5L) != 0L) {


            // Reading getTotalCost here ties the text to the cart's value at bind time. Changes
            // inside the same cart object show only after another setCart or invalidateAll.
            if (cartValue != null) {
                // read cart.totalCost
                cartGetTotalCostCartValue = cartValue.getTotalCost();
            }


            // read @string/make_order_pattern
            makeOrderButtonAndroidStringMakeOrderPatternMakeOrderButtonAndroidCartCartGetTotalCostMakeOrderButtonAndroidCartStringMakeOrderPatternMakeOrderButtonAndroidStringMakeOrderPatternMakeOrderButtonAndroidCartCartGetTotalCostMakeOrderButtonAndroidCartString = this.makeOrderButton.getResources().getString(gb.cydatra.pro.R.string.make_order_pattern, cartGetTotalCostCartValue);
        }
        // getString receives a double, so the pattern's placeholder must accept a floating value.
        // An integer conversion such as %d would throw IllegalFormatConversionException during the
        // pass.
        if ((dirtyFlags & 0x5L) != 0L) {
            TextViewBindingAdapter.setText(this.makeOrderButton, makeOrderButtonAndroidStringMakeOrderPatternMakeOrderButtonAndroidCartCartGetTotalCostMakeOrderButtonAndroidCartStringMakeOrderPatternMakeOrderButtonAndroidStringMakeOrderPatternMakeOrderButtonAndroidCartCartGetTotalCostMakeOrderButtonAndroidCartString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-refresh bit. It is assigned rather than ORed, and it is covered by
            // the 0x5 mask in executeBindings.
            this.mDirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    /**
     * Because this returns false for every id, the cart reaches the binding only through setCart.
     */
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
