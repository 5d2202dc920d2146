/*
 * Stores and loads shop-related data in a Room database as one set across five tables: shops,
 * partners, notification settings, notification types and shop settings. Reads gather all five
 * tables into one ShopsMapped object, and writes take such an object and overwrite every table
 * with it. Both whole-set operations run inside a transaction, so the five tables are read and
 * written together.
 */
package gb.cydatra.pro.data.source.database.dao.shop

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import gb.cydatra.pro.data.source.database.entity.shop.NotificationSettingEntity
import gb.cydatra.pro.data.source.database.entity.shop.NotificationTypeEntity
import gb.cydatra.pro.data.source.database.entity.shop.PartnerEntity
import gb.cydatra.pro.data.source.database.entity.shop.ShopEntity
import gb.cydatra.pro.data.source.database.entity.shop.ShopSettingsEntity
import gb.cydatra.pro.data.source.database.pojo.ShopsMapped

@Dao
interface ShopsDao {
    /**
     * Because the five SELECTs run in one transaction, they read a single consistent database
     * state instead of mixing rows from before and after a concurrent write.
     */
    @Transaction
    suspend fun getShopsSnapshot(): ShopsMapped {
        return ShopsMapped(
            shops = getShops(),
            partners = getPartners(),
            notificationSettings = getNotificationSettings(),
            notificationTypes = getNotificationTypes(),
            shopSettings = getShopSettings()
        )
    }

    // Replaces every stored table with the contents of the given snapshot.
    @Transaction
    suspend fun saveShopsData(mapped: ShopsMapped) {
        // Each table is cleared before its insert, so rows missing from the snapshot are removed,
        // and an empty list leaves that table empty. If any step throws, the transaction rolls
        // back and the previous rows stay.
        deleteAllShops()
        insertShops(mapped.shops)

        deleteAllNotificationSettings()
        insertNotificationSettings(mapped.notificationSettings)

        deleteAllNotificationTypes()
        insertNotificationTypes(mapped.notificationTypes)

        deleteAllPartners()
        insertPartners(mapped.partners)

        deleteAllShopSettings()
        insertShopSettings(mapped.shopSettings)
    }


    @Query("DELETE FROM ShopEntity")
    suspend fun deleteAllShops()

    @Query("SELECT * FROM ShopEntity")
    suspend fun getShops(): List<ShopEntity>

    /**
     * With REPLACE, a row whose primary key is already present is overwritten by the new one,
     * including an earlier row in the same list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertShops(shops: List<ShopEntity>)


    @Query("DELETE FROM NotificationSettingEntity")
    suspend fun deleteAllNotificationSettings()

    @Query("SELECT * FROM NotificationSettingEntity")
    suspend fun getNotificationSettings(): List<NotificationSettingEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNotificationSettings(notificationSettings: List<NotificationSettingEntity>)


    @Query("DELETE FROM NotificationTypeEntity")
    suspend fun deleteAllNotificationTypes()

    @Query("SELECT * FROM NotificationTypeEntity")
    suspend fun getNotificationTypes(): List<NotificationTypeEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNotificationTypes(notificationTypes: List<NotificationTypeEntity>)

    @Query("DELETE FROM PartnerEntity")
    suspend fun deleteAllPartners()

    @Query("SELECT * FROM PartnerEntity")
    suspend fun getPartners(): List<PartnerEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPartners(partners: List<PartnerEntity>)

    @Query("DELETE FROM ShopSettingsEntity")
    suspend fun deleteAllShopSettings()

    @Query("SELECT * FROM ShopSettingsEntity")
    suspend fun getShopSettings(): List<ShopSettingsEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertShopSettings(shopSettings: List<ShopSettingsEntity>)
}
