/*
 * Submits edits to existing orders through the shipment API on the injected dispatcher: the order
 * numbers, contract, optional shipment date, payment method name and edited product list go in
 * unchanged, and the API's result is returned.
 */
package app.orders

import gb.cydatra.pro.domain.model.EditedProduct
import gb.cydatra.pro.domain.model.ShipmentDates
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.ShipmentApi

class OrderPlacer(
    private val dispatcher: CoroutineDispatcher,
    private val ordersRepository: ShipmentApi
) {

    suspend fun editOrder(
        orderNoList: List<String>,
        contract: String,
        shipmentDate: ShipmentDates.Date?,
        paymentMethodName: String,
        products: List<EditedProduct>
    ) = withContext(dispatcher) {
        // Forwarded in declared order.
        ordersRepository.editOrder(
            orderNoList,
            contract,
            shipmentDate,
            paymentMethodName,
            products
        )
    }

}
