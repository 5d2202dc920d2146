/*
 * Runs order creation on the injected dispatcher, passing the shipping date, contract link,
 * payment, optional bonus count and promo code id straight to the shipment API and returning its
 * result.
 */
package app.orders

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.ShipmentApi

class OrderCreator(
    private val dispatcher: CoroutineDispatcher,
    private val ordersRepository: ShipmentApi
) {

    suspend fun createOrder(
        shippingDate: String,
        contractLink: String,
        payment: String,
        bonusCount: Int?,
        promoCodeId: String
    ) = withContext(dispatcher) {
        ordersRepository.createOrder(shippingDate, contractLink, payment, bonusCount, promoCodeId)
    }

}
