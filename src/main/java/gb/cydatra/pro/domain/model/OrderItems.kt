/*
 * Read-only record of one order, holding its shop, delivery, status, contract and payment details,
 * prices and product lines.
 */
package gb.cydatra.pro.domain.model

/**
 * Because this is a data class, equals and hashCode compare every field, including the items list
 * element by element.
 */
data class OrderItems(
    val shopId: String,
    val shippingDate: String,
    val orderStatus: OrderStatus,
    val deliveryAddress: String,
    val autoId: String,
    val isHistory: Boolean,
    val orderPrice: Float,
    val orderPriceConfirmed: Float,
    val contractName: String,
    val contractType: ContractType,
    val paymentType: String,
    val contractId: String,
    val isContractClosed: Boolean,
    val canEditOrder: Boolean,
    val cancellationReason: String,
    val items: List<OrderProduct>,
    val orderBonusPrice: Int
)
