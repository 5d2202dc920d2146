package adapters;

import android.text.TextUtils;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.date.DateUtils;
import gb.cydatra.pro.R;
import gb.cydatra.pro.model.CatalogFilter;
import gb.cydatra.pro.model.database.dbo.Goods;
import gb.cydatra.pro.model.dto.CartDTO;
import gb.cydatra.pro.model.modelInterfaces.FilterModel;
import gb.cydatra.pro.utils.PriceUtils;

/**
 * The app's binding adapters of the old goods, cart bar and filter bindings (their Impls call them):
 * prices, weights, the cart's bonus, an action's end date, the sort and the filter sections' texts.
 * A null goods leaves its view empty.
 */
public final class GoodsBindingAdapters {
    private GoodsBindingAdapters() {
    }

    /** A sum in roubles. */
    public static void setPrice(TextView view, double price) {
        view.setText(PriceUtils.formatPrice(view.getContext(), price));
    }

    /** The price the goods sell at: the sale price where there is one. */
    public static void setPrice(TextView view, Goods goods) {
        if (goods == null) {
            view.setText(null);
        } else {
            setPrice(view, sellingPrice(goods));
        }
    }

    /** The price before the sale, struck through, per the goods' unit. */
    public static void setOldPrice(TextView view, Goods goods) {
        if (goods == null) {
            view.setText(null);
        } else {
            PriceUtils.setStrikethroughPrice(view, goods.getPrice(), goods.getUnit());
        }
    }

    /** The cost of the goods' count in the cart. */
    public static void setTotalPrice(TextView view, Goods goods) {
        if (goods == null) {
            view.setText(null);
        } else {
            float count = goods.getCartGoods() != null ? goods.getCartGoods().getCount() : 0f;
            setPrice(view, sellingPrice(goods) * count);
        }
    }

    /** A weight in kilograms. */
    public static void setWeight(TextView view, double weight) {
        view.setText(view.getContext().getString(R.string.cart_weight_value, PriceUtils.formatPrice(view.getContext(), weight, false, false, false)));
    }

    /** The bonuses that the cart earns. */
    public static void setCart(TextView view, CartDTO cart) {
        view.setText(view.getContext().getString(R.string.cart_bonus_value, String.valueOf(cart == null ? 0 : cart.getCurrentBonusCount())));
    }

    /** The last day of the goods' action. */
    public static void setActionEndDate(TextView view, Goods goods) {
        if (goods == null || goods.getActionEndDate() <= 0) {
            view.setText(null);
        } else {
            view.setText(view.getContext().getString(R.string.productActionDate, DateUtils.INSTANCE.formatDottedDateOf(new Date(goods.getActionEndDate()))));
        }
    }

    /** The sort's name. */
    public static void setOrderType(TextView view, CatalogFilter.OrderType orderType) {
        if (orderType == null) {
            view.setText(null);
            return;
        }
        view.setText(extensions.OrderTypeExtensionsKt.orderTypeName(view.getContext(), orderType));
    }

    /**
     * The names of a filter section's selected entries. Where the section's entries depend on the
     * goods shown (onlyAvailable: brand, manufacturer, product type), only those still available are
     * named.
     */
    public static void bindSelectedFilters(TextView view, List<FilterModel> selected, boolean onlyAvailable, List<FilterModel> available) {
        List<String> names = new ArrayList<>();
        if (selected != null) {
            for (FilterModel filter : selected) {
                if (!onlyAvailable || available == null || contains(available, filter)) names.add(filter.getName());
            }
        }
        view.setText(TextUtils.join(", ", names));
    }

    /** The period of the order history that the goods come from. */
    public static void bindHistoryPeriod(TextView view, int period) {
        switch (period) {
            case CatalogFilter.FILTER_PERIOD_WEEK: view.setText(R.string.historyFilterWeek); break;
            case CatalogFilter.FILTER_PERIOD_MONTH: view.setText(R.string.historyFilterMonth); break;
            case CatalogFilter.FILTER_PERIOD_HALF_YEAR: view.setText(R.string.historyFilterHalfYear); break;
            default: view.setText(R.string.periodAll); break;
        }
    }

    private static double sellingPrice(Goods goods) {
        return goods.getPriceWithSale() != 0.0 ? goods.getPriceWithSale() : goods.getPrice();
    }

    private static boolean contains(List<FilterModel> filters, FilterModel filter) {
        for (FilterModel each : filters) {
            if (each.getValue() == filter.getValue() && TextUtils.equals(each.getStringValue(), filter.getStringValue())) return true;
        }
        return false;
    }
}
