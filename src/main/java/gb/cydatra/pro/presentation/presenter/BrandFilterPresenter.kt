package gb.cydatra.pro.presentation.presenter

import gb.cydatra.pro.model.CatalogFilterInteractor
import gb.cydatra.pro.model.modelInterfaces.FilterModel
import moxy.InjectViewState
import app.di2.SchedulerProvider

@InjectViewState
class BrandFilterPresenter(
        private val filterInteractor: CatalogFilterInteractor,
        schedulerProvider: SchedulerProvider
) : RxPresenter<Any>(schedulerProvider) {

    fun applyBrandFilter(checkedFilterList: List<FilterModel>, inCart: Boolean) {
        // The cart and the catalog keep separate brand filters, and inCart chooses which one is
        // replaced.
        if (inCart) {
            filterInteractor.performedBrandFilterInCart = checkedFilterList
        } else {
            filterInteractor.performedBrandFilter = checkedFilterList
        }
        // Listeners are notified in both cases, after the new filter has been stored.
        filterInteractor.notifyPerformedFilterChangeListeners()
    }
}
