/*
 * Carries search suggestions as two lists: related queries and products. isEmpty is true only when
 * both lists are empty, so one non-empty list makes it false.
 */
package gb.cydatra.pro.ui.model.search

data class SuggestsUiModel(
    val relatedQueries: List<RelatedQuery>,
    val products: List<Product>,
) {
    val isEmpty: Boolean
        get() = relatedQueries.isEmpty() && products.isEmpty()

    data class RelatedQuery(
        val name: String,
        val originalQuery: String,
    )

    data class Product(
        val id: String,
        val article: String,
        val name: String,
        val price: Double,
        val priceWithSale: Double,
        val unit: String,
        val imageUrl: String,
    )
}
