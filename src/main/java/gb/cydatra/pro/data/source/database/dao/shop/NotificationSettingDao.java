/*
 * Declares data access for notification-setting entities, inheriting BaseDao's operations and
 * adding one Kotlin suspend query that yields a list of settings for a given shop id.
 */
package gb.cydatra.pro.data.source.database.dao.shop;

import kotlin.coroutines.Continuation;

import gb.cydatra.pro.data.source.database.dao.BaseDao;
import gb.cydatra.pro.data.source.database.entity.shop.NotificationSettingEntity;

import java.util.List;

public interface NotificationSettingDao extends BaseDao<NotificationSettingEntity> {
    Object getNotificationSettingsForShop(String shopId, Continuation<? super List<NotificationSettingEntity>> continuation);
}
