/*
 * Stores the user's checked manufacturer filters in one of two slots on CatalogFilterInteractor:
 * the cart slot when inCart is true, the catalog slot otherwise. In either case it then notifies
 * the interactor's listeners.
 */
package gb.cydatra.pro.presentation.presenter

import gb.cydatra.pro.model.CatalogFilterInteractor
import gb.cydatra.pro.model.modelInterfaces.FilterModel
import moxy.InjectViewState
import moxy.MvpView
import app.di2.SchedulerProvider

@InjectViewState
class ManufacturerFilterPresenter(
    private val filterInteractor: CatalogFilterInteractor,
    schedulerProvider: SchedulerProvider
) : RxPresenter<MvpView>(schedulerProvider) {

    fun applyManufacturerFilter(checkedFilterList: List<FilterModel>, inCart: Boolean) {
        if (inCart) {
            filterInteractor.setPerformedManufacturerFilterInCart(checkedFilterList)
        } else {
            filterInteractor.setPerformedManufacturerFilter(checkedFilterList)
        }
        filterInteractor.notifyPerformedFilterChangeListeners()
    }
}
