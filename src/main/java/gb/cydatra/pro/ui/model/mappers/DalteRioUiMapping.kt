package gb.cydatra.pro.ui.model.mappers

import gb.cydatra.pro.domain.model.dalterio.OrderTemplateProduct
import gb.cydatra.pro.ui.model.dalterio.OrderTemplateProductUi
import gb.cydatra.pro.ui.model.dalterio.OrderTemplateSearchProduct
import gb.cydatra.pro.utils.NumberFormatter

/**
 * This is the reverse of toUi. amountString is dropped, so amount is the value that round-trips.
 */
internal fun OrderTemplateProductUi.toDomain(): OrderTemplateProduct = with(this) {
    OrderTemplateProduct(
        amount = amount,
        product = product,
        available = available,
        selected = selected
    )
}

/**
 * Selection comes from the caller, not the domain product. amountString is built once from amount
 * and must be rebuilt whenever amount changes.
 */
internal fun OrderTemplateProduct.toUi(selected: Boolean): OrderTemplateProductUi =
    OrderTemplateProductUi(
        amount = amount,
        amountString = NumberFormatter.formatFloatComma(amount),
        product = product,
        selected = selected,
        available = available,
    )

/**
 * Search rows carry only the product and its selection, not amount or availability.
 */
internal fun OrderTemplateProduct.toSearchUi(selected: Boolean): OrderTemplateSearchProduct =
    OrderTemplateSearchProduct(
        product = product,
        isInTemplate = selected
    )
