package extensions

import android.content.Context
import android.view.View
import gb.cydatra.pro.R
import gb.cydatra.pro.model.CatalogFilter

/**
 * The shown name of an order type (the sort sheet's analytics value and the goods screens' sort label).
 */
fun Context.orderTypeName(orderType: CatalogFilter.OrderType): String = getString(
    when (orderType) {
        CatalogFilter.OrderType.PRICE_DESC -> R.string.order_type_price_desc
        CatalogFilter.OrderType.PRICE_ASC -> R.string.order_type_price_asc
        CatalogFilter.OrderType.SALE -> R.string.order_type_sale
        CatalogFilter.OrderType.PROCEEDS -> R.string.order_type_proceeds
        CatalogFilter.OrderType.PROCEEDS_DESC -> R.string.order_type_proceeds_desc
        CatalogFilter.OrderType.SALES_VOLUME -> R.string.order_type_sales_volume
        CatalogFilter.OrderType.SALES_VOLUME_DESC -> R.string.order_type_sales_volume_desc
        CatalogFilter.OrderType.POPULARITY -> R.string.order_type_popularity
        CatalogFilter.OrderType.NOVELTY -> R.string.order_type_novelty
        CatalogFilter.OrderType.RATING -> R.string.order_type_rating
        CatalogFilter.OrderType.RATINGS_COUNT -> R.string.order_type_ratings_count
        CatalogFilter.OrderType.RELEVANCY -> R.string.order_type_relevancy
        CatalogFilter.OrderType.NAME -> R.string.order_type_name
    }
)

/**
 * Whether this build of the app is the sellers' one: a view can read only its app's resources, so it is the
 * build's flag (`bool/is_seller`), false in this app, whose users are the shops' staff.
 */
fun View.isSeller(): Boolean = resources.getBoolean(R.bool.is_seller)
