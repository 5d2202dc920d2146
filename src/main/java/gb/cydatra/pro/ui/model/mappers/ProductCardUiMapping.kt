/*
 * Builds product cards and keeps their counts in line with the cart. Each update function indexes
 * the cart by uniqueId to count, looks each card up by its id, and copies a card only when the
 * cart count differs from product.countInCart, with a card absent from the cart reset to zero.
 */
package gb.cydatra.pro.ui.model.mappers

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import gb.cydatra.pro.domain.model.cart.CartProduct
import gb.cydatra.pro.domain.model.goods.Product
import gb.cydatra.pro.ui.model.CarouselUiModel
import gb.cydatra.pro.ui.model.ProductCard
import gb.cydatra.pro.utils.NumberFormatter
import kotlin.math.ceil

/**
 * The id joins article and the bonus flag, so one product can exist as a regular and a bonus card.
 * For bonuses the total is rounded up: 3 items at bonusPrice 2.5 give ceil(7.5) = 8; otherwise it
 * is count times priceWithSale, unrounded.
 */
fun Product.toProductCard(forBonuses: Boolean, expandedCountControl: Boolean = false) = ProductCard(
    id = "$article$forBonuses",
    product = this,
    forBonuses = forBonuses,
    countControlState = ProductCard.CountControlState(
        isExpanded = expandedCountControl,
        currentCount = countInCart,
        currentTotal = if (forBonuses) ceil(countInCart * bonusPrice).toFloat() else countInCart * priceWithSale.toFloat(),
        textValue = NumberFormatter.formatFloatComma(countInCart),
    ),
)

/**
 * Only product items are compared; brand items pass through unchanged. If several cart entries
 * share a uniqueId, associateBy keeps the last one.
 */
fun ImmutableList<CarouselUiModel.CarouselItem>.updateCarouselFromCart(
    cartProducts: List<CartProduct>
): ImmutableList<CarouselUiModel.CarouselItem> =
    cartProducts.associateBy({ it.uniqueId }, { it.count }).let { cart ->
        map { item ->
            if (item is CarouselUiModel.CarouselItem.Product) {
                val inCart = cart[item.item.id] ?: 0f
                if (inCart != item.item.product.countInCart) {
                    // the carousel always collapses the count control after a cart update
                    item.copy(
                        item = item.item.copy(
                            product = item.item.product.copy(countInCart = inCart),
                            countControlState = item.item.countControlState.copy(isExpanded = false, currentCount = inCart)
                        )
                    )
                } else item
            } else item
        }.toImmutableList()
    }

/**
 * Unlike the carousel version, this keeps the count control's expanded state as it was.
 */
fun List<ProductCard>.updateFromCart(cartProducts: List<CartProduct>) =
    cartProducts.associateBy({ it.uniqueId }, { it.count }).let { cart ->
        map { item ->
            val inCart = cart[item.id] ?: 0f
            if (inCart != item.product.countInCart) {
                item.copy(
                    product = item.product.copy(countInCart = inCart),
                    countControlState = item.countControlState.copy(currentCount = inCart)
                )
            } else item
        }
    }

fun ProductCard.updateFromCart(cartProducts: List<CartProduct>) =
    cartProducts.associateBy({ it.uniqueId }, { it.count }).let { cart ->
        val inCart = cart[id] ?: 0f
        // When the counts match, this same instance is returned rather than a copy.
        if (inCart != product.countInCart) {
            copy(
                product = product.copy(countInCart = inCart),
                countControlState = countControlState.copy(currentCount = inCart)
            )
        } else {
            this
        }
    }
