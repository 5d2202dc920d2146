/*
 * Decides on the IO dispatcher whether a group code is usable.
 */
package app.catalog

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.CatalogDao2

class GroupAvailabilityChecker(
    private val dispatcherIo: CoroutineDispatcher,
    private val databaseRepository: CatalogDao2,
) {
    suspend fun isGroupAvailable(code: String?): Boolean = withContext(dispatcherIo) {
        // Only the two special codes need a matching row; every other code, null included, counts
        // as available without a query.
        if (code == "ACTIONS_" || code == "NEWS_") {
            databaseRepository.getGroupByCode(code) != null
        } else {
            true
        }
    }
}
