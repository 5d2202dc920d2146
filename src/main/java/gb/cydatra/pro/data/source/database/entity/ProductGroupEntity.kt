/*
 * Immutable record that pairs one product id with a group code for a shop.
 */
package gb.cydatra.pro.data.source.database.entity

data class ProductGroupEntity(
    val shopId: String,
    val groupCode: String,
    val productId: String
)
