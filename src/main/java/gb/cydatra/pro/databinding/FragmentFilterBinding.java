/*
 * Declares the binding for the filter screen: final references to its views, three bindable
 * variables, and static factories that inflate or bind the fragment_filter layout. Concrete
 * subclasses supply the variable setters and the binding work. This class only stores the values
 * they set and returns two of them from getters. Every factory goes through ViewDataBinding with
 * the fragment_filter layout id. The overloads without a component argument fill in
 * DataBindingUtil's default component.
 */
package gb.cydatra.pro.databinding;

import gb.cydatra.pro.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.pro.model.CatalogFilter;
import gb.cydatra.pro.model.dto.AvailableFilterDTO;

public abstract class FragmentFilterBinding extends ViewDataBinding {

    /**
     * Each view reference is assigned once, in the constructor, from the argument in the matching
     * position, and is never reassigned.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final Button applyButton;

    @NonNull
    public final ConstraintLayout topContainer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout sectionContainer;

    @NonNull
    public final TextView sectionTitle;

    @NonNull
    public final CheckBox checkBox1;

    @NonNull
    public final CheckBox checkBox2;

    @NonNull
    public final CheckBox checkBox3;

    @NonNull
    public final CheckBox checkBox4;

    @NonNull
    public final CheckBox checkBox5;

    @NonNull
    public final CheckBox checkBox6;

    @NonNull
    public final ImageView icon1;

    @NonNull
    public final ImageView icon2;

    @NonNull
    public final ImageView icon3;

    @NonNull
    public final ImageView icon4;

    @NonNull
    public final ImageView icon5;

    @NonNull
    public final ImageView icon6;

    @NonNull
    public final ImageView icon7;

    @NonNull
    public final ConstraintLayout group1;

    @NonNull
    public final ConstraintLayout group2;

    @NonNull
    public final TextView label1;

    @NonNull
    public final ConstraintLayout group3;

    @NonNull
    public final TextView label2;

    @NonNull
    public final TextView label3;

    @NonNull
    public final ConstraintLayout group4;

    @NonNull
    public final TextView label4;

    @NonNull
    public final ConstraintLayout group5;

    @NonNull
    public final TextView label5;

    @NonNull
    public final TextView label6;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ConstraintLayout cartBottomBar;

    @NonNull
    public final TextView label7;

    @NonNull
    public final Button resetButton;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView label8;

    @NonNull
    public final TextView label9;

    @NonNull
    public final TextView label10;

    @NonNull
    public final TextView label11;

    @NonNull
    public final TextView label12;

    /**
     * Holds the catalogFilter variable; it starts as null, is written by the subclass's
     * setCatalogFilter, and is read back by getCatalogFilter.
     */
    @Bindable
    protected CatalogFilter catalogFilter;

    /**
     * Holds the availableFilter variable in the same way, through setAvailableFilter and
     * getAvailableFilter.
     */
    @Bindable
    protected AvailableFilterDTO availableFilter;

    /**
     * Unlike the other two variables, this one has no getter in this class, so only subclass code
     * reads it.
     */
    @Bindable
    protected Boolean selectAll;

    /**
     * _localFieldCount goes straight to ViewDataBinding, which uses it to size its tracking of
     * observable fields. The view arguments are stored unchanged, in the order the fields are
     * declared.
     */
    protected FragmentFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View divider, Button applyButton, ConstraintLayout topContainer, TextView titleText,
            ConstraintLayout sectionContainer, TextView sectionTitle, CheckBox checkBox1,
            CheckBox checkBox2, CheckBox checkBox3, CheckBox checkBox4, CheckBox checkBox5,
            CheckBox checkBox6, ImageView icon1, ImageView icon2, ImageView icon3, ImageView icon4,
            ImageView icon5, ImageView icon6, ImageView icon7, ConstraintLayout group1,
            ConstraintLayout group2, TextView label1, ConstraintLayout group3, TextView label2,
            TextView label3, ConstraintLayout group4, TextView label4, ConstraintLayout group5,
            TextView label5, TextView label6, ProgressBar progressBar,
            ConstraintLayout cartBottomBar, TextView label7, Button resetButton,
            NestedScrollView scrollView, TextView label8, TextView label9, TextView label10,
            TextView label11, TextView label12) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.applyButton = applyButton;
        this.topContainer = topContainer;
        this.titleText = titleText;
        this.sectionContainer = sectionContainer;
        this.sectionTitle = sectionTitle;
        this.checkBox1 = checkBox1;
        this.checkBox2 = checkBox2;
        this.checkBox3 = checkBox3;
        this.checkBox4 = checkBox4;
        this.checkBox5 = checkBox5;
        this.checkBox6 = checkBox6;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.icon6 = icon6;
        this.icon7 = icon7;
        this.group1 = group1;
        this.group2 = group2;
        this.label1 = label1;
        this.group3 = group3;
        this.label2 = label2;
        this.label3 = label3;
        this.group4 = group4;
        this.label4 = label4;
        this.group5 = group5;
        this.label5 = label5;
        this.label6 = label6;
        this.progressBar = progressBar;
        this.cartBottomBar = cartBottomBar;
        this.label7 = label7;
        this.resetButton = resetButton;
        this.scrollView = scrollView;
        this.label8 = label8;
        this.label9 = label9;
        this.label10 = label10;
        this.label11 = label11;
        this.label12 = label12;
    }

    /**
     * Implemented by subclasses; getCatalogFilter returns only what the implementation stores in
     * the catalogFilter field.
     */
    public abstract void setCatalogFilter(@Nullable CatalogFilter catalogFilter);

    @Nullable
    public CatalogFilter getCatalogFilter() {
        return catalogFilter;
    }

    public abstract void setAvailableFilter(@Nullable AvailableFilterDTO availableFilter);

    @Nullable
    public AvailableFilterDTO getAvailableFilter() {
        return availableFilter;
    }

    /**
     * Takes a boxed Boolean, so null is accepted as well as true and false.
     */
    public abstract void setSelectAll(@Nullable Boolean selectAll);

    @NonNull
    public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes through the two-argument overload, which inflates with no parent and without
        // attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload with the default component; when attachToRoot is
        // true, the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_filter and returns its binding, typed by this method's
        // return type.
        return ViewDataBinding.inflateInternal(inflater, gb.cydatra.pro.R.layout.fragment_filter, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Fixes root to null and attachToRoot to false, so the returned binding's views are not
        // attached anywhere.
        return ViewDataBinding.inflateInternal(inflater, gb.cydatra.pro.R.layout.fragment_filter, null, false, component);
    }

    /**
     * Binds a view that is already inflated instead of inflating one; the view is expected to be
     * the root of the fragment_filter layout.
     */
    public static FragmentFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFilterBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding to build for the view; the result is
        // cast to this abstract type, whichever subclass backs it.
        return (FragmentFilterBinding) ViewDataBinding.bind(component, view, gb.cydatra.pro.R.layout.fragment_filter);
    }
}
