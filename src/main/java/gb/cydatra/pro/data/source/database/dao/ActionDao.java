/*
 * Adds to BaseDao a suspending lookup of one ActionEntity by action code and numeric action type.
 */
package gb.cydatra.pro.data.source.database.dao;

import kotlin.coroutines.Continuation;

import gb.cydatra.pro.data.source.database.entity.ActionEntity;

public interface ActionDao extends BaseDao<ActionEntity> {
    Object getActionByCode(String actionCode, int actionType, Continuation<? super ActionEntity> continuation);
}
