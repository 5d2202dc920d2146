/*
 * Pairs a product found by search with whether it is already in the order template; the two test
 * values differ only in that flag.
 */
package gb.cydatra.pro.ui.model.dalterio

import gb.cydatra.pro.domain.model.goods.Product

data class OrderTemplateSearchProduct(
    val product: Product,
    val isInTemplate: Boolean
) {
    companion object {
        val testItemSelected = OrderTemplateSearchProduct(Product.testItem, true)
        val testItemNotSelected = OrderTemplateSearchProduct(Product.testItem, false)
    }
}
