package app.filters2

import repository.FilterState

class FiltersClearer(private val filtersRepository: FilterState) {

    /**
     * Сбрасываем фильтры в репе фильтров
     */
    fun clearFilters() {
        // Delegates fully; what a reset clears is decided by the repository.
        filtersRepository.resetFilter()
    }
}
