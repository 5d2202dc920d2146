/*
 * Named product feed with its count and forming algorithm; the nested Product keeps only the
 * article.
 */
package gb.cydatra.pro.domain.model.goods

data class ProductFeed(
    val feedName: String,
    val productsCount: Long,
    val formingAlgorithm: ProductFeedFormingAlgorithm,
    val products: List<Product>
) {
    data class Product(
        val article: String
    )
}
