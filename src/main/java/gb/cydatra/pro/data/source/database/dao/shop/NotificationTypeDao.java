/*
 * Extends BaseDao for notification-type entities with one Kotlin suspend query that looks up a
 * single type by its reference string.
 */
package gb.cydatra.pro.data.source.database.dao.shop;

import kotlin.coroutines.Continuation;

import gb.cydatra.pro.data.source.database.dao.BaseDao;
import gb.cydatra.pro.data.source.database.entity.shop.NotificationTypeEntity;

public interface NotificationTypeDao extends BaseDao<NotificationTypeEntity> {
    Object getNotificationTypeByReference(String reference, Continuation<? super NotificationTypeEntity> continuation);
}
