/*
 * Holds one product row of an order template for display, keeping the amount both as a number and
 * as text, plus selection and availability flags.
 */
package gb.cydatra.pro.ui.model.dalterio

import gb.cydatra.pro.domain.model.goods.Product

data class OrderTemplateProductUi(
    val amount: Float,
    val amountString: String,
    val product: Product,
    val selected: Boolean,
    val available: Boolean
) {

    companion object {

        fun getTestItemSelected(): OrderTemplateProductUi {
            val number = kotlin.random.Random.nextInt()
            val testItem = Product.testItem
            return OrderTemplateProductUi(
                amount = 1f,
                amountString = "1",
                product = testItem.copy(article = testItem.article + number),
                selected = true,
                available = true
            )
        }

        /**
         * Built once when the companion initialises, so this value keeps a single fixed random
         * article.
         */
        val testItemNotSelected = getTestItemSelected().copy(
            selected = false
        )
    }
}
