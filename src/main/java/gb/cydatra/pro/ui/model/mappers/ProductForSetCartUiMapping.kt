/*
 * Turns a product card into a cart-set request carrying its product, count and bonus flag.
 */
package gb.cydatra.pro.ui.model.mappers

import app.cart.mapping.fromProduct
import gb.cydatra.pro.domain.model.cart.ProductForSetCart
import gb.cydatra.pro.ui.model.ProductCard

fun ProductCard.toProductForSetCart(count: Float): ProductForSetCart =
    fromProduct(product, count, forBonuses)
