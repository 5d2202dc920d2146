/*
 * Immutable record that holds one boolean setting for a shop.
 */
package gb.cydatra.pro.data.source.database.entity

data class SettingsEntity(
    val shopId: String,
    val isTileAppearance: Boolean
)
