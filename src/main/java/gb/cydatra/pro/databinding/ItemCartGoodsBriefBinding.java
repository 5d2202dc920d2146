/*
 * Declares the binding for the item_cart_goods_brief layout. It exposes seven views as final
 * fields and keeps one Goods value in mGoods. Callers get an instance either from inflate, which
 * builds the layout, or from bind, which wraps a view that is already inflated. Both paths use the
 * ViewDataBinding helpers with DataBindingUtil's default component unless a component is passed
 * in. Subclasses implement setGoods and the code that writes the goods data into the views.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.pro.R;
import gb.cydatra.pro.model.database.dbo.Goods;

public abstract class ItemCartGoodsBriefBinding extends ViewDataBinding {
    @NonNull
    public final TextView priceView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final LinearLayout priceLayout;

    @NonNull
    public final TextView vendorCodeView;

    /**
     * Holds the last value passed to setGoods and stays null until one is set. Subclasses read it
     * during each rebind rather than keeping their own copy.
     */
    protected Goods mGoods;

    @NonNull
    public final TextView totalPriceView;

    @NonNull
    public final LinearLayout removeLayout;

    @NonNull
    public final ImageView removeButton;

    /**
     * Only subclasses call this, after they have found each view in the inflated tree. The local
     * field count goes to ViewDataBinding unchanged, and each view is stored exactly as passed.
     */
    protected ItemCartGoodsBriefBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView priceView, TextView nameView, LinearLayout priceLayout, TextView vendorCodeView,
        TextView totalPriceView, LinearLayout removeLayout, ImageView removeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.priceView = priceView;
        this.nameView = nameView;
        this.priceLayout = priceLayout;
        this.vendorCodeView = vendorCodeView;
        this.totalPriceView = totalPriceView;
        this.removeLayout = removeLayout;
        this.removeButton = removeButton;
    }

    /**
     * Implementations store the value and schedule a rebind. Null is allowed: the views are then
     * refreshed with null text and a zero total.
     */
    public abstract void setGoods(@Nullable Goods goods);

    @NonNull
    public static ItemCartGoodsBriefBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, using whatever component is registered as the
        // default in DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCartGoodsBriefBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // inflateInternal inflates the layout and adds it to root only when attachToRoot is true.
        // The cast relies on this layout's binding being a subclass of this type.
        return (ItemCartGoodsBriefBinding)inflateInternal(inflater, R.layout.item_cart_goods_brief, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static ItemCartGoodsBriefBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCartGoodsBriefBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object _bindingComponent) {
        // Inflates with no parent, so no container layout params are applied and the caller must
        // attach the returned root itself.
        return (ItemCartGoodsBriefBinding)inflateInternal(inflater, R.layout.item_cart_goods_brief, null, false, _bindingComponent);
    }

    public static ItemCartGoodsBriefBinding bind(@NonNull View view) {
        return bindTo(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCartGoodsBriefBinding bindTo(@NonNull View view,
        @Nullable Object _bindingComponent) {
        // Wraps a view hierarchy already inflated from item_cart_goods_brief and casts the result
        // to this type.
        return (ItemCartGoodsBriefBinding)bind(_bindingComponent, view, R.layout.item_cart_goods_brief);
    }
}
