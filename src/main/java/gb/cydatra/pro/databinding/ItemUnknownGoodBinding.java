/*
 * Abstract data binding for a row describing one RecommendedGood. A portrait and a landscape
 * implementation extend it and differ in how many text views show the good's figures. It keeps
 * only the root LinearLayout and the protected good field that subclasses read in executeBindings.
 * The static inflate and bind overloads all resolve to ViewDataBinding.inflateInternal or bind
 * with the same layout ID. Those without a component argument pass null as the component.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.pro.data.source.database.dbo.RecommendedGood;

import res.Layouts;

public abstract class ItemUnknownGoodBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;

    /**
     * Read once per executeBindings pass; when it is null, both implementations show a null name
     * and format zero for quantity, volume and count.
     */
    protected RecommendedGood good;

    protected ItemUnknownGoodBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout rootLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static ItemUnknownGoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Delegates to the deprecated overload with null as the component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ItemUnknownGoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates under the given root; the cast requires the binding created for this layout to
        // extend this class.
        return (ItemUnknownGoodBinding) inflateInternal(inflater, Layouts.itemUnknownGood, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemUnknownGoodBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ItemUnknownGoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment; the caller must add the root view itself.
        return (ItemUnknownGoodBinding) inflateInternal(inflater, Layouts.itemUnknownGood, null, false, bindingComponent);
    }

    public static ItemUnknownGoodBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static ItemUnknownGoodBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be inflated from the same layout for the cast to succeed.
        return (ItemUnknownGoodBinding) bind(bindingComponent, view, Layouts.itemUnknownGood);
    }
}
