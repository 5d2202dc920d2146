/*
 * Declares the binding for the item_filter layout. It exposes a checkbox, a radio button, a name
 * text and the root RelativeLayout, and keeps a FilterModel in mFilter. The static inflate and
 * bind methods go through the ViewDataBinding helpers for that layout, using DataBindingUtil's
 * default component unless one is passed. The subclass implements setFilter, which drives the name
 * text.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.pro.R;
import gb.cydatra.pro.model.modelInterfaces.FilterModel;

public abstract class ItemFilterBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Null until setFilter is called. The subclass reads it to fill the name text.
     */
    protected FilterModel mFilter;

    @NonNull
    public final RadioButton radioButton;

    @NonNull
    public final TextView nameView;

    /**
     * Subclasses supply the views found in the inflated tree; each one is stored as given.
     */
    protected ItemFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CheckBox checkBox, RelativeLayout rootLayout, RadioButton radioButton, TextView nameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.rootLayout = rootLayout;
        this.radioButton = radioButton;
        this.nameView = nameView;
    }

    /**
     * Null is accepted and leads to the name text being set to null.
     */
    public abstract void setFilter(@Nullable FilterModel filter);

    @NonNull
    public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component registered as the default in DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // inflateInternal attaches the view to root only when attachToRoot is true, and the result
        // is cast to this binding type.
        return (ItemFilterBinding)inflateInternal(inflater, R.layout.item_filter, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object _bindingComponent) {
        // Inflates with no parent; the caller must add the root to a container itself.
        return (ItemFilterBinding)inflateInternal(inflater, R.layout.item_filter, null, false, _bindingComponent);
    }

    public static ItemFilterBinding bind(@NonNull View view) {
        return bindTo(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFilterBinding bindTo(@NonNull View view, @Nullable Object _bindingComponent) {
        // Wraps a view already inflated from item_filter.
        return (ItemFilterBinding)bind(_bindingComponent, view, R.layout.item_filter);
    }
}
