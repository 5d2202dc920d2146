/*
 * Declares the binding for the item_cart_goods_header layout. It exposes the root RelativeLayout,
 * a title text and a remove text, and keeps an int order type in mOrderType. The static inflate
 * and bind methods go through the ViewDataBinding helpers for that layout, using DataBindingUtil's
 * default component unless one is passed. The subclass implements setOrderType and chooses the
 * title.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.pro.R;

public abstract class ItemCartGoodsHeaderBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout headerLayout;

    /**
     * Defaults to 0 until setOrderType is called. The subclass uses this value to pick the title
     * string.
     */
    protected int mOrderType;

    @NonNull
    public final TextView removeView;

    @NonNull
    public final TextView titleView;

    /**
     * Subclasses pass in views that have already been found; the local field count goes straight
     * to ViewDataBinding.
     */
    protected ItemCartGoodsHeaderBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RelativeLayout headerLayout, TextView removeView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.removeView = removeView;
        this.titleView = titleView;
    }

    /**
     * Implementations store the value and queue a rebind, which changes the title text.
     */
    public abstract void setOrderType(int orderType);

    @NonNull
    public static ItemCartGoodsHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the component registered as the default in DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCartGoodsHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // inflateInternal adds the new view to root only when attachToRoot is true; the cast
        // relies on this layout's binding type.
        return (ItemCartGoodsHeaderBinding)inflateInternal(inflater, R.layout.item_cart_goods_header, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static ItemCartGoodsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCartGoodsHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object _bindingComponent) {
        // Inflates without a parent, so the caller attaches the root itself.
        return (ItemCartGoodsHeaderBinding)inflateInternal(inflater, R.layout.item_cart_goods_header, null, false, _bindingComponent);
    }

    public static ItemCartGoodsHeaderBinding bind(@NonNull View view) {
        return bindTo(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCartGoodsHeaderBinding bindTo(@NonNull View view,
        @Nullable Object _bindingComponent) {
        // Wraps a view already inflated from item_cart_goods_header.
        return (ItemCartGoodsHeaderBinding)bind(_bindingComponent, view, R.layout.item_cart_goods_header);
    }
}
