/*
 * Immutable record of one shop's product feed, with its product strings and an integer position.
 */
package gb.cydatra.pro.data.source.database.entity

data class ProductFeedEntity(
    val shopId: String,
    val place: String,
    val feedName: String,
    val productsCount: Long,
    val formingAlgorithm: String,
    val products: List<String>,
    val position: Int
)
