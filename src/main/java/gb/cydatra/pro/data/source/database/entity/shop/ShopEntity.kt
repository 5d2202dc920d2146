/*
 * Holds one shop's record as fixed values: identifiers, name, email, feature flags, map
 * coordinates and a demo flag.
 */
package gb.cydatra.pro.data.source.database.entity.shop

data class ShopEntity(
    val shopId: String,
    val agentCode: Int,
    val name: String,
    val email: String,
    val code: Int,
    val partnerCode: Int,
    val isAvocado: Boolean,
    val isAnalogsAvailable: Boolean,
    val latitude: Double,
    val longitude: Double,
    val isDemo: Boolean
)
