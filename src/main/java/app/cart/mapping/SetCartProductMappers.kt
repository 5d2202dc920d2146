/*
 * Builds ProductForSetCart entries from three product kinds. The other two mappers delegate to
 * fromProduct with their own forBonuses flag, so the pricing rule lives in one place.
 */
package app.cart.mapping

import gb.cydatra.pro.domain.model.cart.CartProduct
import gb.cydatra.pro.domain.model.cart.ProductForSetCart
import gb.cydatra.pro.domain.model.goods.Product
import gb.cydatra.pro.domain.model.orders.UnloadedProduct

fun fromCartProduct(product: CartProduct, count: Float): ProductForSetCart {
    return fromProduct(product.product, count, product.forBonuses)
}

/**
 * With forBonuses set, price and priceWithSale both become bonusPrice as a Double, so no discount
 * shows.
 */
fun fromProduct(product: Product, count: Float, forBonuses: Boolean = false): ProductForSetCart {
    return ProductForSetCart(
        article = product.article,
        price = if (forBonuses) product.bonusPrice.toDouble() else product.price,
        priceWithSale = if (forBonuses) product.bonusPrice.toDouble() else product.priceWithSale,
        count = count,
        weight = product.weight,
        forBonuses = forBonuses
    )
}

fun fromUnloadedProduct(product: UnloadedProduct, count: Float): ProductForSetCart? {
    // Yields null when the unloaded product carries no Product.
    val unloadedProduct = product.product ?: return null
    return fromProduct(unloadedProduct, count, product.forBonuses)
}
