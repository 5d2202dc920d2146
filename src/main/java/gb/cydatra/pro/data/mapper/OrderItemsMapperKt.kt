package gb.cydatra.pro.data.mapper

import extensions.toNumberOrZero
import gb.cydatra.pro.data.source.api.response.OrderItemsListResponse
import gb.cydatra.pro.domain.model.ContractType
import gb.cydatra.pro.domain.model.OrderItems
import gb.cydatra.pro.domain.model.OrderProduct
import gb.cydatra.pro.domain.model.OrderStatus
import gb.cydatra.pro.domain.model.OrderStatusType
import gb.cydatra.pro.domain.model.ProductStatus

fun OrderItemsListResponse.toOrderItems(): OrderItems {
    // A missing status becomes History(Unknown), and missing amounts become 0. isContractClosed is
    // true only when the server sends true.
    return OrderItems(
        shopId = shopId.orEmpty(),
        shippingDate = shippingDate.orEmpty(),
        status = orderStatus?.toOrderStatus() ?: OrderStatus.History(OrderStatusType.Unknown),
        deliveryAddress = deliveryAddress.orEmpty(),
        autoId = autoId.orEmpty(),
        isHistory = isHistory ?: false,
        orderPrice = orderPrice ?: 0F,
        orderPriceConfirmed = orderPriceConfirmed ?: 0F,
        contractName = contractName.orEmpty(),
        contractType = contractType?.toContractType() ?: ContractType.Unknown,
        paymentType = paymentType.orEmpty(),
        contractReference = contractId.orEmpty(),
        isContractClosed = isContractClosed == true,
        toOrder = canEditOrder ?: false,
        cancellationReason = cancellationReason.orEmpty(),
        products = orderGoods?.map(transform = OrderItemsListResponse.Product::toProduct)
            .orEmpty(),
        bonusPrice = orderBonusPrice.toNumberOrZero(),
    )
}

fun OrderItemsListResponse.Product.toProduct(): OrderProduct {
    // productId joins the article with the bonus flag, so "A1" gives "A1true" or "A1false". The
    // same article ordered normally and for bonuses therefore gives two distinct products, while
    // reference stays "A1" for both.
    return OrderProduct(
        totalOrder = totalOrder ?: 0F,
        totalRealisation = totalRealisation ?: 0F,
        totalConfirmed = totalConfirmed ?: 0F,
        autoId = autoId.orEmpty(),
        isOnBlock = hasUnshippedGoods ?: false,
        price = price ?: 0F,
        countOrder = countOrder ?: 0F,
        countRealisation = countRealisation ?: 0F,
        countConfirmed = countConfirmed ?: 0F,
        reference = article.orEmpty(),
        productId = "$article${forBonuses ?: false}",
        weight = productWeight,
        weightUnit = productWeightUnit.orEmpty(),
        name = name.orEmpty(),
        unit = unit.orEmpty(),
        imageUrl = photo.orEmpty(),
        status = ProductStatus.byServerValue(serverValue = status),
        isBonus = forBonuses ?: false
    )
}
