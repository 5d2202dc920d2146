/*
 * Exposes one shop's entry from the repository's per-shop sync map as a flow, hiding a success
 * recorded before today so it reads as no state.
 */
package app.catalog

import app.date.DateUtils
import gb.cydatra.pro.domain.model.catalog.CatalogSyncState
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import repository.CatalogSyncApi
import repository.ShopApi

class CatalogSyncStateProvider(
    private val shopRepository: ShopApi,
    private val catalogRepository: CatalogSyncApi,
) {
    fun observeSyncStates(shopId: String? = null): Flow<CatalogSyncState?> {
        // The shop id is resolved once, when the flow is built, not on each emission.
        val resolvedShopId = shopId ?: shopRepository.getCurrentShopId()
        return catalogRepository.syncFlow.map { syncStates ->
            var syncState: CatalogSyncState? = syncStates[resolvedShopId]
            if (syncState != null) {
                // A Success whose date is null or earlier than the start of today becomes null;
                // yesterday's success reads as null, today's passes through. Non-Success states
                // are never altered.
                if (syncState is CatalogSyncState.Success && syncState.date.isExpired())
                    syncState = null
            }
            syncState
        }
    }

    /**
     * A null receiver counts as expired.
     */
    private fun Date?.isExpired() = this?.before(DateUtils.startOfToday().time) ?: true
}
