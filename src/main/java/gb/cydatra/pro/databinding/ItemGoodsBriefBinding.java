/*
 * Declares the binding for the item_goods_brief layout: a ConstraintLayout root with two
 * guidelines, a favorite checkbox, name, price and old-price texts, and a CountControlView. It
 * also keeps a Goods value in mGoods. The static inflate and bind methods go through the
 * ViewDataBinding helpers for that layout, using DataBindingUtil's default component unless one is
 * passed.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.pro.R;
import gb.cydatra.pro.model.database.dbo.Goods;
import gb.cydatra.pro.ui.view.CountControlView;

public abstract class ItemGoodsBriefBinding extends ViewDataBinding {
    @NonNull
    public final CountControlView countControl;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final CheckBox favoriteCheckbox;

    @NonNull
    public final TextView goodsName;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Goods value available to subclasses; it starts null, and this class declares no setter for
     * it.
     */
    protected Goods mGoods;

    @NonNull
    public final TextView oldPrice;

    @NonNull
    public final TextView price;

    /**
     * Subclasses pass in the views already found in the inflated tree. Each one, the guidelines
     * included, is stored as given.
     */
    protected ItemGoodsBriefBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CountControlView countControl, Guideline startGuideline, CheckBox favoriteCheckbox,
        TextView goodsName, Guideline endGuideline, ConstraintLayout rootLayout, TextView oldPrice,
        TextView price) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countControl = countControl;
        this.startGuideline = startGuideline;
        this.favoriteCheckbox = favoriteCheckbox;
        this.goodsName = goodsName;
        this.endGuideline = endGuideline;
        this.rootLayout = rootLayout;
        this.oldPrice = oldPrice;
        this.price = price;
    }

    @NonNull
    public static ItemGoodsBriefBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the component registered as the default in DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGoodsBriefBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // inflateInternal adds the view to root only when attachToRoot is true, and the result is
        // cast to this binding type.
        return (ItemGoodsBriefBinding)inflateInternal(inflater, R.layout.item_goods_brief, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static ItemGoodsBriefBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGoodsBriefBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object _bindingComponent) {
        // Inflates with no parent, so the caller attaches the root itself.
        return (ItemGoodsBriefBinding)inflateInternal(inflater, R.layout.item_goods_brief, null, false, _bindingComponent);
    }

    public static ItemGoodsBriefBinding bind(@NonNull View view) {
        // Uses the default component from DataBindingUtil.
        return bindTo(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGoodsBriefBinding bindTo(@NonNull View view,
        @Nullable Object _bindingComponent) {
        // Wraps a view already inflated from item_goods_brief and casts the result to this type.
        return (ItemGoodsBriefBinding)bind(_bindingComponent, view, R.layout.item_goods_brief);
    }
}
