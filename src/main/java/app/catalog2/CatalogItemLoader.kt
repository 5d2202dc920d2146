/*
 * Fetches a selection's products through the catalog sync API and moves the call onto the injected
 * default dispatcher, so callers can invoke it from any coroutine.
 */
package app.catalog2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.CatalogSyncApi

class CatalogItemLoader(
    private val dispatcherDefault: CoroutineDispatcher,
    private val catalogRepository: CatalogSyncApi
) {
    /**
     * Returns whatever getSelectionProducts returns, run on the default dispatcher.
     */
    suspend fun getSelectionProducts(selectionId: String) = withContext(dispatcherDefault) {
        catalogRepository.getSelectionProducts(selectionId)
    }
}
