/*
 * Gives typed access to nine views of the fragment_confirm_shop_registration layout: the code
 * input and its TextInputLayout, the title, confirm and timer texts, two containers, a
 * ScreenPlaceHolder and a progress view. Each static bind or inflate overload passes
 * LayoutIds.fragment_confirm_shop_registration to ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal. The library then creates a concrete subclass, whose constructor
 * sets the final fields once.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import gb.cydatra.pro.ui.view.FixedTextInputEditText;

import resources.LayoutIds;

public abstract class FragmentConfirmShopRegistrationBinding extends ViewDataBinding {

    public final FixedTextInputEditText codeInput;
    public final TextInputLayout codeLayout;
    public final LinearLayout buttonContainer;
    public final TextView confirmText;
    public final ConstraintLayout contentLayout;
    public final TextView titleText;
    /** The resend countdown, the retry placeholder and the progress of the SMS code step (ui.fragment ConfirmShopRegistrationFragment). */
    public final TextView timerText;
    /**
     * Typed as the app's ScreenPlaceHolder, while progress below is a plain View, so callers get
     * only View methods on progress without a cast.
     */
    public final gb.cydatra.pro.ui.view.ScreenPlaceHolder errorView;
    public final View progress;

    /**
     * Parameters come in this order: code input, its layout, content layout, title, button
     * container, confirm text, timer, error view and progress. Subclasses must pass views in
     * exactly this order, because the types alone do not tell the three TextViews apart.
     */
    protected FragmentConfirmShopRegistrationBinding(Object obj, View view, int i, FixedTextInputEditText fixedTextInputEditText,
                                                  TextInputLayout textInputLayout, ConstraintLayout constraintLayout, TextView textView,
                                                     LinearLayout linearLayout, TextView textView2, TextView timerText,
                                                     gb.cydatra.pro.ui.view.ScreenPlaceHolder errorView, View progress) {
        super(obj, view, i);
        this.codeInput = fixedTextInputEditText;
        this.codeLayout = textInputLayout;
        this.contentLayout = constraintLayout;
        this.titleText = textView;
        this.buttonContainer = linearLayout;
        this.confirmText = textView2;
        this.timerText = timerText;
        this.errorView = errorView;
        this.progress = progress;
    }

    public static FragmentConfirmShopRegistrationBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        // The fetched default component is dropped, and bind runs with null.
        return bind(view, (Object) null);
    }

    public static FragmentConfirmShopRegistrationBinding bind(View view, Object obj) {
        // view has to be the root of an inflated fragment_confirm_shop_registration layout, and
        // the library's result is cast to this type.
        return (FragmentConfirmShopRegistrationBinding) ViewDataBinding.bind(obj, view, LayoutIds.fragment_confirm_shop_registration);
    }

    public static FragmentConfirmShopRegistrationBinding inflate(LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, (Object) null);
    }

    public static FragmentConfirmShopRegistrationBinding inflate(LayoutInflater layoutInflater,
                                                                 ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        // z decides whether the new root is attached to viewGroup.
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Deprecated
    public static FragmentConfirmShopRegistrationBinding inflate(LayoutInflater layoutInflater,
                                                                 ViewGroup viewGroup, boolean z, Object obj) {
        return (FragmentConfirmShopRegistrationBinding) ViewDataBinding.inflateInternal(layoutInflater,
                LayoutIds.fragment_confirm_shop_registration, viewGroup, z, obj);
    }

    @Deprecated
    public static FragmentConfirmShopRegistrationBinding inflate(LayoutInflater layoutInflater,
                                                                 Object obj) {
        // Inflated with no parent and not attached, as for the one-argument inflate that delegates
        // here.
        return (FragmentConfirmShopRegistrationBinding) ViewDataBinding.inflateInternal(layoutInflater,
                LayoutIds.fragment_confirm_shop_registration, null, false, obj);
    }
}
