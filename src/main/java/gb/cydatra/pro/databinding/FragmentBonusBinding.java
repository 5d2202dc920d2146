/*
 * Declares the view holder for the bonus fragment layout: public final fields for the recycler
 * list, cart container, content frame, placeholder and progress bar. The constructor sets them
 * once from the views the subclass located. The static inflate and bind overloads resolve the
 * default binding component and delegate to ViewDataBinding. ViewDataBinding inflates or binds
 * R.layout.fragment_bonus and returns the concrete binding for that layout.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import gb.cydatra.pro.R;
import gb.cydatra.pro.ui.view.ScreenPlaceHolder;

public abstract class FragmentBonusBinding extends ViewDataBinding {

    public final RecyclerView bonusListRecyclerView;
    public final CoordinatorLayout cart;
    public final FrameLayout content;
    @NonNull
    public final ScreenPlaceHolder placeHolder;
    @NonNull
    public final ProgressBar progress;

    protected FragmentBonusBinding(Object bindingComponent, View root,
                                   int localFieldCount
            , RecyclerView bonusListRecyclerView
            , CoordinatorLayout cart
            , FrameLayout content
            , ScreenPlaceHolder placeHolder
            , ProgressBar progress
    ) {
        // localFieldCount sizes the base class's table of observed fields.
        // FragmentBonusBindingImpl passes 0.
        super(bindingComponent, root, localFieldCount);
        this.bonusListRecyclerView = bonusListRecyclerView;
        this.cart = cart;
        this.content = content;
        this.placeHolder = placeHolder;
        this.progress = progress;
    }

    @NonNull
    public static FragmentBonusBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated without a parent, so the root is not attached and its layout
        // params are not resolved against a container.
        return FragmentBonusBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBonusBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable Object bindingComponent) {
        // The deprecated overloads take the binding component explicitly. The non-deprecated ones
        // always pass DataBindingUtil.getDefaultComponent().
        return ViewDataBinding.inflateInternal(inflater,
                gb.cydatra.pro.R.layout.fragment_bonus, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentBonusBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        return FragmentBonusBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBonusBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated tree is added to root. With false, root only
        // supplies layout params.
        return ViewDataBinding.inflateInternal(inflater,
                gb.cydatra.pro.R.layout.fragment_bonus, root, attachToRoot, bindingComponent);
    }

    /**
     * The view must have been inflated from fragment_bonus. The cast below assumes the binding
     * returned for it is a FragmentBonusBinding.
     */
    public static FragmentBonusBinding bind(@NonNull View view) {
        return FragmentBonusBinding.bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBonusBinding bindWithComponent(@NonNull View view,
                                                         @Nullable Object bindingComponent) {
        return (FragmentBonusBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_bonus);
    }
}
