package repository;

import kotlin.coroutines.Continuation;

import gb.cydatra.pro.domain.model.catalog.CatalogSyncState;

/**
 * getSyncFlow is synchronous; every other method suspends.
 */
public interface CatalogSyncApi {
    kotlinx.coroutines.flow.StateFlow<java.util.Map<String, CatalogSyncState>> getSyncFlow();

    Object resetSync(Continuation<? super kotlin.Unit> continuation);

    Object saveSyncState(String catalogId, CatalogSyncState state, Continuation<? super kotlin.Unit> continuation);

    Object syncCatalogGroup(String groupCode, Continuation continuation);

    Object syncCatalogItems(String groupCode, Continuation continuation);

    Object syncCatalogOrder(String groupCode, String orderField, String direction, Continuation continuation);

    /**
     * Five of the six inputs are Strings, so swapping two of them still compiles; keep the
     * argument order.
     */
    Object syncCatalogPage(String groupCode, boolean refresh, String sort, String filter, String query, String cursor, Continuation continuation);

    Object syncFilters(String groupCode, String filterCode, String value, Continuation continuation);

    Object syncProducts(String groupCode, String filterCode, String sort, String query, Continuation continuation);
}
