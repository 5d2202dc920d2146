package app.orders

import gb.cydatra.pro.domain.model.OrderItem
import gb.cydatra.pro.domain.model.ShipmentDates
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.ShipmentApi

class OrderPlacer(
    private val dispatcher: CoroutineDispatcher,
    private val ordersRepository: ShipmentApi
) {

    suspend fun placeOrder(
        products: MutableList<OrderItem>,
        userId: String,
        shipmentDate: ShipmentDates.Date,
        orderComment: String,
        orderItems: MutableList<OrderItem>
    ) = withContext(dispatcher) {
        // Forwarded in declared order; products and orderItems share a type, so swapping them
        // would still compile.
        ordersRepository.createShipment(
            products,
            userId,
            shipmentDate,
            orderComment,
            orderItems
        )
    }

}
