package gb.cydatra.pro.domain.model

import gb.cydatra.pro.domain.model.goods.Product

/**
 * Groups the promo, trending and new product lists into one value.
 */
data class ProductsForMain(
    val promoGoods: List<Product>,
    val trendGoods: List<Product>,
    val newGoods: List<Product>
)
