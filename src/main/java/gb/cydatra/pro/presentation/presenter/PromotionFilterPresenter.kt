package gb.cydatra.pro.presentation.presenter

import gb.cydatra.pro.model.CatalogFilterInteractor
import gb.cydatra.pro.model.modelInterfaces.FilterModel
import moxy.InjectViewState
import app.di2.SchedulerProvider

@InjectViewState
class PromotionFilterPresenter(
    private val filterInteractor: CatalogFilterInteractor,
    schedulerProvider: SchedulerProvider
) : RxPresenter<Any>(schedulerProvider) {
    fun applyFilters(checkedFilterList: List<FilterModel>) {
        // The list is stored before listeners are notified, so they read the new filters.
        filterInteractor.performedPromotionFilter = checkedFilterList
        filterInteractor.notifyPerformedFilterChangeListeners()
    }
}
