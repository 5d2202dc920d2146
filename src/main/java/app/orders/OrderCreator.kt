package app.orders

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.ShipmentApi

class OrderCreator(
    private val dispatcher: CoroutineDispatcher,
    private val ordersRepository: ShipmentApi
) {

    /**
     * Switches to the injected dispatcher for the repository call and returns its result
     * unchanged.
     */
    suspend fun createOrder(
        from: String,
        to: String,
        weight: String,
        height: Int?,
        length: String
    ) = withContext(dispatcher) {
        ordersRepository.requestDelivery(from, to, weight, height, length)
    }

}
