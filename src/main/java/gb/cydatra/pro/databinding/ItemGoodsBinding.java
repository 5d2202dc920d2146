/*
 * Holds direct references to the views of the item_goods layout, with no data expressions or
 * change tracking. bind finds each required child by id, wraps the included auto order content in
 * its own binding, and passes the root plus fourteen child references to the private constructor.
 * inflate builds the layout and then calls bind, so freshly inflated views and existing ones go
 * through the same lookup. If an id cannot be found, bind throws with the resource name of the
 * first missing id. Nothing here observes data; callers set view contents themselves.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import gb.cydatra.pro.R;
import gb.cydatra.pro.ui.view.CountControlView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemGoodsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView actionEnd;

    /**
     * Binding object for the included layout with id auto_order_content, rather than a raw view.
     */
    @NonNull
    public final AutoOrderContentBinding autoOrderContent;

    @NonNull
    public final CountControlView countControl;

    @NonNull
    public final AppCompatCheckBox favoriteCheckbox;

    @NonNull
    public final TextView goodsName;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView starIcon;

    @NonNull
    public final LinearLayout ratingContent;

    @NonNull
    public final TextView oldPrice;

    @NonNull
    public final TextView price;

    @NonNull
    public final LinearLayout priceLayout;

    @NonNull
    public final TextView tag;

    @NonNull
    public final TextView ratingText;

    @NonNull
    public final TextView vendorCode;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so no argument is null.
     */
    private ItemGoodsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionEnd,
        @NonNull AutoOrderContentBinding autoOrderContent, @NonNull CountControlView countControl,
        @NonNull AppCompatCheckBox favoriteCheckbox, @NonNull TextView goodsName,
        @NonNull ImageView image, @NonNull ImageView starIcon,
        @NonNull LinearLayout ratingContent, @NonNull TextView oldPrice, @NonNull TextView price,
        @NonNull LinearLayout priceLayout, @NonNull TextView tag, @NonNull TextView ratingText,
        @NonNull TextView vendorCode) {
        this.rootView = rootView;
        this.actionEnd = actionEnd;
        this.autoOrderContent = autoOrderContent;
        this.countControl = countControl;
        this.favoriteCheckbox = favoriteCheckbox;
        this.goodsName = goodsName;
        this.image = image;
        this.starIcon = starIcon;
        this.ratingContent = ratingContent;
        this.oldPrice = oldPrice;
        this.price = price;
        this.priceLayout = priceLayout;
        this.tag = tag;
        this.ratingText = ratingText;
        this.vendorCode = vendorCode;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root that was passed to bind.
        return rootView;
    }

    @NonNull
    public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, leaving the caller to add the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, so parent supplies only layout params; the
        // view is added as a child afterwards only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_goods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs the same id lookups as for an existing view, so a layout missing any required id
        // fails right here.
        return bind(root);
    }

    @NonNull
    public static ItemGoodsBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing id is reported.
        int id;
        // Any failed lookup breaks out of this labelled block with id still set to the id that
        // failed. For example, if the price view is absent, id equals R.id.price when control
        // reaches the exception below. The order of the checks therefore decides which id is
        // reported when several are missing.
        missingId: {
            id = R.id.actionEnd;
            TextView actionEnd = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (actionEnd == null) {
                break missingId;
            }

            id = R.id.auto_order_content;
            // Fetched as a plain View because it is handed to AutoOrderContentBinding.bind rather
            // than being cast here.
            View autoOrderContent = ViewBindings.findChildViewById(rootView, id);
            if (autoOrderContent == null) {
                break missingId;
            }
            // The included root is wrapped in its own binding object, which the constructor then
            // stores as autoOrderContent.
            AutoOrderContentBinding binding_autoOrderContent = AutoOrderContentBinding.bind(autoOrderContent);

            id = R.id.count_control;
            CountControlView countControl = (CountControlView) ViewBindings.findChildViewById(rootView, id);
            if (countControl == null) {
                break missingId;
            }

            id = R.id.favorite_checkbox;
            AppCompatCheckBox favoriteCheckbox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
            if (favoriteCheckbox == null) {
                break missingId;
            }

            id = R.id.goods_name;
            TextView goodsName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (goodsName == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.iv_star;
            ImageView starIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (starIcon == null) {
                break missingId;
            }

            id = R.id.ll_rating_content;
            LinearLayout ratingContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (ratingContent == null) {
                break missingId;
            }

            id = R.id.old_price;
            TextView oldPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (oldPrice == null) {
                break missingId;
            }

            id = R.id.price;
            TextView price = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.price_layout;
            LinearLayout priceLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (priceLayout == null) {
                break missingId;
            }

            id = R.id.tag;
            TextView tag = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tag == null) {
                break missingId;
            }

            id = R.id.tv_rating;
            TextView ratingText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ratingText == null) {
                break missingId;
            }

            id = R.id.vendor_code;
            TextView vendorCode = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vendorCode == null) {
                break missingId;
            }

            // The cast requires the given root to be a ConstraintLayout; any other view type
            // causes a ClassCastException.
            return new ItemGoodsBinding((ConstraintLayout) rootView, actionEnd,
                    binding_autoOrderContent, countControl, favoriteCheckbox, goodsName, image,
                    starIcon, ratingContent, oldPrice, price, priceLayout, tag, ratingText,
                    vendorCode);
        }
        // Reached only through a break. getResourceName converts the failed id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
