/*
 * Holds the views of the shop-code request screen for Layouts.fragment_request_shop_code, shared
 * by its layout variants. Subclasses look up the views and pass them to the protected constructor,
 * which keeps each one in a public final field. The static inflate and bind methods delegate to
 * ViewDataBinding and cast the binding it returns to this type. That cast holds only when the
 * binding created for the layout extends this class.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import gb.cydatra.pro.ui.view.FixedTextInputEditText;

import res.Layouts;

public abstract class FragmentRequestShopCodeBinding extends ViewDataBinding {
    public final TextInputLayout inputLayout;

    public final LinearLayout container;

    public final FixedTextInputEditText codeInput;

    public final TextInputLayout codeLayout;

    public final FixedTextInputEditText nameInput;

    public final ProgressBar progressBar;

    /**
     * Null in the variant that has no scroll view, so code using it has to allow for that.
     */
    public final ScrollView scrollView;

    public final Button submitButton;

    public final FixedTextInputEditText innInput;

    public final TextInputLayout innLayout;

    public final TextView statusText;

    /** The shop name's field (ui.legacy RequestShopCodeFragment). */
    public final TextInputLayout shopNameInput;

    public final FixedTextInputEditText shopNameEditText;

    /**
     * Arguments are stored in declaration order; _localFieldCount is passed to ViewDataBinding
     * unchanged.
     */
    protected FragmentRequestShopCodeBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextInputLayout inputLayout, LinearLayout container,
            FixedTextInputEditText codeInput, TextInputLayout codeLayout,
            FixedTextInputEditText nameInput, ProgressBar progressBar, ScrollView scrollView,
            Button submitButton, FixedTextInputEditText innInput, TextInputLayout innLayout,
            TextView statusText, TextInputLayout shopNameInput, FixedTextInputEditText shopNameEditText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputLayout = inputLayout;
        this.container = container;
        this.codeInput = codeInput;
        this.codeLayout = codeLayout;
        this.nameInput = nameInput;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.submitButton = submitButton;
        this.innInput = innInput;
        this.innLayout = innLayout;
        this.statusText = statusText;
        this.shopNameInput = shopNameInput;
        this.shopNameEditText = shopNameEditText;
    }

    /**
     * Inflates unattached, with no parent and a null component.
     */
    public static FragmentRequestShopCodeBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * root supplies layout parameters, and the tree is added to it only when attachToRoot is true.
     */
    public static FragmentRequestShopCodeBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static FragmentRequestShopCodeBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout and returns the binding made for its root; the cast
        // assumes that binding extends this class.
        return (FragmentRequestShopCodeBinding) ViewDataBinding.inflateInternal(inflater, Layouts.fragment_request_shop_code, root, attachToRoot, component);
    }

    @Deprecated
    public static FragmentRequestShopCodeBinding inflate(LayoutInflater inflater,
            Object component) {
        return (FragmentRequestShopCodeBinding) ViewDataBinding.inflateInternal(inflater, Layouts.fragment_request_shop_code, null, false, component);
    }

    /**
     * Binds a tree that already exists and is expected to be rooted at this layout, using a null
     * component.
     */
    public static FragmentRequestShopCodeBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static FragmentRequestShopCodeBinding bind(View view, Object component) {
        return (FragmentRequestShopCodeBinding) ViewDataBinding.bind(component, view, Layouts.fragment_request_shop_code);
    }
}
