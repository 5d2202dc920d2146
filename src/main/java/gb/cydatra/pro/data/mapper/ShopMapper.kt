/*
 * Converts shops between the API response, the database entity and the domain model, and maps shop
 * settings to their entity. Response fields become entity fields one to one, with a default
 * filling in where the response holds a null. A domain shop comes either from a bare entity or
 * from one joined with its partner.
 */
package gb.cydatra.pro.data.mapper

import gb.cydatra.pro.data.source.api.response.shop.ShopSettings
import gb.cydatra.pro.data.source.database.entity.shop.ShopEntity
import gb.cydatra.pro.data.source.database.entity.shop.ShopSettingsEntity
import gb.cydatra.pro.data.source.database.pojo.ShopWithPartner
import gb.cydatra.pro.domain.model.shop.Shop
import gb.cydatra.pro.data.source.api.response.shop.Shop as ShopResponse

/**
 * A bare entity has no partner attached, so the domain partner is always null here.
 */
fun ShopEntity.toShop() = Shop(
    shopId = this.shopId,
    agentCode = this.agentCode,
    name = this.name,
    email = this.email,
    code = this.code,
    partnerCode = this.partnerCode,
    isAvocado = this.isAvocado,
    isAnalogsAvailable = this.isAnalogsAvailable,
    latitude = this.latitude,
    longitude = this.longitude,
    isDemo = this.isDemo,
    partner = null
)

/**
 * The partner is converted only when the joined row has one; otherwise it stays null.
 */
fun ShopWithPartner.toShopWithPartner() = Shop(
    shopId = this.shop.shopId,
    agentCode = this.shop.agentCode,
    name = this.shop.name,
    email = this.shop.email,
    code = this.shop.code,
    partnerCode = this.shop.partnerCode,
    isAvocado = this.shop.isAvocado,
    isAnalogsAvailable = this.shop.isAnalogsAvailable,
    latitude = this.shop.latitude,
    longitude = this.shop.longitude,
    isDemo = this.shop.isDemo,
    partner = this.partner?.let { it.toDomainPartner() }
)

fun ShopResponse.toShopEntity(): ShopEntity {
    // shopId is taken from the response's reference and falls back to an empty string when that is
    // null.
    return ShopEntity(
        shopId = this.reference ?: "",
        agentCode = this.agentCode,
        name = this.name,
        email = this.email,
        code = this.code,
        partnerCode = this.partnerCode,
        isAvocado = this.isAvocado,
        isAnalogsAvailable = this.isAvailableAnalogs,
        latitude = this.latitude,
        longitude = this.longitude,
        isDemo = this.isDemo)
}

fun ShopSettings.toShopSettingsEntity(): ShopSettingsEntity {
    return ShopSettingsEntity(
        fontFixingAvailable = this.fontFixingAvailable ?: false // Default to false if null
    )
}
