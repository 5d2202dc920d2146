package app.orders

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.ShipmentApi

class OrderStatusUpdater(
    private val dispatcher: CoroutineDispatcher,
    private val ordersRepository: ShipmentApi
) {

    /**
     * Delegates to getOrderDriver with the autoId and order numbers on the injected dispatcher.
     */
    suspend fun getOrderDriver(autoId: String, orderNoList: List<String>) = withContext(dispatcher) {
        ordersRepository.getOrderDriver(autoId, orderNoList)
    }

}
