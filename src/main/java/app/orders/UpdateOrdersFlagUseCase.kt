package app.orders

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.ShipmentApi

class UpdateOrdersFlagUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val ordersRepository: ShipmentApi,
) {

    /**
     * The result is whatever getShipmentDates returns, produced on the injected dispatcher.
     */
    suspend fun getShipmentDates(forBonuses: Boolean) =
        withContext(dispatcher) {
            ordersRepository.getShipmentDates(forBonuses)
        }
}
