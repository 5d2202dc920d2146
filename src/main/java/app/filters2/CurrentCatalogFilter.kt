/*
 * Exposes the catalog filter held by the filter repository, read afresh on each access.
 */
package app.filters2

import gb.cydatra.pro.domain.model.filters.CatalogFilter
import repository.FilterState

/**
 * Получаем установленный ранее фильтр каталога
 */
class CurrentCatalogFilter(private val filtersRepository: FilterState) {

    val catalogFilter: CatalogFilter
        get() = filtersRepository.filter
}
