/*
 * Turns the available filters and the saved catalog filter into the list of filter models to show,
 * each marking which options are selected. getFilterModels is the public entry and passes its
 * arguments to createFilterModels in reverse order. createFilterModels appends one model per
 * available filter kind and uses markSelectedValues for the value lists. The builder keeps no
 * state between calls.
 */
package app.filters2

import gb.cydatra.pro.domain.model.filters.AvailableFilters
import gb.cydatra.pro.domain.model.filters.CatalogFilter
import gb.cydatra.pro.domain.model.filters.Filter
import gb.cydatra.pro.domain.model.filters.FilterModel
import gb.cydatra.pro.domain.model.filters.FilterValue
import gb.cydatra.pro.domain.model.filters.HistoryFilter

class FilterModelBuilder() {

    /**
     * Собираем нужное кол-во и содержимое фильтров
     */
    private fun createFilterModels(
        filters: AvailableFilters,
        filter: CatalogFilter
    ): List<FilterModel> {
        // The order of the checks below fixes the order of models in the result. A kind that is
        // not available gets no model at all, and FilterSelectionMerger then treats it as missing.
        val list = mutableListOf<FilterModel>()

        // Flag filters carry the saved on/off state from the catalog filter as their selection.
        if (filters.isAvailableNews) {
            list += FilterModel(Filter.New, filter.isNews)
        }
        if (filters.isAvailableBestseller) {
            list += FilterModel(Filter.Bestseller, filter.isBestseller)
        }
        if (filters.isAvailableHotOffer) {
            list += FilterModel(Filter.Actions, filter.isActions)
        }
        if (filters.isAvailableBargain) {
            list += FilterModel(Filter.Bargain, filter.isBargain)
        }
        if (filters.isAvailableFavorites) {
            list += FilterModel(Filter.Favorites, filter.isFavorites)
        }
        // History period offers every HistoryFilter entry. An entry is selected when its days
        // equal the saved period's value, so a null saved period leaves none selected; e.g. a
        // saved value of 30 marks only the entry whose days is 30.
        if (filters.isAvailableFromHistory) {
            list += FilterModel(
                type = Filter.WithValues.HistoryPeriod,
                values = HistoryFilter.entries.map {
                    FilterValue(
                        value = it.days,
                        isSelected = filter.historyPeriod?.value == it.days,
                        nameRes = it.nameRes
                    )
                }
            )
        }
        // Manufacturer, brand and country appear only with at least one available value. A saved
        // selection that is not among the available values is not carried into the model.
        if (filters.availableManufacturerFilter.isNotEmpty()) {
            list += FilterModel(
                type = Filter.WithValues.Manufacturer,
                values = markSelectedValues(filters.availableManufacturerFilter, filter.manufacturerFilter)
            )
        }
        if (filters.availableBrandFilter.isNotEmpty()) {
            list += FilterModel(
                type = Filter.WithValues.Brand,
                values = markSelectedValues(filters.availableBrandFilter, filter.brandFilter)
            )
        }
        if (filters.availableCountryFilter.isNotEmpty()) {
            list += FilterModel(
                type = Filter.WithValues.Country,
                values = markSelectedValues(filters.availableCountryFilter, filter.countryFilter)
            )
        }
        // Product type needs at least two available values; a single available value yields no
        // model.
        if (filters.availableProductTypeFilter.isNotEmpty() && filters.availableProductTypeFilter.size > 1) {
            list += FilterModel(
                type = Filter.WithValues.ProductType,
                values = markSelectedValues(filters.availableProductTypeFilter, filter.productTypeFilter)
            )
        }
        return list
    }

    /**
     * Соотносим сохранённые и доступные значения фильтров
     */
    private fun markSelectedValues(availableValues: List<FilterValue>, savedValues: List<FilterValue>): List<FilterValue> {
        // A value is selected when any saved value matches it on both value and valueString; e.g.
        // saved (5, "A") marks available (5, "A") but not (5, "B"). Each available value is
        // compared with every saved one.
        return availableValues.map { availableValue ->
            val isSelected = savedValues.any { availableValue.value == it.value && availableValue.valueString == it.valueString }
            availableValue.copy(isSelected = isSelected)
        }
    }

    fun getFilterModels(catalogFilter: CatalogFilter, availableFilters: AvailableFilters) =
        createFilterModels(availableFilters, catalogFilter)
}
