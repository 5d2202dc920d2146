/*
 * Turns order, driver and post-order-action API responses into domain models, defaulting null
 * fields and resolving the raw contract-type code and status text into typed values with colour
 * resources for display. toOrders drives the order path: each order goes through toOrder, which
 * picks historyOrderStatus or activeOrderStatus by the isHistory flag and builds its ContractType
 * from the integer code.
 */
package gb.cydatra.pro.data.mapper

import gb.cydatra.pro.data.source.api.response.ActionAfterCreateOrder
import gb.cydatra.pro.data.source.api.response.ActionsAfterCreateOrderResponse
import gb.cydatra.pro.data.source.api.response.OrderDriverResponse
import gb.cydatra.pro.data.source.api.response.OrderListResponse
import gb.cydatra.pro.domain.model.ActionAfterCreatedOrder
import gb.cydatra.pro.domain.model.ContractType
import gb.cydatra.pro.domain.model.Driver
import gb.cydatra.pro.domain.model.Order
import gb.cydatra.pro.domain.model.OrderStatus
import gb.cydatra.pro.domain.model.OrderStatusType
import gb.cydatra.pro.domain.model.Orders
import app.res.ColorRes

/**
 * Any action value other than the two matched here falls through to Unknown instead of failing.
 */
fun ActionsAfterCreateOrderResponse.toActionAfterCreatedOrder() = when(action) {
    ActionAfterCreateOrder.ACTION_REVIEW -> ActionAfterCreatedOrder.Review
    // Share carries its texts, and a missing title or message becomes an empty string.
    ActionAfterCreateOrder.ACTION_SHARE -> ActionAfterCreatedOrder.Share(
        title = title.orEmpty(),
        message = message.orEmpty()
    )

    else -> ActionAfterCreatedOrder.Unknown
}

/**
 * A missing rating becomes 0.0f and a missing review count becomes 0.
 */
fun OrderDriverResponse.Driver.toDriver() = Driver(
    autoId = autoId.orEmpty(),
    driverId = driverId.orEmpty(),
    fullName = fullName.orEmpty(),
    description = description.orEmpty(),
    rating = rating ?: .0f,
    reviewCount = reviewCount ?: 0,
    phone = phone.orEmpty(),
    imageUrl = imageUrl.orEmpty()
)

/**
 * isHistory only changes how orderStatus is read. A missing contract type becomes
 * ContractType.Unknown without calling the factory, while an unlisted code reaches the factory's
 * else branch and also becomes Unknown.
 */
fun OrderListResponse.Order.toOrder(isHistory: Boolean) = Order(
    autoId = autoId.orEmpty(),
    shippingDate = shippingDate.orEmpty(),
    driverId = driverId.orEmpty(),
    orderPrice = orderPrice ?: .0f,
    autoDescription = autoDescription.orEmpty(),
    orderStatus = if (isHistory) historyOrderStatus(orderStatus) else activeOrderStatus(orderStatus),
    cancellationReason = cancellationReason.orEmpty(),
    hasUnshippedGoods = hasUnshippedGoods ?: false,
    paymentType = paymentType.orEmpty(),
    contractName = contractName.orEmpty(),
    contractType = contractType?.let { ContractType(it) } ?: ContractType.Unknown,
    contractId = contractId.orEmpty(),
    isContractClosed = isContractClosed ?: false,
    shippingPercent = shippingPercent ?: 0,
    goodsPhotos = goodsPhotos.orEmpty(),
    orderIds = orderIds.orEmpty(),
    goodsQuantity = goodsQuantity ?: 0,
    orderBonusPrice = orderBonusPrice ?: 0
)

/**
 * isHistory defaults to false, so callers that omit it get active statuses with colours. A null
 * orders list yields an empty list inside Orders.
 */
fun OrderListResponse.toOrders(isHistory: Boolean = false) = Orders(
    shopId = shopId.orEmpty(),
    hasUnshippedGoods = hasUnshippedGoods ?: false,
    orders = orders.orEmpty().map { it.toOrder(isHistory) }
)

/**
 * Maps the integer contract code to display colours. Only codes 1 to 5 are Known, and each keeps
 * its code in type: for example 3 gives the type-3 background with the secondary text colour,
 * while 0 or 6 give Unknown. The function shares the ContractType name, so call sites read like a
 * constructor.
 */
fun ContractType(contractType: Int) = when (contractType) {
    1 -> ContractType.Known(
        type = contractType,
        backColorResId = ColorRes.contractPrimaryColor,
        textColorResId = ColorRes.contractType1TextColor
    )

    2 -> ContractType.Known(
        type = contractType,
        backColorResId = ColorRes.contractType2BackgroundColor,
        textColorResId = ColorRes.contractType2TextColor
    )

    3 -> ContractType.Known(
        type = contractType,
        backColorResId = ColorRes.contractType3BackgroundColor,
        textColorResId = ColorRes.contractSecondaryColor
    )

    4 -> ContractType.Known(
        type = contractType,
        backColorResId = ColorRes.contractType4BackgroundColor,
        textColorResId = ColorRes.contractPrimaryColor
    )

    5 -> ContractType.Known(
        type = contractType,
        backColorResId = ColorRes.contractSecondaryColor,
        textColorResId = ColorRes.contractPrimaryColor
    )

    else -> ContractType.Unknown
}

/**
 * History statuses carry only a type, with no title or colours. Only the two exact strings matched
 * here are recognised, and any other text or null becomes Unknown.
 */
fun historyOrderStatus(status: String?): OrderStatus.History = when (status) {
    "Отгружено" -> OrderStatus.History(OrderStatusType.Shipped.INSTANCE)
    "Отменено" -> OrderStatus.History(OrderStatusType.Cancelled.INSTANCE)
    else -> OrderStatus.History(OrderStatusType.Unknown.INSTANCE)
}

/**
 * Matching uses the exact server text, so any change in spelling or case falls to the else branch.
 * That branch still shows the raw text as title, using the ordered colours.
 */
fun activeOrderStatus(status: String?): OrderStatus = when (status) {
    null -> OrderStatus.History(OrderStatusType.Unknown.INSTANCE)
    "Заказано" -> OrderStatus.Active(
        type = OrderStatusType.Ordered.INSTANCE,
        title = status,
        backColorResId = ColorRes.statusOrderedBackground,
        textColorResId = ColorRes.statusOrderedText
    )

    "Собрано" -> OrderStatus.Active(
        type = OrderStatusType.Collected.INSTANCE,
        title = status,
        backColorResId = ColorRes.statusCollectedBackground,
        textColorResId = ColorRes.statusText
    )

    "В пути" -> OrderStatus.Active(
        type = OrderStatusType.Shipping.INSTANCE,
        title = status,
        backColorResId = ColorRes.statusShippingBackground,
        textColorResId = ColorRes.statusText
    )

    "Не собрано" -> OrderStatus.Active(
        type = OrderStatusType.NotCollected.INSTANCE,
        title = status,
        backColorResId = ColorRes.statusCancelledBackground,
        textColorResId = ColorRes.statusCancelledText
    )

    "Отгружено" -> OrderStatus.Active(
        type = OrderStatusType.Shipped.INSTANCE,
        title = status,
        backColorResId = ColorRes.statusShippedBackground,
        textColorResId = ColorRes.statusText
    )

    "Отменено" -> OrderStatus.Active(
        type = OrderStatusType.Cancelled.INSTANCE,
        title = status,
        backColorResId = ColorRes.statusCancelledBackground,
        textColorResId = ColorRes.statusCancelledText
    )

    else -> OrderStatus.Active(
        type = OrderStatusType.Unknown.INSTANCE,
        title = status,
        backColorResId = ColorRes.statusOrderedBackground,
        textColorResId = ColorRes.statusOrderedText
    )
}
