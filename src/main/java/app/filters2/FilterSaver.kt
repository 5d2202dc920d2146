package app.filters2

import gb.cydatra.pro.domain.model.filters.CatalogFilter
import repository.FilterState

/**
 * Передаем фильтр каталога в репу фильтров
 */
class FilterSaver(private val filtersRepository: FilterState) {

    fun saveFilter(filter: CatalogFilter) {
        // Passes the filter unchanged; how it is stored is up to the repository.
        filtersRepository.saveFilter(filter)
    }
}
