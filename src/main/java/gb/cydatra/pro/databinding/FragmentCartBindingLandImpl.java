/*
 * Binds the landscape cart screen: it holds the layout's views, keeps a bit word of pending
 * changes, and on each binding pass writes the cart's total cost into the order button's text.
 * Construction maps the inflated view tree into a 23-slot array, hands the slots to the
 * superclass, clears the tags on the two views it binds directly, and marks everything dirty.
 * setCart and invalidateAll set bits in mDirtyFlags under a lock and request a rebind.
 * executeBindings later takes and clears those bits and reformats the button label. Every read and
 * write of the flag word is synchronized because these callers and the binding pass share it.
 */
package gb.cydatra.pro.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import gb.cydatra.pro.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


public class FragmentCartBindingLandImpl extends FragmentCartBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 are not listed here;
        // they hold the container and the order button, whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(gb.cydatra.pro.R.id.sync_text_container, 2);
        sViewsWithIds.put(gb.cydatra.pro.R.id.progress1, 3);
        sViewsWithIds.put(gb.cydatra.pro.R.id.progress2, 4);
        sViewsWithIds.put(gb.cydatra.pro.R.id.sync_date_text, 5);
        sViewsWithIds.put(gb.cydatra.pro.R.id.catalog_sync_progress, 6);
        sViewsWithIds.put(gb.cydatra.pro.R.id.content, 7);
        sViewsWithIds.put(gb.cydatra.pro.R.id.lt_cart, 8);
        sViewsWithIds.put(gb.cydatra.pro.R.id.goods_recycler_view, 9);
        sViewsWithIds.put(gb.cydatra.pro.R.id.divider_catalog, 10);
        sViewsWithIds.put(gb.cydatra.pro.R.id.cart_bar, 11);
        sViewsWithIds.put(gb.cydatra.pro.R.id.empty_cart_layout, 12);
        sViewsWithIds.put(gb.cydatra.pro.R.id.rules_container, 13);
        sViewsWithIds.put(gb.cydatra.pro.R.id.empty_cart_layout_icon, 14);
        sViewsWithIds.put(gb.cydatra.pro.R.id.tv_empty_cart, 15);
        sViewsWithIds.put(gb.cydatra.pro.R.id.buy_rules, 16);
        sViewsWithIds.put(gb.cydatra.pro.R.id.button_container, 17);
        sViewsWithIds.put(gb.cydatra.pro.R.id.open_catalog, 18);
        sViewsWithIds.put(gb.cydatra.pro.R.id.copy_cart_from_history, 19);
        sViewsWithIds.put(gb.cydatra.pro.R.id.progress, 20);
        sViewsWithIds.put(gb.cydatra.pro.R.id.catalog_sync_view, 21);
        sViewsWithIds.put(gb.cydatra.pro.R.id.place_holder, 22);
    }
    @NonNull
    private final android.widget.LinearLayout landContainer;

    // 0x1: cart changed, 0x4: full rebind requested
    private long mDirtyFlags = -1L;

    public FragmentCartBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 23 passed to mapBindings is the slot count, covering indices 0 through 22, which
        // matches the highest index in the map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentCartBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its view type and passed in the superclass's parameter order; the
        // two null arguments leave those superclass view fields empty for this layout.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (gb.cydatra.pro.ui.view.CartBarView) bindings[11]
            , null
            , (android.widget.LinearLayout) bindings[6]
            , (gb.cydatra.pro.ui.view.CatalogSyncView) bindings[21]
            , (android.widget.FrameLayout) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[19]
            , (android.view.View) bindings[10]
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.Button) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (gb.cydatra.pro.ui.view.ScreenPlaceHolder) bindings[22]
            , (android.widget.ProgressBar) bindings[20]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[15]
            );
        this.makeOrderButton.setTag(null);
        this.landContainer = (android.widget.LinearLayout) bindings[0];
        this.landContainer.setTag(null);
        // Marks the root with this binding; the invalidateAll that follows forces the first pass
        // to fill the button text even before any cart is set.
        setRootTag(root);
        // Replaces the initial -1 flag word with 0x4, so the first executeBindings passes the 0x5
        // mask and shows the pattern with a total of 0.0 while no cart is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone already passes the 0x5 test in
                // executeBindings, so dropping a pending cart bit loses no work.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a change has not yet reached the views; executeBindings resets
            // the word to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setCart(@Nullable gb.cydatra.pro.model.dto.CartDTO Cart) {
        // The field is written before the dirty bit is set, so the pass that requestRebind
        // triggers reads the new cart.
        this.cart = Cart;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks registered on this binding before the rebind is
        // scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots the word and resets it inside the lock, so a setCart during the pass sets
            // a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The mask 0x5 covers the cart bit and the full-rebind bit: flags 0x1 after setCart give
        // 0x1 & 0x5 = 0x1, and 0x4 after invalidateAll gives 0x4, so either one refreshes the
        // button.
        if ((dirtyFlags & 0x5L) != 0) {

            gb.cydatra.pro.model.dto.CartDTO cart = this.cart;
            java.lang.String makeOrderButtonJavaLangStringResourcesGetStringMakeOrderPatternCartGetTotalCost = null;
            double cartGetTotalCost = 0.0;

            if ((dirtyFlags & 0x5L) != 0) {

                    // A null cart leaves the total at 0.0, so the button shows the pattern filled
                    // with zero instead of failing.
                    if (cart != null) {
                        // read cart.totalCost
                        cartGetTotalCost = cart.getTotalCost();
                    }


                    // read makeOrderButton.getResources().getString(R.string.make_order_pattern, cart.totalCost)
                    makeOrderButtonJavaLangStringResourcesGetStringMakeOrderPatternCartGetTotalCost = makeOrderButton.getResources().getString(gb.cydatra.pro.R.string.make_order_pattern, cartGetTotalCost);
            }
            if ((dirtyFlags & 0x5L) != 0) {

                TextViewBindingAdapter.setText(this.makeOrderButton, makeOrderButtonJavaLangStringResourcesGetStringMakeOrderPatternCartGetTotalCost);
            }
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
