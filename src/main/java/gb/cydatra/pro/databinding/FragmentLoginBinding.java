/*
 * Declares the view fields and factory methods shared by the bindings for Layouts.fragment_login.
 * Subclasses find the views and pass them to the protected constructor, which stores each one in a
 * public final field. The static inflate and bind methods hand the work to ViewDataBinding and
 * cast what it returns to this type. That cast holds only when the binding created for the layout
 * extends this class.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import gb.cydatra.pro.ui.view.FixedTextInputEditText;

import res.Layouts;

public abstract class FragmentLoginBinding extends ViewDataBinding {
    public final ConstraintLayout constraintLayout;

    public final FixedTextInputEditText loginInput;

    public final LinearLayout formLayout;

    /**
     * Null when the layout has no secret tap zone view, because the subclasses pass null in that
     * case.
     */
    public final LayoutSecretTapZoneBinding secretTapZone;

    public final Button loginButton;

    public final TextInputLayout inputLayout;

    public final TextView statusText;

    /** The progress shown while a request runs, and the form it stands in for (ui.legacy LoginFragment). */
    public final View progress;

    public final View content;

    /** The retry and error placeholder over the form (ui.fragment LoginFragment). */
    public final gb.cydatra.pro.ui.view.ScreenPlaceHolder errorView;

    /**
     * Views arrive in the order the fields are declared, and _localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout constraintLayout, FixedTextInputEditText loginInput,
            LinearLayout formLayout, LayoutSecretTapZoneBinding secretTapZone, Button loginButton,
            TextInputLayout inputLayout, TextView statusText, View progress, View content,
            gb.cydatra.pro.ui.view.ScreenPlaceHolder errorView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.loginInput = loginInput;
        this.formLayout = formLayout;
        this.secretTapZone = secretTapZone;
        this.loginButton = loginButton;
        this.inputLayout = inputLayout;
        this.statusText = statusText;
        this.progress = progress;
        this.content = content;
        this.errorView = errorView;
    }

    /**
     * Inflates with no parent and without attaching, and passes a null component.
     */
    public static FragmentLoginBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * root supplies layout parameters; the inflated tree is added to it only when attachToRoot is
     * true.
     */
    public static FragmentLoginBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static FragmentLoginBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates Layouts.fragment_login and returns the binding made for its
        // root, which is cast here.
        return (FragmentLoginBinding) ViewDataBinding.inflateInternal(inflater, Layouts.fragment_login, root, attachToRoot, component);
    }

    @Deprecated
    public static FragmentLoginBinding inflate(LayoutInflater inflater,
            Object component) {
        return (FragmentLoginBinding) ViewDataBinding.inflateInternal(inflater, Layouts.fragment_login, null, false, component);
    }

    /**
     * Binds a view tree that is already inflated and expected to be the root of
     * Layouts.fragment_login, using a null component.
     */
    public static FragmentLoginBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static FragmentLoginBinding bind(View view, Object component) {
        return (FragmentLoginBinding) ViewDataBinding.bind(component, view, Layouts.fragment_login);
    }
}
