/*
 * Saves the checked country filters into the cart or catalog filter slot of the interactor, chosen
 * by inCart, and then notifies the interactor's filter-change listeners.
 */
package gb.cydatra.pro.presentation.presenter

import gb.cydatra.pro.model.CatalogFilterInteractor
import gb.cydatra.pro.model.modelInterfaces.FilterModel
import moxy.InjectViewState
import moxy.MvpView
import app.di2.SchedulerProvider

@InjectViewState
class CountryFilterPresenter(private val filterInteractor: CatalogFilterInteractor,
                             schedulerProvider: SchedulerProvider)
    : RxPresenter<MvpView>(schedulerProvider) {


    fun applyCheckedFilters(checkedFilterList: List<FilterModel>, inCart: Boolean) {
        if(inCart) filterInteractor.setPerformedCountyFilterInCart(checkedFilterList)
        else filterInteractor.setPerformedCountyFilter(checkedFilterList)
        // Listeners are notified after the store on both branches, so they read the updated list.
        filterInteractor.notifyPerformedFilterChangeListeners()
    }
}
