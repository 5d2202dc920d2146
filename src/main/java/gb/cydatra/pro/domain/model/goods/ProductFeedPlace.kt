/*
 * Closed set of places where a product feed can appear, each with a default string code; only
 * Product requires an article.
 */
package gb.cydatra.pro.domain.model.goods

sealed class ProductFeedPlace(open val value: String) {
    data class Main(
        override val value: String = "ВсеЛенты",
    ) : ProductFeedPlace(value)

    data class Catalog(
        override val value: String = "Каталог",
    ) : ProductFeedPlace(value)

    data class Cart(
        override val value: String = "Корзина",
    ) : ProductFeedPlace(value)

    data class Product(
        override val value: String = "КарточкаТовара",
        val article: String,
    ) : ProductFeedPlace(value)

    /**
     * Its default code equals Main's, so value alone cannot tell them apart; check the subtype.
     */
    data class Test(
        override val value: String = "ВсеЛенты",
        val article: String = "123456",
    ) : ProductFeedPlace(value)
}
