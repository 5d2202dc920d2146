/*
 * Resets catalog synchronization on the default dispatcher by first cancelling scheduled sync
 * work, then clearing the repository's sync state.
 */
package app.catalog

import app.catalog.sync.CatalogSyncWorkManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.CatalogSyncApi

class CatalogSyncRunner(
    private val dispatcherDefault: CoroutineDispatcher,
    private val catalogSyncWorkManager: CatalogSyncWorkManager,
    private val catalogRepository: CatalogSyncApi,
) {
    suspend fun resetSync() {
        // Both calls run in sequence inside one withContext, so resetSync returns only after the
        // repository reset finishes.
        withContext(dispatcherDefault) {
            catalogSyncWorkManager.cancelAllSyncs()
            catalogRepository.resetSync()
        }
    }
}
