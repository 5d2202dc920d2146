package gb.cydatra.pro.domain.model

/**
 * The outcome chosen after an order is created. Only Share carries text to show.
 */
sealed class ActionAfterCreatedOrder {
    data class Share(val title: String, val message: String) : ActionAfterCreatedOrder()
    object Review : ActionAfterCreatedOrder()
    object Unknown : ActionAfterCreatedOrder()
}
