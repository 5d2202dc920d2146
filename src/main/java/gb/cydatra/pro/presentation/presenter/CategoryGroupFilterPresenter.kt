/*
 * Stores the checked category group filters in either the cart slot or the catalog slot of the
 * filter interactor, chosen by inCart, and then notifies the interactor's filter-change listeners.
 */
package gb.cydatra.pro.presentation.presenter

import gb.cydatra.pro.model.CatalogFilterInteractor
import gb.cydatra.pro.model.modelInterfaces.FilterModel
import moxy.MvpView
import app.di2.SchedulerProvider

class CategoryGroupFilterPresenter(private val filterInteractor: CatalogFilterInteractor,
                                   schedulerProvider: SchedulerProvider)
    : RxPresenter<MvpView>(schedulerProvider) {

    fun applyCheckedFilters(checkedFilterList: List<FilterModel>, inCart: Boolean) {
        if (inCart) {
            filterInteractor.setPerformedCategoryGroupFilterInCart(checkedFilterList)
        } else {
            filterInteractor.setPerformedCategoryGroupFilter(checkedFilterList)
        }
        // Notification runs after both branches, so listeners see the list just stored.
        filterInteractor.notifyPerformedFilterChangeListeners()
    }
}
