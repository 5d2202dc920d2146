/*
 * Pairs a product with a fractional amount and flags for availability and selection.
 */
package gb.cydatra.pro.domain.model.dalterio

import gb.cydatra.pro.domain.model.goods.Product

data class OrderTemplateProduct (
    val amount: Float,
    val product: Product,
    val available: Boolean,
    val selected: Boolean,
)
