package gb.cydatra.pro.data.source.database.pojo

import gb.cydatra.pro.data.source.database.entity.shop.NotificationSettingEntity
import gb.cydatra.pro.data.source.database.entity.shop.NotificationTypeEntity
import gb.cydatra.pro.data.source.database.entity.shop.PartnerEntity
import gb.cydatra.pro.data.source.database.entity.shop.ShopEntity
import gb.cydatra.pro.data.source.database.entity.shop.ShopSettingsEntity

/**
 * Обертка на объект [ShopEntity] для агрегации сущностей
 *
 * [gb.cydatra.pro.data.source.database.entity.shop.PartnerEntity]
 * [gb.cydatra.pro.data.source.database.entity.shop.NotificationSettingEntity]
 * [gb.cydatra.pro.data.source.database.entity.shop.NotificationTypeEntity]
 * [gb.cydatra.pro.data.source.database.entity.shop.ShopSettingsEntity]
 */
data class ShopsMapped(

    val shops: List<ShopEntity>,

    val partners: List<PartnerEntity>,

    val notificationSettings: List<NotificationSettingEntity>,

    val notificationTypes: List<NotificationTypeEntity>,

    val shopSettings: List<ShopSettingsEntity>
)
