/*
 * Mirrors CatalogSyncStateDao for survey sync state: BaseDao writes plus a getAll returning every
 * row.
 */
package gb.cydatra.pro.data.source.database.dao;

import kotlin.coroutines.Continuation;

import gb.cydatra.pro.data.source.database.entity.SurveySyncStateEntity;

import java.util.List;

public interface SurveySyncStateDao extends BaseDao<SurveySyncStateEntity> {
    Object getAll(Continuation<? super List<SurveySyncStateEntity>> continuation);
}
