/*
 * Immutable value record that ties a shop ID and code to an article.
 */
package gb.cydatra.pro.data.source.database.entity

data class ProductCategoryEntity(
    val shopId: String,
    val code: String,
    val article: String,
)
