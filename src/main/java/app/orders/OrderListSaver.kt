package app.orders

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.ShipmentApi

class OrderListSaver(
    private val dispatcher: CoroutineDispatcher,
    private val ordersRepository: ShipmentApi
) {

    /**
     * Hands the whole list to checkEditingOrder on the injected dispatcher, returning its
     * result.
     */
    suspend fun checkEditingOrder(orderNoList: List<String>) = withContext(dispatcher) {
        ordersRepository.checkEditingOrder(orderNoList)
    }

}
