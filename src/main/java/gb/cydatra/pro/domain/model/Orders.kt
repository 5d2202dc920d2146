/*
 * Groups a shop's orders with an unshipped-goods flag; shopId and orders are reassignable.
 */
package gb.cydatra.pro.domain.model

data class Orders(
    var shopId: String = "",
    val hasUnshippedGoods: Boolean = false,
    var orders: List<Order> = listOf(),
)
