package app.orders

import gb.cydatra.pro.domain.model.Orders
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.ShipmentApi
import repository.ShopApi

class GetOrdersUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val ordersRepository: ShipmentApi,
    private val shopRepository: ShopApi,
) {

    suspend fun getOrders(): Orders =
        withContext(dispatcher) {
            // With no shop or a demo shop, an empty Orders is returned and getOrderList is never
            // called.
            if (shopRepository.isDemoOrNoShop()) {
                Orders()
            } else ordersRepository.getOrderList()
        }
}
