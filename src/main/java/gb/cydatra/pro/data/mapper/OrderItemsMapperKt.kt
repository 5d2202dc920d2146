/*
 * Builds the order details domain model from the order items response and maps every product line.
 * Missing fields become empty strings, zeros or false.
 */
package gb.cydatra.pro.data.mapper

import extensions.toNumberOrZero
import gb.cydatra.pro.data.source.api.response.OrderItemsListResponse
import gb.cydatra.pro.domain.model.ContractType
import gb.cydatra.pro.domain.model.OrderItems
import gb.cydatra.pro.domain.model.OrderProduct
import gb.cydatra.pro.domain.model.OrderStatus
import gb.cydatra.pro.domain.model.OrderStatusType
import gb.cydatra.pro.domain.model.ProductStatus

/**
 * An absent order status yields a History status of unknown type, and a present one goes through
 * activeOrderStatus. A missing contract type becomes ContractType.Unknown, and isContractClosed is
 * true only for an explicit true.
 */
fun OrderItemsListResponse.toOrderItems(): OrderItems {
    return OrderItems(
        shopId = shopId.orEmpty(),
        shippingDate = shippingDate.orEmpty(),
        orderStatus = orderStatus?.let(::activeOrderStatus) ?: OrderStatus.History(OrderStatusType.Unknown.INSTANCE),
        deliveryAddress = deliveryAddress.orEmpty(),
        autoId = autoId.orEmpty(),
        isHistory = isHistory ?: false,
        orderPrice = orderPrice ?: 0F,
        orderPriceConfirmed = orderPriceConfirmed ?: 0F,
        contractName = contractName.orEmpty(),
        contractType = contractType?.let { ContractType(it) } ?: ContractType.Unknown,
        paymentType = paymentType.orEmpty(),
        contractId = contractId.orEmpty(),
        isContractClosed = isContractClosed == true,
        canEditOrder = canEditOrder ?: false,
        cancellationReason = cancellationReason.orEmpty(),
        items = orderGoods?.map(transform = OrderItemsListResponse.Product::toProduct)
            .orEmpty(),
        orderBonusPrice = orderBonusPrice.toNumberOrZero(),
    )
}

/**
 * uniqueId joins the raw article with the bonus flag. Article A1 gives A1true for a bonus line and
 * A1false otherwise, so a bonus line and a non-bonus line of one article get distinct ids. Weight
 * is passed through unchanged and may stay null.
 */
fun OrderItemsListResponse.Product.toProduct(): OrderProduct {
    return OrderProduct(
        totalOrder = totalOrder ?: 0F,
        totalRealisation = totalRealisation ?: 0F,
        totalConfirmed = totalConfirmed ?: 0F,
        autoId = autoId.orEmpty(),
        hasUnshippedGoods = hasUnshippedGoods ?: false,
        price = price ?: 0F,
        countOrder = countOrder ?: 0F,
        countRealisation = countRealisation ?: 0F,
        countConfirmed = countConfirmed ?: 0F,
        article = article.orEmpty(),
        uniqueId = "$article${forBonuses ?: false}",
        productWeight = productWeight,
        productWeightUnit = productWeightUnit.orEmpty(),
        name = name.orEmpty(),
        unit = unit.orEmpty(),
        photo = photo.orEmpty(),
        status = ProductStatus.byServerValue(serverValue = status),
        forBonuses = forBonuses ?: false
    )
}
