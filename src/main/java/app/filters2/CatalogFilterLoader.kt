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
     * Применяем выбранные фильтры к самой репе фильтров
     */
    suspend fun loadFilteredCatalog(filter: CatalogFilter, number: Int?) =
        withContext(dispatcherDefault) {
            // Runs the repository call on the injected dispatcher; number is passed through as is,
            // null included.
            filtersRepository.getAvailableFilters(filter, number)
        }
}
