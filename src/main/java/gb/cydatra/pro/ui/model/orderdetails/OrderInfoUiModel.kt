/*
 * Holds an order's summary values; every field has a default, so OrderInfoUiModel() can be built
 * with no arguments.
 */
package gb.cydatra.pro.ui.model.orderdetails

data class OrderInfoUiModel(
    val shippingDate: String = "",
    val deliveryAddress: String = "",
    val orderPrice: Float = 0f,
    val orderPriceConfirmed: Float = 0f,
    val contractName: String = "",
    val paymentType: String = "",
    val contractId: String = "",
    val cancellationReason: String = "",
    val orderBonusPrice: Int = 0,
)
