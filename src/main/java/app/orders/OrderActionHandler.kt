/*
 * Decides on the injected dispatcher which action follows a newly created order: null unless the
 * client interactor reports a created order, otherwise the first action loaded from the shipment
 * API, after which the created flag is reset.
 */
package app.orders

import gb.cydatra.pro.domain.legacy.ClientInteractor
import gb.cydatra.pro.domain.model.ActionAfterCreatedOrder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.ShipmentApi

class OrderActionHandler(
    private val dispatcher: CoroutineDispatcher,
    private val ordersRepository: ShipmentApi,
    private val clientInteractor: ClientInteractor
) {

    suspend fun takeActionAfterOrder(): ActionAfterCreatedOrder? = withContext(dispatcher) {
        if (!clientInteractor.isOrderCreated())
            return@withContext null
        else {
            val actions = ordersRepository.getActionsAfterCreateOrder()
            // Cleared only after loading returns; if getActionsAfterCreateOrder throws, the flag stays set
            // for the next call.
            clientInteractor.setOrderCreated(false)
            // An empty action list also gives null, the same result as no created order.
            actions.firstOrNull()
        }
    }

}
