/*
 * Abstract data binding for a header row, holding its divider, root container, icon and title
 * views for the implementation to fill in. It declares no bound variables, only view references.
 * Each static inflate or bind overload leads to ViewDataBinding.inflateInternal or bind with the
 * same layout ID. The overloads without a component argument delegate with a null component.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import res.Layouts;

public abstract class ItemShopHeaderBinding extends ViewDataBinding {

    public final View divider;

    /**
     * Also the layout's root view: the implementation passes bindings[0], the root slot, here.
     */
    public final ConstraintLayout container;

    public final AppCompatImageView iconView;

    public final TextView titleView;

    protected ItemShopHeaderBinding(Object bindingComponent, View root, int localFieldCount
            , View divider
            , ConstraintLayout container
            , AppCompatImageView iconView
            , TextView titleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.container = container;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    @NonNull
    public static ItemShopHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Delegates to the deprecated overload with null as the component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ItemShopHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Casts the library's result, so the binding created for this layout must extend this
        // class or a ClassCastException follows.
        return (ItemShopHeaderBinding) inflateInternal(inflater, Layouts.itemShopHeader, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemShopHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ItemShopHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment; the caller must add the root itself.
        return (ItemShopHeaderBinding) inflateInternal(inflater, Layouts.itemShopHeader, null, false, bindingComponent);
    }

    public static ItemShopHeaderBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static ItemShopHeaderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an existing view tree against the header layout ID, so the view must come from
        // that layout.
        return (ItemShopHeaderBinding) bind(bindingComponent, view, Layouts.itemShopHeader);
    }
}
