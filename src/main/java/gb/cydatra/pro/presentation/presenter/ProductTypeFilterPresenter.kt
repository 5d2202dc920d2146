/*
 * Stores the checked product type filters in either the in-cart or the regular filter slot, chosen
 * by inCart. It then notifies the interactor's filter listeners. It never touches viewState, so a
 * plain MvpView type is enough.
 */
package gb.cydatra.pro.presentation.presenter

import gb.cydatra.pro.model.CatalogFilterInteractor
import gb.cydatra.pro.model.modelInterfaces.FilterModel
import app.di2.SchedulerProvider
import moxy.MvpView

class ProductTypeFilterPresenter(
    private val filterInteractor: CatalogFilterInteractor,
    schedulerProvider: SchedulerProvider
) :
    RxPresenter<MvpView>(schedulerProvider) {

    /**
     * Применить фильтр по типу товара.
     *
     * @param checkedFilterList фильтр.
     */
    fun applyFilter(checkedFilterList: List<FilterModel>, inCart: Boolean) {
        if(inCart) { filterInteractor.setPerformedProductTypeFilterInCart(checkedFilterList) }
        else { filterInteractor.setPerformedProductTypeFilter(checkedFilterList) }
        // Listeners are notified only after the new filter is stored, so they read the updated
        // selection.
        filterInteractor.notifyPerformedFilterChangeListeners()
    }
}
