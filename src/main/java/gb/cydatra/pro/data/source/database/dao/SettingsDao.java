/*
 * Extends BaseDao for settings with a suspending read of one SettingsEntity for a given shop id.
 */
package gb.cydatra.pro.data.source.database.dao;

import kotlin.coroutines.Continuation;

import gb.cydatra.pro.data.source.database.entity.SettingsEntity;

public interface SettingsDao extends BaseDao<SettingsEntity> {

    Object getSettings(String shopId, Continuation<? super SettingsEntity> continuation);
}
