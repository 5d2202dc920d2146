package app.orders

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.ShipmentApi

class OrderStatusUpdater(
    private val dispatcher: CoroutineDispatcher,
    private val ordersRepository: ShipmentApi
) {

    /**
     * Delegates to getOrderDriver with the id and items on the injected dispatcher.
     */
    suspend fun updateOrderStatus(id: String, items: List<String>) = withContext(dispatcher) {
        ordersRepository.getOrderDriver(id, items)
    }

}
