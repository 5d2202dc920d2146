/*
 * Implements FilterView by handing each abstract method to CommandViewState.command with a tag and
 * a lambda that repeats the call on the given view.
 */
package views

import gb.cydatra.pro.model.CatalogFilter
import gb.cydatra.pro.model.dto.AvailableFilterDTO
import mvp.CommandViewState

class FilterViewState : CommandViewState<FilterView>(), FilterView {
    override fun showFilterError(error: Throwable) = command("showFilterError", once = true) { it.showFilterError(error) }
    /**
     * Reached from setResetEnabled with the flag inverted: setResetEnabled(true) arrives here as
     * onFilterApplied(false), marked once = true.
     */
    override fun onFilterApplied(wasChanged: Boolean) = command("onFilterApplied", once = true) { it.onFilterApplied(wasChanged) }
    override fun showAvailableFilter(availableFilterDto: AvailableFilterDTO) =
        command("availableFilter") { it.showAvailableFilter(availableFilterDto) }
    override fun showCatalogFilter(catalogFilter: CatalogFilter, isEmpty: Boolean, isDefault: Boolean, isNotFirstLoad: Boolean) =
        command("showCatalogFilter") { it.showCatalogFilter(catalogFilter, isEmpty, isDefault, isNotFirstLoad) }
    override fun onAvailableFilterError(throwable: Throwable) = command("availableFilter") { it.onAvailableFilterError(throwable) }
    /**
     * Shares "availableFilter" with showAvailableFilter and onAvailableFilterError, which
     * showLoading, showFilters and showLoadError map to.
     */
    override fun showProgress() = command("availableFilter") { it.showProgress() }
}
