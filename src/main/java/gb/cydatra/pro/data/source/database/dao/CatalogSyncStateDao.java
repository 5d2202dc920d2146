/*
 * Extends BaseDao for catalog sync-state rows with a suspending getAll that returns every stored
 * row as a list.
 */
package gb.cydatra.pro.data.source.database.dao;

import kotlin.coroutines.Continuation;

import gb.cydatra.pro.data.source.database.entity.CatalogSyncStateEntity;

import java.util.List;

public interface CatalogSyncStateDao extends BaseDao<CatalogSyncStateEntity> {

    Object getAll(Continuation<? super List<CatalogSyncStateEntity>> continuation);
}
