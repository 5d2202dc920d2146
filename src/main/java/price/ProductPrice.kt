package price

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import gb.cydatra.pro.domain.model.goods.Product

/**
 * A product card's price per unit: with [discounted], a sale price stands under the crossed-out
 * regular one; otherwise the regular price alone.
 */
@Composable
fun ProductPrice(modifier: Modifier = Modifier, product: Product, discounted: Boolean) {
    ProductPriceOld(
        modifier = modifier,
        price = product.price,
        oldPrice = if (discounted) product.priceWithSale else product.price,
        unit = product.unit,
    )
}
