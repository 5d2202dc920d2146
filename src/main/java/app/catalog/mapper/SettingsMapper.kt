/*
 * Stores a shop's settings response as an entity, saving a missing tile-appearance flag as false.
 */
package app.catalog.mapper

import gb.cydatra.pro.data.source.api.response.SettingsResponse
import gb.cydatra.pro.data.source.database.entity.SettingsEntity

fun SettingsResponse.toEntity(shopId: String): SettingsEntity =
    SettingsEntity(
        shopId = shopId,
        isTileAppearance = isTileAppearance ?: false
    )
