/*
 * Wraps the shipment API's order count query in one suspend call; the caller resumes in its own
 * context after withContext returns.
 */
package app.orders

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.ShipmentApi

class OrderFetcher(
    private val dispatcher: CoroutineDispatcher,
    private val ordersRepository: ShipmentApi
) {

    /**
     * Returns getOrderCount's result, run on the injected dispatcher.
     */
    suspend fun getOrderCount() = withContext(dispatcher) {
        ordersRepository.getOrderCount()
    }

}
