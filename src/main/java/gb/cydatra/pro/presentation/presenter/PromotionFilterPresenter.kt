/*
 * Stores the promotion filters picked on the view in CatalogFilterInteractor, then notifies that
 * interactor's change listeners; no view commands are sent.
 */
package gb.cydatra.pro.presentation.presenter

import gb.cydatra.pro.model.CatalogFilterInteractor
import gb.cydatra.pro.model.modelInterfaces.FilterModel
import moxy.InjectViewState
import moxy.MvpView
import app.di2.SchedulerProvider

@InjectViewState
class PromotionFilterPresenter(
    private val filterInteractor: CatalogFilterInteractor,
    schedulerProvider: SchedulerProvider
) : RxPresenter<MvpView>(schedulerProvider) {
    fun applyFilters(checkedFilterList: List<FilterModel>) {
        filterInteractor.setPerformedPromotionFilter(checkedFilterList)
        // Listeners are notified only after the new list is stored.
        filterInteractor.notifyPerformedFilterChangeListeners()
    }
}
