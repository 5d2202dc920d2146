package app.orders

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
    suspend fun removeOrders(orders: List<String>) = withContext(dispatcher) {
        ordersRepository.loadShipmentCosts(orders)
    }

}
