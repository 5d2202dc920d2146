/*
 * Folds the choices in a list of filter models back into a copy of the catalog filter. Each field
 * is looked up by model type. When no model of that type exists, some fields keep the catalog
 * filter's value while others are cleared. Fields not named in the copy keep their current values.
 */
package app.filters2

import gb.cydatra.pro.domain.model.filters.CatalogFilter
import gb.cydatra.pro.domain.model.filters.Filter
import gb.cydatra.pro.domain.model.filters.FilterModel
import gb.cydatra.pro.domain.model.filters.FilterValue

/**
 * Объединяем выбранные фильтры и текущий фильтр каталога
 */
class FilterSelectionMerger {

    /**
     * Null only when no model of that type exists. A model with nothing selected yields an empty
     * list, which then overrides the saved values instead of falling back to them.
     */
    private fun selectedValues(
        filters: List<FilterModel>,
        filter: Filter
    ): List<FilterValue>? =
        findFilterModel(filters, filter)?.values?.filter { it.isSelected }

    /**
     * Returns the first model whose type equals the filter; any later model of the same type is
     * ignored.
     */
    private fun findFilterModel(filters: List<FilterModel>, filter: Filter): FilterModel? {
        return filters.find { it.type == filter }
    }

    fun applyFilterModels(catalogFilter: CatalogFilter, filters: List<FilterModel>): CatalogFilter {
        // Manufacturer and brand fall back to the saved selections when their model is missing.
        val manufacturerFilter =
            selectedValues(filters, Filter.WithValues.Manufacturer) ?: catalogFilter.manufacturerFilter
        val brandFilter =
            selectedValues(filters, Filter.WithValues.Brand) ?: catalogFilter.brandFilter
        // Country and product type are cleared when their model is missing. For example, product
        // type with only one available value never gets a model from FilterModelBuilder, so its
        // saved selection is reset here.
        val countryFilter =
            selectedValues(filters, Filter.WithValues.Country) ?: emptyList()
        val productTypeFilter =
            selectedValues(filters, Filter.WithValues.ProductType) ?: emptyList()

        // Flags take the model's isSelected, or keep the saved flag when the model is missing.
        val isNews = findFilterModel(filters, Filter.New)?.isSelected ?: catalogFilter.isNews
        val isBestseller = findFilterModel(filters, Filter.Bestseller)?.isSelected ?: catalogFilter.isBestseller
        val isFavorites = findFilterModel(filters, Filter.Favorites)?.isSelected ?: catalogFilter.isFavorites
        val isActions = findFilterModel(filters, Filter.Actions)?.isSelected ?: catalogFilter.isActions
        val isBargain = findFilterModel(filters, Filter.Bargain)?.isSelected ?: catalogFilter.isBargain
        // Null when the history model is missing or none of its values is selected; unlike the
        // flags, there is no fallback to the saved period.
        val historyPeriod =
            findFilterModel(filters, Filter.WithValues.HistoryPeriod)?.values?.firstOrNull { it.isSelected }

        return catalogFilter.copy(
            manufacturerFilter = manufacturerFilter,
            brandFilter = brandFilter,
            countryFilter = countryFilter,
            productTypeFilter = productTypeFilter,
            isActions = isActions,
            isNews = isNews,
            isBestseller = isBestseller,
            isFavorites = isFavorites,
            isBargain = isBargain,
            historyPeriod = historyPeriod
        )
    }
}
