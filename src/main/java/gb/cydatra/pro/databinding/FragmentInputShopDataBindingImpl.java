/*
 * Concrete binding for fragment_input_shop_data that writes a ShopRegistrationData into the form.
 * setShopData, or setVariable with id 7, stores the object, sets dirty bit 0x1 and requests a
 * rebind; invalidateAll sets bit 0x2, and the constructor calls it once. executeBindings takes and
 * clears the bits under a lock. It copies inn, shop name and shop code into their inputs when
 * either bit is set, and loads the logo_placeholder drawable for logoInput and shopCodeInput only
 * when bit 0x2 is set.
 */
package gb.cydatra.pro.databinding;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;


import com.google.android.material.textfield.TextInputLayout;

import gb.cydatra.pro.domain.model.ShopRegistrationData;
import gb.cydatra.pro.ui.view.FixedTextInputEditText;
import gb.cydatra.pro.ui.view.FixedTextInputEditTextNoAutoFill;
import gb.cydatra.pro.ui.view.ScreenPlaceHolder;


import resources.DrawableIds;
import resources.ViewIds;

public class FragmentInputShopDataBindingImpl extends FragmentInputShopDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Covers slots 5 to 15 only. Slots 1 to 4 are the four inputs that carry binding expressions,
     * which mapBindings finds by their binding tags, and slot 0 is the root, giving an array size
     * of 16.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewIds.secret_tap_zone, 5);
        sViewsWithIds.put(ViewIds.scroll_view, 6);
        sViewsWithIds.put(ViewIds.form_layout, 7);
        sViewsWithIds.put(ViewIds.shop_name_layout, 8);
        sViewsWithIds.put(ViewIds.inn_layout, 9);
        sViewsWithIds.put(ViewIds.shop_code_layout, 10);
        sViewsWithIds.put(ViewIds.name_layout, 11);
        sViewsWithIds.put(ViewIds.shop_data_title_text, 12);
        sViewsWithIds.put(ViewIds.submit_button, 13);
        sViewsWithIds.put(ViewIds.container, 14);
        sViewsWithIds.put(ViewIds.place_holder, 15);
    }

    private long dirtyFlags = -1L;
    private final FrameLayout rootLayout;

    public FragmentInputShopDataBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    @Override
    public void setShopData(ShopRegistrationData shopData) {
        this.shopData = shopData;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // Reports the change under the same id that setVariable accepts, so property listeners
        // hear of it before the scheduled rebind runs.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    // Bit 0x1 marks a changed shop data, bit 0x2 a full rebind.
    @Override
    protected void executeBindings() {
        long dirtyFlag = 0;

        java.lang.String shopDataInn = null;
        java.lang.String shopDataShopName = null;
        java.lang.String shopDataShopCode = null;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxRootLogoPlaceholder = null;

        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a setShopData arriving during
            // this pass sets a fresh bit and schedules its own pass instead of being lost.
            dirtyFlag = dirtyFlags;
            dirtyFlags = 0;
        }
        ShopRegistrationData shopData = this.shopData;
        // Example: the first pass sees 2, so 2 & 0x3 is nonzero and the texts are set, and 2 & 0x2
        // loads the drawable. A later setShopData gives 1, which updates the texts but leaves the
        // end drawables as they were.
        if ((dirtyFlag & 0x3L) != 0) {



            if ((dirtyFlag & 0x3L) != 0) {
                // With a null shopData the three strings stay null, and the inputs are given null
                // text.
                if (shopData != null) {
                    shopDataInn = shopData.getInn();
                    shopDataShopName = shopData.getShopName();
                    shopDataShopCode = shopData.getShopCode();
                }
            }
        }
        if ((dirtyFlag & 0x2L) != 0) {

            // Loaded through AppCompatResources with the root's context, and only on full rebinds,
            // since it does not depend on shopData.
            androidxDatabindingViewDataBindingSafeUnboxRootLogoPlaceholder = AppCompatResources.getDrawable(getRoot().getContext(), DrawableIds.logo_placeholder);
        }
        if ((dirtyFlag & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.innInput, shopDataInn);
            TextViewBindingAdapter.setText(this.shopCodeInput, shopDataShopCode);
            TextViewBindingAdapter.setText(this.shopNameInput, shopDataShopName);
        }
        if ((dirtyFlag & 0x2L) != 0) {

            // The same Drawable instance goes to both inputs.
            TextViewBindingAdapter.setDrawableEnd(this.logoInput, androidxDatabindingViewDataBindingSafeUnboxRootLogoPlaceholder);
            TextViewBindingAdapter.setDrawableEnd(this.shopCodeInput, androidxDatabindingViewDataBindingSafeUnboxRootLogoPlaceholder);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 alone enters both branches in executeBindings, so invalidateAll also
            // re-reads shopData.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    private FragmentInputShopDataBindingImpl(DataBindingComponent bindingComponent, View root,
                                               Object[] bindings) {
        // Slot 1 is shopNameInput, 2 innInput, 3 shopCodeInput and 4 logoInput; slot 14
        // (container) becomes detailsLayout and slot 7 (form_layout) becomes contentLayout.
        super(bindingComponent, root, 0 , (android.widget.TextView) bindings[12],
                (TextInputLayout) bindings[9], (android.widget.LinearLayout) bindings[7],
                (FixedTextInputEditTextNoAutoFill) bindings[2], (TextInputLayout) bindings[11],
                (FixedTextInputEditText) bindings[4], (ScreenPlaceHolder) bindings[15],
                (android.widget.LinearLayout) bindings[14], (android.widget.ScrollView) bindings[6],
                bindings[5] != null ? LayoutSecretTapZoneBinding.bind((View) bindings[5]) : null,
                (android.widget.Button) bindings[13], (FixedTextInputEditText) bindings[3],
                (TextInputLayout) bindings[10], (FixedTextInputEditText) bindings[1],
                (TextInputLayout) bindings[8]);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // These four carried tags so that mapBindings could find them, and the tags are cleared
        // once the views are captured.
        this.innInput.setTag(null);
        this.logoInput.setTag(null);
        this.shopCodeInput.setTag(null);
        this.shopNameInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares only the shopData variable.
        if (7 == variableId) {
            // Any other id is refused with false; the cast throws ClassCastException if an object
            // that is not a ShopRegistrationData comes with id 7.
            setShopData((ShopRegistrationData) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound in this layout.
        return false;
    }
}
