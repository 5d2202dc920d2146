/*
 * Turns a shop-list API response into one ShopsMapped bundle of database entities, treating every
 * absent list as empty.
 */
package gb.cydatra.pro.data.mapper

import gb.cydatra.pro.data.source.api.response.dataContainer.GetShopListDataContainer
import gb.cydatra.pro.data.source.api.response.shop.NotificationSetting
import gb.cydatra.pro.data.source.api.response.shop.NotificationType
import gb.cydatra.pro.data.source.database.pojo.ShopsMapped

fun GetShopListDataContainer.toShopsMapped(): ShopsMapped {
    // Partners are mapped twice: as demo shops appended after the real shops and as partner
    // entities, so 3 shops and 2 partners give 5 shop entities and 2 partner entities.
    return ShopsMapped(
        shopList.orEmpty().map { shop -> shop.toShopEntity() } +
                partners.orEmpty()
                    .map { partner -> partner.toDemoShopEntity() },
        partners.orEmpty().map { partner -> partner.toPartnerEntity() },
        notificationSettings.orEmpty()
            .map { setting: NotificationSetting -> setting.toEntity() },
        notificationTypeList.orEmpty().map { type: NotificationType -> type.toTypeEntity() },
        //Shop Settings are included in Get Shop list and should be mapped to Shop Settings Entity
        shopSettings.orEmpty().map { shopSettings -> shopSettings.toShopSettingsEntity() }
    )
}
