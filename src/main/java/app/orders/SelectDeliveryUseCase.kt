package app.orders

import gb.cydatra.pro.domain.legacy.ClientInteractor
import gb.cydatra.pro.domain.model.Delivery
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.ShipmentApi
import repository.ShopApi

class SelectDeliveryUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val ordersRepository: ShipmentApi,
    private val shopRepository: ShopApi,
    private val clientInteractor: ClientInteractor,
) {

    /**
     * Returns an empty list whenever no shop or a demo shop is set; otherwise exactly one delivery comes back
     * marked selected.
     */
    suspend fun selectDelivery(autoReference: String, buket: List<String>): List<Delivery> =
        withContext(dispatcher) {

            if (shopRepository.isDemoOrNoShop()) {
                return@withContext emptyList()
            } else {

                val orderVehicleList = ordersRepository.getOrderVehicleList(autoReference, buket)

                // Strips leading and trailing characters up to and including space, control
                // characters too, before storing the token.
                clientInteractor.wialonToken = orderVehicleList.wialonToken.trim { it <= ' ' }

                // The empty check keeps the fallback index 0 from being used on an empty list.
                val listDeliveries = if (orderVehicleList.deliveries.isNotEmpty()) {

                    // Mark the delivery matching the reference, or the first one if none matches
                    val selectedIndex = orderVehicleList.deliveries.indexOfFirst { it.autoReference == autoReference }
                    val deliveries =
                        orderVehicleList.deliveries
                            .toMutableList()
                            .also { it[selectedIndex.takeIf { it != -1 } ?: 0].isSelected = true }

                    deliveries
                } else orderVehicleList.deliveries

                listDeliveries
            }
        }
}
