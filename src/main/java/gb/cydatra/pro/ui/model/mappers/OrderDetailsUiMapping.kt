/*
 * Maps order details to the order-details screen: the order header, the added-products state as a
 * string resource, and each order product as a product row with a display tag derived from its
 * status.
 */
package gb.cydatra.pro.ui.model.mappers

import androidx.annotation.StringRes
import gb.cydatra.pro.domain.model.OrderItems
import gb.cydatra.pro.domain.model.OrderProduct
import gb.cydatra.pro.domain.model.ProductStatus
import gb.cydatra.pro.ui.model.orderdetails.OrderInfoUiModel
import gb.cydatra.pro.ui.model.orderdetails.OrderProductUiModel
import gb.cydatra.pro.ui.model.orderdetails.ProductTag
import gb.cydatra.pro.ui.model.orderdetails.ProductsAddedState
import resources.Strings

/**
 * Every header field is copied as is, with no formatting or defaults applied here.
 */
fun OrderItems.toOrderInfoUiModel(): OrderInfoUiModel {
    return OrderInfoUiModel(
        shippingDate = this.shippingDate,
        deliveryAddress = this.deliveryAddress,
        orderPrice = this.orderPrice,
        orderPriceConfirmed = this.orderPriceConfirmed,
        contractName = this.contractName,
        paymentType = this.paymentType,
        contractId = this.contractId,
        cancellationReason = this.cancellationReason,
        orderBonusPrice = this.orderBonusPrice
    )
}

/**
 * Each of the three states maps to its own string resource; since the when is an expression over
 * the enum, a new state will not compile until it gets a branch.
 */
@StringRes
fun ProductsAddedState.toStringRes(): Int {
    return when (this) {
        ProductsAddedState.ALL -> Strings.products_added_all
        ProductsAddedState.PARTIALLY -> Strings.products_added_partially
        ProductsAddedState.NONE -> Strings.products_added_none
    }
}

/**
 * Only COLLECTED and PARTLY_COLLECTED keep a tag of their own; every other status, including any
 * added later, becomes NOT_AVAILABLE through the else branch.
 */
private fun ProductStatus.toTag(): ProductTag {
    return when (this) {
        ProductStatus.COLLECTED -> ProductTag.COLLECTED
        ProductStatus.PARTLY_COLLECTED -> ProductTag.PARTLY_COLLECTED
        else -> ProductTag.NOT_AVAILABLE
    }
}

/**
 * editedCount starts at countOrder (what an edit of the order begins from). The status goes
 * through toTag, so most statuses collapse to NOT_AVAILABLE.
 */
fun OrderProduct.toUiModel(): OrderProductUiModel.Product {
    // The row keeps the source product as well as flattened copies of its display fields, and the
    // order, realisation and confirmed values stay separate rather than being merged.
    return OrderProductUiModel.Product(
        tag = this.status.toTag(),
        totalOrder = this.totalOrder,
        totalRealisation = this.totalRealisation,
        totalConfirmed = this.totalConfirmed,
        price = this.price,
        countOrder = this.countOrder,
        countRealisation = this.countRealisation,
        countConfirmed = this.countConfirmed,
        article = this.article,
        uniqueId = this.uniqueId,
        productWeight = this.productWeight,
        productWeightUnit = this.productWeightUnit,
        name = this.name,
        unit = this.unit,
        photo = this.photo,
        product = this.product,
        editedCount = this.countOrder,
        forBonuses = forBonuses
    )
}
