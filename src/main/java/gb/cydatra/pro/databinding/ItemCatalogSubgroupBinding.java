/*
 * Abstract data binding for a subgroup row, extended by a portrait and a landscape implementation
 * in this package. It keeps the root LinearLayout and the title TextView, plus the two bound
 * values, a Group and a selected flag, that subclasses read in executeBindings. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with the same layout
 * ID and casts the result to this type.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.pro.data.source.database.dbo.Group;

import res.Layouts;

public abstract class ItemCatalogSubgroupBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;

    /**
     * May be null: the portrait implementation passes null here and writes the name into its own
     * private TextView instead.
     */
    public final TextView titleView;

    /**
     * Read by subclasses in executeBindings; a null group leaves the row's text null.
     */
    protected Group group;

    /**
     * Only the landscape implementation reads this, to choose between two text colors.
     */
    protected boolean selected;

    protected ItemCatalogSubgroupBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout rootLayout
            , TextView titleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
    }

    @NonNull
    public static ItemCatalogSubgroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is fetched and passed to the call below as the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCatalogSubgroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the subgroup layout through inflateInternal; the cast requires the binding the
        // library creates for this layout to extend this class.
        return (ItemCatalogSubgroupBinding) inflateInternal(inflater, Layouts.itemCatalogSubgroup, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCatalogSubgroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCatalogSubgroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so the caller must add the root view itself.
        return (ItemCatalogSubgroupBinding) inflateInternal(inflater, Layouts.itemCatalogSubgroup, null, false, bindingComponent);
    }

    public static ItemCatalogSubgroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCatalogSubgroupBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view tree against the same layout ID, so the view must come
        // from that layout.
        return (ItemCatalogSubgroupBinding) bind(bindingComponent, view, Layouts.itemCatalogSubgroup);
    }
}
