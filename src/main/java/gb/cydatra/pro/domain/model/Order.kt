/*
 * Holds one order's shipping, payment, contract and goods details.
 */
package gb.cydatra.pro.domain.model

/**
 * Every field has a default, so Order() is a valid empty value whose status is a History of the
 * Unknown type and whose contract type is Unknown.
 */
data class Order(
    val autoId: String = "",
    val shippingDate: String = "",
    val driverId: String = "",
    val orderPrice: Float = 0f,
    val autoDescription: String = "",
    val orderStatus: OrderStatus = OrderStatus.History(type = OrderStatusType.Unknown.INSTANCE),
    val cancellationReason: String = "",
    val hasUnshippedGoods: Boolean = false,
    val paymentType: String = "",
    val contractName: String = "",
    val contractType: ContractType = ContractType.Unknown,
    val contractId: String = "",
    val isContractClosed: Boolean = false,
    val shippingPercent: Int = 0,
    val goodsPhotos: List<String> = listOf(),
    val orderIds: List<String> = listOf(),
    val goodsQuantity: Int = 0,
    val orderBonusPrice: Int = 0
)
