/*
 * Gives typed access to six views of the dialog_request_unknown_goods_list layout, and creates the
 * binding either by inflating that layout or by attaching to a view already inflated from it.
 * Every static factory ends in ViewDataBinding.bind or ViewDataBinding.inflateInternal with
 * LayoutIds.dialog_request_unknown_goods_list. The library then runs a concrete subclass, whose
 * constructor fills the final view fields once.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

public abstract class DialogRequestUnknownGoodsListBinding extends ViewDataBinding {

    public final LinearLayout actionLayout;
    public final LinearLayout buttonContainer;
    public final TextView confirmText;
    public final EditText messageInput;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Subclasses pass the views in parameter order, which differs from field order: the first
     * TextView becomes titleText, the second LinearLayout becomes actionLayout and the last
     * TextView becomes confirmText.
     */
    protected DialogRequestUnknownGoodsListBinding(Object obj, View view, int i, TextView textView,
                                                   LinearLayout linearLayout, EditText editText, LinearLayout linearLayout2, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.titleText = textView;
        this.buttonContainer = linearLayout;
        this.messageInput = editText;
        this.actionLayout = linearLayout2;
        this.subtitleText = textView2;
        this.confirmText = textView3;
    }

    public static DialogRequestUnknownGoodsListBinding bind(View view) {
        // The returned default component is not used; null is passed on as the component instead.
        DataBindingUtil.getDefaultComponent();
        return bind(view, (Object) null);
    }

    public static DialogRequestUnknownGoodsListBinding bind(View view, Object obj) {
        // The view must be the root of an inflated dialog_request_unknown_goods_list layout, and
        // the library's result is cast to this type.
        return (DialogRequestUnknownGoodsListBinding) ViewDataBinding.bind(obj, view, LayoutIds.dialog_request_unknown_goods_list);
    }

    public static DialogRequestUnknownGoodsListBinding inflate(LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, (Object) null);
    }

    public static DialogRequestUnknownGoodsListBinding inflate(LayoutInflater layoutInflater,
                                                               ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        // z says whether the inflated root is attached to viewGroup, as in LayoutInflater.inflate.
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Deprecated
    public static DialogRequestUnknownGoodsListBinding inflate(LayoutInflater layoutInflater,
                                                               ViewGroup viewGroup, boolean z, Object obj) {
        return (DialogRequestUnknownGoodsListBinding) ViewDataBinding.inflateInternal(layoutInflater,
                LayoutIds.dialog_request_unknown_goods_list, viewGroup, z, obj);
    }

    @Deprecated
    public static DialogRequestUnknownGoodsListBinding inflate(LayoutInflater layoutInflater,
                                                               Object obj) {
        // No parent is given, so the root is inflated without a container and is not attached.
        return (DialogRequestUnknownGoodsListBinding) ViewDataBinding.inflateInternal(layoutInflater,
                LayoutIds.dialog_request_unknown_goods_list, null, false, obj);
    }
}
