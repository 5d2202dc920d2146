/*
 * Starts a background catalog sync for the current shop only when its recorded sync state is
 * failed or missing. It reads the current shop, waits for the first sync state emitted for it, and
 * when a sync is needed it saves Loading(0) before enqueueing the work.
 */
package app.catalog

import app.catalog.sync.CatalogSyncWorkManager
import app.shop2.GetShopUseCase
import gb.cydatra.pro.domain.model.catalog.CatalogSyncState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.CatalogSyncApi

class CatalogSyncCoordinator (
    private val dispatcherDefault: CoroutineDispatcher,
    private val getShopUseCase: GetShopUseCase,
    private val getCatalogSyncStateUseCase: CatalogSyncStateProvider,
    private val catalogSyncWorkManager: CatalogSyncWorkManager,
    private val catalogRepository: CatalogSyncApi,
) {
    suspend fun syncCatalogForShop() = withContext(dispatcherDefault) {
        // If there is no current shop, nothing is read, saved or enqueued.
        val shop = getShopUseCase.getCurrentShop() ?: return@withContext
        val shopId = shop.shopId
        val shopName = shop.name

        // Reads the first emitted sync state of the shop
        val currentState = getCatalogSyncStateUseCase.observeSyncStates(shopId).first()

        // Success and Loading both skip the sync, so a finished or running sync is not enqueued
        // again.
        val needsSync = when (currentState) {
            is CatalogSyncState.Success -> false
            is CatalogSyncState.Loading -> false
            is CatalogSyncState.Failed -> true
            null -> true
        }

        if (needsSync) {
            catalogRepository.saveSyncState(shopId, CatalogSyncState.Loading(0))
            catalogSyncWorkManager.enqueueSync(shopId, shopName)
        }
    }
}
