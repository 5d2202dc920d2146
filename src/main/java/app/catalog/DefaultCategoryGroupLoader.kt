/*
 * Looks up, on the IO dispatcher, the category group stored under one fixed code and returns
 * whatever the DAO returns.
 */
package app.catalog

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.CatalogDao2

class DefaultCategoryGroupLoader(
    private val dispatcherIo: CoroutineDispatcher,
    private val databaseRepository: CatalogDao2,
) {
    suspend fun loadDefaultCategoryGroup() = withContext(dispatcherIo) {
        databaseRepository.getCategoryGroupByCode("000000001")
    }
}
