/*
 * Models the rows of an order's product list as header or product entries, each carrying a
 * ProductTag. Product holds order, realisation and confirmed totals and counts, plus an optional
 * domain product that availableForBonuses reads.
 */
package gb.cydatra.pro.ui.model.orderdetails

import gb.cydatra.pro.domain.model.goods.Product as GoodsProduct

sealed class OrderProductUiModel {

    abstract val tag: ProductTag

    data class Header(
        override val tag: ProductTag,
        val position: Int
    ) : OrderProductUiModel()

    data class Product(
        override val tag: ProductTag,
        val totalOrder: Float,
        val totalRealisation: Float,
        val totalConfirmed: Float,
        val price: Float,
        val countOrder: Float,
        val countRealisation: Float,
        val countConfirmed: Float,
        val article: String,
        val uniqueId: String,
        val productWeight: Float?,
        val productWeightUnit: String,
        val name: String,
        val unit: String,
        val photo: String,
        val product: GoodsProduct?,
        val editedCount: Float,
        val forBonuses: Boolean,
    ) : OrderProductUiModel() {
        /**
         * False when product is null or its bonusPrice is not above zero.
         */
        val availableForBonuses: Boolean
            get() = product != null && product.bonusPrice > 0
    }
}
