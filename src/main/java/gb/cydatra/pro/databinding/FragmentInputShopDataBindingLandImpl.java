/*
 * Binds a landscape shop-data form to a ShopRegistrationData value by filling three text fields
 * from its inn, shop code and shop name, and puts an input icon at the end of two fields. The
 * constructor finds the views once through mapBindings, passes them to the base class, then asks
 * for a full rebind. setShopData and invalidateAll only record bits in mDirtyFlags under the
 * instance lock and schedule a rebind. executeBindings later takes and clears those bits and
 * writes to the views: texts change on either bit, and the icon only on a full rebind.
 */
package gb.cydatra.pro.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.google.android.material.textfield.TextInputLayout;


import gb.cydatra.pro.domain.model.ShopRegistrationData;
import gb.cydatra.pro.ui.view.FixedTextInputEditText;
import gb.cydatra.pro.ui.view.FixedTextInputEditTextNoAutoFill;
import gb.cydatra.pro.ui.view.ScreenPlaceHolder;


import res.Drawables;
import res.Ids;

public class FragmentInputShopDataBindingLandImpl extends FragmentInputShopDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives view ids slots 5 to 15 in the array built by mapBindings; slots 1 to 4 have no id
     * entry, and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(Ids.secret_tap_zone, 5);
        sViewsWithIds.put(Ids.scroll_view, 6);
        sViewsWithIds.put(Ids.container, 7);
        sViewsWithIds.put(Ids.inn_layout, 8);
        sViewsWithIds.put(Ids.input_layout, 9);
        sViewsWithIds.put(Ids.text_input_layout, 10);
        sViewsWithIds.put(Ids.code_layout, 11);
        sViewsWithIds.put(Ids.text_view, 12);
        sViewsWithIds.put(Ids.submit_button, 13);
        sViewsWithIds.put(Ids.progress, 14);
        sViewsWithIds.put(Ids.placeholder, 15);
    }
    private final FrameLayout mRoot;

    // 0x1: shop data changed, 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    public FragmentInputShopDataBindingLandImpl(
            final DataBindingComponent bindingComponent,
            final View root
    ) {
        // Sixteen slots cover indices 0 to 15, one past the highest slot in the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentInputShopDataBindingLandImpl(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] indexedBindings
    ) {
        // Slot 5 is wrapped in its own tap-zone binding only when mapBindings found that view;
        // otherwise secretTapZone is null.
        super( bindingComponent, root, 0
                , (TextView) indexedBindings[12]
                , (TextInputLayout) indexedBindings[9]
                , (LinearLayout) indexedBindings[7]
                , (FixedTextInputEditTextNoAutoFill) indexedBindings[2]
                , (TextInputLayout) indexedBindings[11]
                , (FixedTextInputEditText) indexedBindings[4]
                , (ScreenPlaceHolder) indexedBindings[15]
                , (LinearLayout) indexedBindings[14]
                , (ScrollView) indexedBindings[6]
                , indexedBindings[5] != null ? LayoutSecretTapZoneBinding.bind((View) indexedBindings[5]) : null
                , (Button) indexedBindings[13]
                , (FixedTextInputEditText) indexedBindings[3]
                , (TextInputLayout) indexedBindings[10]
                , (FixedTextInputEditText) indexedBindings[1]
                , (TextInputLayout) indexedBindings[8]
        );

        mRoot = (FrameLayout) indexedBindings[0];
        // Clears the tags of the root and of the four input fields reached without an id entry,
        // after mapBindings has located them.
        mRoot.setTag(null);
        innInput.setTag(null);
        logoInput.setTag(null);
        shopCodeInput.setTag(null);
        shopNameInput.setTag(null);

        setRootTag(root);
        // Marks a full rebind, so the first pass sets both the texts and the end icons.
        invalidateAll();
    }

    @Override
    public void setShopData(final ShopRegistrationData shopData_) {
        // The field is written before the dirty bit is set, so a pass that sees bit 0x1 reads the
        // new value. Null is allowed and blanks the three texts on the next pass.
        shopData = shopData_;
        synchronized (this) {
            // ORs the bit in rather than assigning it, so a pending full rebind (0x2) is kept.
            mDirtyFlags |= 0x1L;
        }
        // Id 7 is the same id that setVariable accepts.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops a pending 0x1. Nothing is lost, because 0x2
            // also refreshes the texts in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long localFlags;
        synchronized (this) {
            // Takes and clears the bits in one locked step, so a setter call made during the pass
            // sets fresh bits and gets its own later pass.
            localFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ShopRegistrationData shopDataValue = shopData;
        // The 0x3 mask makes a full rebind refresh the texts too. Flags 0x2 give dataFlags 0x2 and
        // iconFlags 0x2. Flags 0x1, set by setShopData, give dataFlags 0x1 and iconFlags 0, so
        // only the texts change.
        long dataFlags = 0x3L & localFlags;
        VectorDrawableCompat inputIcon = null;
        String innValue;
        String shopCodeValue;
        String shopNameValue;
        // When shopData is null, the three values stay null and the fields are given null text.
        if (dataFlags != 0L && shopDataValue != null) {
            innValue = shopDataValue.getInn();
            shopCodeValue = shopDataValue.getShopCode();
            shopNameValue = shopDataValue.getShopName();
        } else {
            shopNameValue = null;
            innValue = null;
            shopCodeValue = null;
        }
        long iconFlags = localFlags & 0x2L;
        if (iconFlags != 0L) {
            // Loaded with the root context's resources and theme on each full rebind, and one
            // instance is shared by both fields below.
            inputIcon = VectorDrawableCompat.create(getRoot().getContext().getResources(), Drawables.input_icon, getRoot().getContext().getTheme());
        }
        if (dataFlags != 0L) {
            TextViewBindingAdapter.setText(innInput, innValue);
            TextViewBindingAdapter.setText(shopCodeInput, shopCodeValue);
            TextViewBindingAdapter.setText(shopNameInput, shopNameValue);
        }
        if (iconFlags != 0L) {
            // logoInput gets only the icon; no text is bound to it here.
            TextViewBindingAdapter.setDrawableEnd(logoInput, inputIcon);
            TextViewBindingAdapter.setDrawableEnd(shopCodeInput, inputIcon);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass, and after any setter or invalidateAll
            // whose pass has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The only variable is shopData, with id 7.
        if (variableId == 7) {
            // A value of another type throws ClassCastException here; null passes the cast and
            // goes on to setShopData.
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
