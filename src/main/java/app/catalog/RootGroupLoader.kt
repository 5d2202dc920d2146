/*
 * Loads root groups on the IO dispatcher and splits them into two lists returned as a Pair.
 */
package app.catalog

import gb.cydatra.pro.domain.model.catalog.Group
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.CatalogDao2

class RootGroupLoader(
    private val dispatcherIo: CoroutineDispatcher,
    private val databaseRepository: CatalogDao2,
) {
    suspend fun loadRootGroups(migratedFromCategory: Boolean) = withContext(dispatcherIo) {
        val groups = databaseRepository.getRootGroups()
        val rootGroups = mutableListOf<Group>()
        val newActionGroups = mutableListOf<Group>()
        groups.forEach {
            // A group flagged as news, action, favorite or fromCategory goes to the second list,
            // and every other group goes to the first. Both lists keep the DAO's order.
            if (it.isNews || it.isAction || it.isFavorite || it.fromCategory) {
                newActionGroups.add(it)
            } else {
                rootGroups.add(it)
            }
        }
        rootGroups to newActionGroups
    }
}
