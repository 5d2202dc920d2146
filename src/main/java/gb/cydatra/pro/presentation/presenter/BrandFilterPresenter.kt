/*
 * Stores the user's checked brand filters in the filter interactor, either in the cart slot or in
 * the catalog slot depending on inCart.
 */
package gb.cydatra.pro.presentation.presenter

import gb.cydatra.pro.model.CatalogFilterInteractor
import gb.cydatra.pro.model.modelInterfaces.FilterModel
import moxy.InjectViewState
import moxy.MvpView
import app.di2.SchedulerProvider

@InjectViewState
class BrandFilterPresenter(
        private val filterInteractor: CatalogFilterInteractor,
        schedulerProvider: SchedulerProvider
) : RxPresenter<MvpView>(schedulerProvider) {

    fun applyBrandFilter(checkedFilterList: List<FilterModel>, inCart: Boolean) {
        if (inCart) {
            filterInteractor.setPerformedBrandFilterInCart(checkedFilterList)
        } else {
            filterInteractor.setPerformedBrandFilter(checkedFilterList)
        }
        // Listeners are notified in both branches and only after storing, so they read the list
        // just set.
        filterInteractor.notifyPerformedFilterChangeListeners()
    }
}
