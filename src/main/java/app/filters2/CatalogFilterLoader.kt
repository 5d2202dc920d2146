package app.filters2

import gb.cydatra.pro.domain.model.filters.CatalogFilter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.FilterState

class CatalogFilterLoader(
    private val dispatcherDefault: CoroutineDispatcher,
    private val filtersRepository: FilterState
) {

    /**
     * Получаем фильтры, доступные при выбранном фильтре
     */
    suspend fun getAvailableFilters(filter: CatalogFilter, totalCount: Int?) =
        withContext(dispatcherDefault) {
            // Runs the repository call on the injected dispatcher; totalCount is passed through as is,
            // null included.
            filtersRepository.getAvailableFilters(filter, totalCount)
        }
}
