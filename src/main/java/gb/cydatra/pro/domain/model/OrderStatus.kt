/*
 * Models an order status as either an Active entry with a title and colour resources or a History
 * entry with only a type; the flags compare that type to singleton instances.
 */
package gb.cydatra.pro.domain.model

import androidx.annotation.ColorRes

sealed class OrderStatus(open val type: OrderStatusType) {
    data class Active(
        override val type: OrderStatusType,
        val title: String,
        @ColorRes val backColorResId: Int,
        @ColorRes val textColorResId: Int
    ) : OrderStatus(type)

    data class History(override val type: OrderStatusType) : OrderStatus(type)

    val isOrdered: Boolean
        get() = (this is Active) && type == OrderStatusType.Ordered.INSTANCE
    val isShipping: Boolean
        get() = (this is Active) && type == OrderStatusType.Shipping.INSTANCE
    /**
     * Unlike the other flags, there is no Active check here, so a History status of type Shipped
     * also counts.
     */
    val isShipped: Boolean
        get() = type == OrderStatusType.Shipped.INSTANCE
    val isNotCollected: Boolean
        get() = (this is Active) && type == OrderStatusType.NotCollected.INSTANCE
    val isCancelled: Boolean
        get() = (this is Active) && type == OrderStatusType.Cancelled.INSTANCE
    val isUnknown: Boolean
        get() = (this is Active) && type == OrderStatusType.Unknown.INSTANCE
}
