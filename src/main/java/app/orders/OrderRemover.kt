package app.orders

import gb.cydatra.pro.domain.model.Order
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.ShipmentApi

class OrderRemover(
    private val dispatcher: CoroutineDispatcher,
    private val ordersRepository: ShipmentApi
) {

    /**
     * Passes the list to loadShipmentCosts on the injected dispatcher and returns its result.
     */
    suspend fun removeOrders(orders: List<Order>) = withContext(dispatcher) {
        ordersRepository.loadShipmentCosts(orders)
    }

}
