/*
 * Fetches a single group by code on the IO dispatcher.
 */
package app.catalog

import gb.cydatra.pro.domain.model.catalog.Group
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.CatalogDao2

class GroupLoader(
    private val dispatcherIo: CoroutineDispatcher,
    private val databaseRepository: CatalogDao2,
) {
    suspend fun findGroup(
        code: String?,
        fromCategory: Boolean = false
    ): Group? = withContext(dispatcherIo) {
        // fromCategory picks the DAO lookup: category groups when true, plain groups otherwise.
        // The code, possibly null, is passed unchanged and either lookup may return null.
        if (fromCategory)
            databaseRepository.getCategoryGroupByCode(code)
        else
            databaseRepository.getGroupByCode(code)
    }
}
