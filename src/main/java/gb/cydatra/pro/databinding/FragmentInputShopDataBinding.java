/*
 * Gives typed access to the shop form of the fragment_input_shop_data layout. The form has inputs
 * with TextInputLayouts for shop name, inn and shop code, plus a nameLayout, a logoInput, a submit
 * button, a ScreenPlaceHolder, a scroll view and a nested LayoutSecretTapZoneBinding. The static
 * bind and inflate overloads pass LayoutIds.fragment_input_shop_data to ViewDataBinding.bind or
 * inflateInternal, and the library supplies the concrete subclass. The form's text comes from a
 * ShopRegistrationData given to setShopData, which the subclass keeps in shopData and writes into
 * the inputs on its next binding pass.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import gb.cydatra.pro.domain.model.ShopRegistrationData;
import gb.cydatra.pro.ui.view.FixedTextInputEditText;
import gb.cydatra.pro.ui.view.FixedTextInputEditTextNoAutoFill;
import gb.cydatra.pro.ui.view.ScreenPlaceHolder;

import resources.LayoutIds;

public abstract class FragmentInputShopDataBinding extends ViewDataBinding {

    public final LinearLayout contentLayout;
    public final LinearLayout detailsLayout;
    public final FixedTextInputEditTextNoAutoFill innInput;
    public final TextInputLayout innLayout;
    public final FixedTextInputEditText logoInput;
    public final TextInputLayout nameLayout;
    public final ScreenPlaceHolder placeHolder;
    /**
     * A nested binding for the secret tap zone view; the subclass sets it to null when that view
     * is not in the inflated tree.
     */
    public final LayoutSecretTapZoneBinding secretTapZone;
    public final ScrollView scrollView;
    public final FixedTextInputEditText shopCodeInput;
    public final TextInputLayout shopCodeLayout;
    public final FixedTextInputEditText shopNameInput;
    public final TextInputLayout shopNameLayout;
    public final Button submitButton;
    public final TextView titleText;
    /**
     * Last value given to setShopData, and null until then. Null is accepted, in which case the
     * bound inputs get null text.
     */
    protected ShopRegistrationData shopData;

    /**
     * Arguments arrive in this order, not field order, and several share a type: four
     * TextInputLayouts, three FixedTextInputEditTexts and two LinearLayouts. The compiler
     * therefore cannot catch a swapped pair, and the subclass constructor must match the order
     * slot by slot.
     */
    protected FragmentInputShopDataBinding(Object obj, View view, int i, TextView textView,
                                           TextInputLayout textInputLayout, LinearLayout linearLayout,
                                           FixedTextInputEditTextNoAutoFill fixedTextInputEditTextNoAutoFill,
                                           TextInputLayout textInputLayout2, FixedTextInputEditText fixedTextInputEditText,
                                           ScreenPlaceHolder screenPlaceHolder, LinearLayout linearLayout2, ScrollView scrollView,
                                           LayoutSecretTapZoneBinding layoutSecretTapZoneBinding, Button button,
                                           FixedTextInputEditText fixedTextInputEditText2, TextInputLayout textInputLayout3,
                                           FixedTextInputEditText fixedTextInputEditText3, TextInputLayout textInputLayout4) {
        super(obj, view, i);
        this.titleText = textView;
        this.innLayout = textInputLayout;
        this.contentLayout = linearLayout;
        this.innInput = fixedTextInputEditTextNoAutoFill;
        this.nameLayout = textInputLayout2;
        this.logoInput = fixedTextInputEditText;
        this.placeHolder = screenPlaceHolder;
        this.detailsLayout = linearLayout2;
        this.scrollView = scrollView;
        this.secretTapZone = layoutSecretTapZoneBinding;
        this.submitButton = button;
        this.shopCodeInput = fixedTextInputEditText2;
        this.shopCodeLayout = textInputLayout3;
        this.shopNameInput = fixedTextInputEditText3;
        this.shopNameLayout = textInputLayout4;
    }

    public static FragmentInputShopDataBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        // The fetched default component is not passed on; bind gets null.
        return bind(view, (Object) null);
    }

    public static FragmentInputShopDataBinding bind(View view, Object obj) {
        // view must be the root of an inflated fragment_input_shop_data layout.
        return (FragmentInputShopDataBinding) ViewDataBinding.bind(obj, view, LayoutIds.fragment_input_shop_data);
    }

    public static FragmentInputShopDataBinding inflate(LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, (Object) null);
    }

    public static FragmentInputShopDataBinding inflate(LayoutInflater layoutInflater,
                                                       ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        // z chooses whether the inflated root joins viewGroup.
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Deprecated
    public static FragmentInputShopDataBinding inflate(LayoutInflater layoutInflater,
                                                       ViewGroup viewGroup, boolean z, Object obj) {
        return (FragmentInputShopDataBinding) ViewDataBinding.inflateInternal(layoutInflater,
                LayoutIds.fragment_input_shop_data, viewGroup, z, obj);
    }

    @Deprecated
    public static FragmentInputShopDataBinding inflate(LayoutInflater layoutInflater,
                                                       Object obj) {
        // Inflates detached, with no parent.
        return (FragmentInputShopDataBinding) ViewDataBinding.inflateInternal(layoutInflater,
                LayoutIds.fragment_input_shop_data, null, false, obj);
    }

    /**
     * Implementations store the value in shopData, mark it dirty and request a rebind, so the
     * inputs change on the next pass rather than during this call.
     */
    public abstract void setShopData(ShopRegistrationData shopRegistrationData);
}
