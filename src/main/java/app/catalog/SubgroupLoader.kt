/*
 * Fetches the subgroups under a parent code on the IO dispatcher, passing fromCategory straight
 * through to the DAO query.
 */
package app.catalog

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.CatalogDao2

class SubgroupLoader(
    private val dispatcherIo: CoroutineDispatcher,
    private val databaseRepository: CatalogDao2,
) {
    suspend fun loadSubgroups(parentCode: String?, fromCategory: Boolean = false) =
        withContext(dispatcherIo) {
            databaseRepository.getSubgroups(parentCode, fromCategory)
        }
}
