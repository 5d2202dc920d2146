/*
 * Declares the view holder for the cart layout: 24 public view fields plus the cart variable, all
 * set by one constructor from views the subclass located. The static inflate and bind overloads
 * resolve the default binding component and delegate to ViewDataBinding with
 * R.layout.fragment_cart. setCart is left abstract. The implementation stores the cart, marks it
 * dirty and schedules a rebind that rewrites the make-order button text.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import gb.cydatra.pro.R;
import gb.cydatra.pro.model.dto.CartDTO;
import gb.cydatra.pro.ui.view.CartBarView;
import gb.cydatra.pro.ui.view.CatalogSyncView;
import gb.cydatra.pro.ui.view.ScreenPlaceHolder;

public abstract class FragmentCartBinding extends ViewDataBinding {

    public final TextView buyRules;
    public final CartBarView cartBar;
    public final LinearLayout cartInfo;
    public final LinearLayout catalogSyncProgress;
    public final CatalogSyncView catalogSyncView;
    public final FrameLayout content;
    public final MaterialButton copyCartFromHistory;
    public final View emptyCartDivider;
    public final LinearLayout emptyCart;
    public final ConstraintLayout emptyCartLayout;
    @NonNull
    public final ImageView emptyCartIcon;
    @NonNull
    public final RecyclerView goodsRecyclerView;
    public final ConstraintLayout ltCart;
    public final Button makeOrderButton;
    public final MaterialButton openCatalog;
    @NonNull
    public final ScreenPlaceHolder placeHolder;
    @NonNull
    public final ProgressBar progress;
    public final View progress1;
    public final View progress2;
    public final LinearLayout syncContainer;
    public final LinearLayout cartContainer;
    public final TextView syncDateText;
    public final FrameLayout syncTextContainer;
    public final TextView tvEmptyCart;
    /**
     * Protected so the subclass can read it in executeBindings. It is written through setCart.
     */
    protected CartDTO cart;

    /**
     * The parameter order differs from the field order: syncContainer comes first, and
     * cartContainer comes just before syncDateText. Many parameters share a type such as View or
     * LinearLayout, so a swapped argument still compiles and only shows up as the wrong view at
     * run time.
     */
    protected FragmentCartBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout syncContainer
            , TextView buyRules
            , CartBarView cartBar
            , LinearLayout cartInfo
            , LinearLayout catalogSyncProgress
            , CatalogSyncView catalogSyncView
            , FrameLayout content
            , MaterialButton copyCartFromHistory
            , View emptyCartDivider
            , LinearLayout emptyCart
            , ConstraintLayout emptyCartLayout
            , ImageView emptyCartIcon
            , RecyclerView goodsRecyclerView
            , ConstraintLayout ltCart
            , Button makeOrderButton
            , MaterialButton openCatalog
            , ScreenPlaceHolder placeHolder
            , ProgressBar progress
            , View progress1
            , View progress2
            , LinearLayout cartContainer
            , TextView syncDateText
            , FrameLayout syncTextContainer
            , TextView tvEmptyCart
    ) {
        // localFieldCount sizes the observed-field table; FragmentCartBindingImpl passes 0.
        super(bindingComponent, root, localFieldCount);
        this.syncContainer = syncContainer;
        this.buyRules = buyRules;
        this.cartBar = cartBar;
        this.cartInfo = cartInfo;
        this.catalogSyncProgress = catalogSyncProgress;
        this.catalogSyncView = catalogSyncView;
        this.content = content;
        this.copyCartFromHistory = copyCartFromHistory;
        this.emptyCartDivider = emptyCartDivider;
        this.emptyCart = emptyCart;
        this.emptyCartLayout = emptyCartLayout;
        this.emptyCartIcon = emptyCartIcon;
        this.goodsRecyclerView = goodsRecyclerView;
        this.ltCart = ltCart;
        this.makeOrderButton = makeOrderButton;
        this.openCatalog = openCatalog;
        this.placeHolder = placeHolder;
        this.progress = progress;
        this.progress1 = progress1;
        this.progress2 = progress2;
        this.cartContainer = cartContainer;
        this.syncDateText = syncDateText;
        this.syncTextContainer = syncTextContainer;
        this.tvEmptyCart = tvEmptyCart;
    }

    @NonNull
    public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root stays unattached.
        return FragmentCartBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable Object bindingComponent) {
        // The deprecated overloads take the binding component explicitly. The others always pass
        // the default component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cart, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        return FragmentCartBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout params for the inflated tree.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cart, root, attachToRoot,
                bindingComponent);
    }

    /**
     * The view must come from fragment_cart. The cast assumes the binding for it is a
     * FragmentCartBinding.
     */
    public static FragmentCartBinding bind(@NonNull View view) {
        return FragmentCartBinding.bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCartBinding bindWithComponent(@NonNull View view,
                                                        @Nullable Object bindingComponent) {
        return (FragmentCartBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_cart);
    }

    /**
     * The implementation stores the cart, sets dirty bit 0x1, notifies property id 3 and requests
     * a rebind. A null cart is accepted.
     */
    public abstract void setCart(@Nullable CartDTO cart);
}
