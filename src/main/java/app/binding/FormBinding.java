/*
 * Keeps references to the form layout's submit button, text input with its wrapping layout,
 * toolbar, error text and scroll view, under a ConstraintLayout root. inflate builds the tree from
 * Layouts.form and passes it to bind. bind fetches the six children in a fixed order and throws a
 * NullPointerException naming the first absent one. An instance exists only when every child was
 * found, so none of its public fields is null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import res.Layouts;
import res.ResourceIds;

public final class FormBinding {

    private final ConstraintLayout rootView;

    public final Button submitButton;

    public final TextInputLayout inputLayout;

    public final TextInputEditText inputText;

    public final Toolbar toolbar;

    public final TextView errorText;

    public final ScrollView scrollView;

    /**
     * Arguments are matched by position, and bind passes them in exactly this order.
     */
    private FormBinding(
            ConstraintLayout rootView,
            Button submitButton,
            TextInputLayout inputLayout,
            TextInputEditText inputText,
            Toolbar toolbar,
            TextView errorText,
            ScrollView scrollView
    ) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.inputLayout = inputLayout;
        this.inputText = inputText;
        this.toolbar = toolbar;
        this.errorText = errorText;
        this.scrollView = scrollView;
    }

    public static FormBinding bind(View rootView) {
        // id is reassigned before each lookup, so after a failed check it holds the missing view's
        // id: ResourceIds.inputText when the button and input layout exist but the edit text does
        // not.
        int id;
        id = ResourceIds.submitButton;
        // Each cast assumes the layout declares that widget type at this id; a different type
        // fails with ClassCastException instead of the missing-view message.
        Button submitButton = (Button) rootView.findViewById(id);
        if (submitButton != null) {
            id = ResourceIds.inputLayout;
            TextInputLayout inputLayout = (TextInputLayout) rootView.findViewById(id);
            if (inputLayout != null) {
                id = ResourceIds.inputText;
                TextInputEditText inputText = (TextInputEditText) rootView.findViewById(id);
                if (inputText != null) {
                    id = ResourceIds.toolbar;
                    Toolbar toolbar = (Toolbar) rootView.findViewById(id);
                    if (toolbar != null) {
                        id = ResourceIds.errorText;
                        TextView errorText = (TextView) rootView.findViewById(id);
                        if (errorText != null) {
                            id = ResourceIds.scrollView;
                            ScrollView scrollView = (ScrollView) rootView.findViewById(id);
                            if (scrollView != null) {
                                return new FormBinding(
                                        (ConstraintLayout) rootView,
                                        submitButton,
                                        inputLayout,
                                        inputText,
                                        toolbar,
                                        errorText,
                                        scrollView
                                );
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachment off and then added by hand, so bind sees the form root;
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(Layouts.form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRootView() {
        return rootView;
    }
}
