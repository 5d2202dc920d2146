package app.orders

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.ShipmentApi

class OrderRemover(
    private val dispatcher: CoroutineDispatcher,
    private val ordersRepository: ShipmentApi
) {

    /**
     * Passes the list to deleteOrder on the injected dispatcher and returns its result.
     */
    suspend fun removeOrders(orders: List<String>) = withContext(dispatcher) {
        ordersRepository.deleteOrder(orders)
    }

}
