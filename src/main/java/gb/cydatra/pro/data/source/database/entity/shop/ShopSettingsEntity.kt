/*
 * Holds one settings flag for a shop, with an id that defaults to 0 when omitted.
 */
package gb.cydatra.pro.data.source.database.entity.shop

data class ShopSettingsEntity(
    val id: Int = 0,
    val fontFixingAvailable: Boolean,
)
