/*
 * Adds to BaseDao a single Kotlin suspend query for shop-settings entities that takes no key and
 * yields one ShopSettingsEntity.
 */
package gb.cydatra.pro.data.source.database.dao.shop;

import kotlin.coroutines.Continuation;

import gb.cydatra.pro.data.source.database.dao.BaseDao;
import gb.cydatra.pro.data.source.database.entity.shop.ShopSettingsEntity;

public interface ShopSettingsDao extends BaseDao<ShopSettingsEntity> {
    Object getShopSettings(Continuation<? super ShopSettingsEntity> continuation);
}
