/*
 * Chooses the short tag text shown on a product, for Compose and for classic views, and adds a
 * centering layout modifier. productTag checks these in order: a missing product, a positive
 * discount, a non-empty promotion description, then bestseller. If none apply it returns an empty
 * string. The unloaded-product and order-product variants check the bonus and availability flags
 * first, then delegate to getProductTag.
 */
package gb.cydatra.pro.utils

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Constraints
import app.res.ResourceIds
import gb.cydatra.pro.domain.model.goods.Product
import gb.cydatra.pro.domain.model.orders.UnloadedProduct
import gb.cydatra.pro.ui.model.orderdetails.OrderProductUiModel
import orderdetails.OrderProductAdapter
import java.util.Locale

@Composable
fun Product?.getProductTag(): String = productTag(LocalContext.current)

/** The same tag for views outside Compose (the rows of an order's products). */
fun Product?.productTag(context: Context): String {
    // A null product gets the noProductTag resource, not an empty string.
    if (this == null) {
        return context.getString(ResourceIds.noProductTag)
    } else if (priceWithSale < price) {
        // Example: price 250.0 and priceWithSale 199.0 give a 51 ruble discount, or
        // (51/250*100).toInt() = 20, shown as "-20%". A discount that truncates to zero gives null
        // and falls through to the promotion and bestseller checks.
        val discount = if(showDiscountInRub) {
            val discountInRub = (price - priceWithSale).toInt()
            if (discountInRub > 0)
                context.getString(ResourceIds.discountInRub, discountInRub.toString()) else null
        } else {
            val discountInPercent = ((price - priceWithSale) / price * 100).toInt()
            if (discountInPercent > 0)
                String.format(Locale.getDefault(),"-%d%%", discountInPercent) else null
        }
        discount?.let { return it }
    }

    promotionDesc?.let {
        if (it.isNotEmpty()) return it
    }

    return if (bestseller)
        context.getString(ResourceIds.bestseller)
    else
        ""
}

@Composable
fun UnloadedProduct.getUnloadedProductTag(): String =
    if (forBonuses)
        stringResource(ResourceIds.forBonuses)
    else product.getProductTag()

@Composable
fun OrderProductUiModel.Product.getOrderProductTag(
    mode: OrderProductAdapter.AdapterMode
): String = when {
    forBonuses -> stringResource(ResourceIds.forBonuses)
    product != null -> product.getProductTag()
    // A missing product is labelled unavailable in every mode except ACTIVE_ORDER, where it gets
    // no tag.
    mode != OrderProductAdapter.AdapterMode.ACTIVE_ORDER -> stringResource(ResourceIds.unavailableProduct)
    else -> ""
}

// Keeps the measured size and shifts the content by half the difference between its width and height
fun Modifier.centerContent(): Modifier = layout { measurable, constraints ->
    measureCentered(measurable, constraints)
}

private fun MeasureScope.measureCentered(measurable: Measurable, constraints: Constraints): MeasureResult {
    // The content is measured with the incoming constraints, and the reported size is exactly the
    // measured size.
    val placeable = measurable.measure(constraints)
    return layout(placeable.width, placeable.height) {
        placeCentered(placeable)
    }
}

private fun Placeable.PlacementScope.placeCentered(placeable: Placeable) {
    // Integer halves are used. A 100x40 placeable goes to x = -(20-50) = 30 and y = -(50-20) =
    // -30. A square one stays at 0,0.
    placeable.place(
        -((placeable.height / 2) - (placeable.width / 2)),
        -((placeable.width / 2) - (placeable.height / 2)),
    )
}
