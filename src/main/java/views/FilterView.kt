package views

import gb.cydatra.pro.model.CatalogFilter
import gb.cydatra.pro.model.dto.AvailableFilterDTO
import moxy.MvpView

/**
 * The old catalog filter screen. Its presenter calls the members by other names than its fragment
 * implements; the default methods map them (a load error ends the progress, its message shows apart;
 * after the filter is applied, reset stays enabled only while the applied filter is empty).
 */
interface FilterView : MvpView {
    fun showFilterError(error: Throwable)
    fun onFilterApplied(wasChanged: Boolean)
    fun showAvailableFilter(availableFilterDto: AvailableFilterDTO)
    fun showCatalogFilter(catalogFilter: CatalogFilter, isEmpty: Boolean, isDefault: Boolean, isNotFirstLoad: Boolean)
    fun onAvailableFilterError(throwable: Throwable)
    fun showProgress()

    fun showLoading() = showProgress()
    fun showLoadError(throwable: Throwable) = onAvailableFilterError(throwable)
    fun showErrorMessage(throwable: Throwable) = showFilterError(throwable)
    fun showFilters(availableFilterDto: AvailableFilterDTO) = showAvailableFilter(availableFilterDto)
    fun showFilter(filter: CatalogFilter, resetVisible: Boolean, hasFilters: Boolean, showFilters: Boolean) =
        showCatalogFilter(filter, resetVisible, hasFilters, showFilters)
    fun setResetEnabled(enabled: Boolean) = onFilterApplied(!enabled)
}
