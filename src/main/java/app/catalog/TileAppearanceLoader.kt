/*
 * Reads the catalog's stored tile-appearance value from the DAO on the IO dispatcher and returns
 * it unchanged.
 */
package app.catalog

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.CatalogDao2

class TileAppearanceLoader(
    private val dispatcherIo: CoroutineDispatcher,
    private val databaseRepository: CatalogDao2,
) {
    suspend fun loadTileAppearance() = withContext(dispatcherIo) {
        databaseRepository.getCatalogIsTileAppearance()
    }
}
