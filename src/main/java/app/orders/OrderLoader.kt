/*
 * Loads one page of order history for a date period whose start or end may be null, running the
 * request on the injected dispatcher.
 */
package app.orders

import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.ShipmentApi

class OrderLoader(
    private val dispatcher: CoroutineDispatcher,
    private val ordersRepository: ShipmentApi
) {

    suspend fun loadOrders(
        page: Int,
        period: Pair<Date?, Date?>
    ) = withContext(dispatcher) {
        // Only the orders field of getOrderHistory's result is returned.
        ordersRepository.getOrderHistory(page, period).orders
    }

}
