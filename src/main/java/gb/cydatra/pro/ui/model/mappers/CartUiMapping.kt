package gb.cydatra.pro.ui.model.mappers

import kotlinx.collections.immutable.toImmutableList
import gb.cydatra.pro.domain.model.cart.CartModel
import gb.cydatra.pro.domain.model.goods.Product
import gb.cydatra.pro.ui.model.cart.CartUiModel
import gb.cydatra.pro.ui.model.cartwidget.CartBarUiModel

/**
 * The cart bar shows whenever the cart is not empty.
 */
fun CartModel.toCartBarUiModel(): CartBarUiModel = CartBarUiModel(
    goodsCount = totalCount,
    totalCost = totalCost,
    bonusCount = bonusCount,
    cartBarIsVisible = !isEmpty()
)

/**
 * showEconomy needs a positive total and economy, with economy at least
 * significantEconomyPercent of totalCost. For example, at 10 and a total of 500 it needs an
 * economy of 50 or more.
 */
fun CartModel.toUiModel(): CartUiModel = CartUiModel(
    products = products.map {
        // The card is built from a copy that carries the cart count, so its price and count text
        // reflect this line.
        it.product
            .copy(countInCart = it.count)
            .toProductCard(it.forBonuses)
    }.toImmutableList(),
    bonusList = bonusList.toImmutableList(),
    totalCost = totalCost,
    productsCount = totalCount,
    totalWeight = totalWeight,
    economy = economy,
    showEconomy = totalCost > 0 && economy > 0 && (significantEconomyPercent / 100.0) <= economy / totalCost,
    bonusCount = bonusCount
)
