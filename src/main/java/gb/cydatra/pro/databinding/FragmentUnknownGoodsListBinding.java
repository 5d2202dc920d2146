/*
 * Holds the views of the unknown goods list screen for Layouts.fragment_unknown_goods_list: an
 * empty view, three guidelines, a loading progress bar, a retry button and a RecyclerView for the
 * goods. The protected constructor keeps the views that a subclass finds. The static inflate and
 * bind methods delegate to ViewDataBinding and cast the result to this type.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import res.Layouts;

public abstract class FragmentUnknownGoodsListBinding extends ViewDataBinding {
    public final View emptyView;

    public final Guideline guidelineStart;

    public final Guideline guidelineEnd;

    public final Guideline guidelineTop;

    public final ProgressBar loadingProgress;

    public final Button retryButton;

    public final RecyclerView goodsList;

    /**
     * Stores each view in the field of the same name; _localFieldCount goes to ViewDataBinding
     * unchanged.
     */
    protected FragmentUnknownGoodsListBinding(Object _bindingComponent, View _root,
            int _localFieldCount, View emptyView, Guideline guidelineStart,
            Guideline guidelineEnd, Guideline guidelineTop, ProgressBar loadingProgress,
            Button retryButton, RecyclerView goodsList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.guidelineTop = guidelineTop;
        this.loadingProgress = loadingProgress;
        this.retryButton = retryButton;
        this.goodsList = goodsList;
    }

    /**
     * Inflates with no parent and without attaching, passing a null component.
     */
    public static FragmentUnknownGoodsListBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * root supplies layout parameters; the inflated tree is added to it only when attachToRoot is
     * true.
     */
    public static FragmentUnknownGoodsListBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static FragmentUnknownGoodsListBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The cast assumes the binding created for this layout extends this class.
        return (FragmentUnknownGoodsListBinding) ViewDataBinding.inflateInternal(inflater, Layouts.fragment_unknown_goods_list, root, attachToRoot, component);
    }

    @Deprecated
    public static FragmentUnknownGoodsListBinding inflate(LayoutInflater inflater,
            Object component) {
        return (FragmentUnknownGoodsListBinding) ViewDataBinding.inflateInternal(inflater, Layouts.fragment_unknown_goods_list, null, false, component);
    }

    /**
     * Binds an existing tree rooted at this layout's root view, with a null component.
     */
    public static FragmentUnknownGoodsListBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static FragmentUnknownGoodsListBinding bind(View view,
            Object component) {
        return (FragmentUnknownGoodsListBinding) ViewDataBinding.bind(component, view, Layouts.fragment_unknown_goods_list);
    }
}
