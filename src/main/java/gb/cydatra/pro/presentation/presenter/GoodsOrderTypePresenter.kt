/*
 * Handles the choice of sort order through CatalogFilterInteractor and sends no view commands.
 * notifyOrderTypeChange only broadcasts a possibly null order type. applyOrderType stores the
 * order type, installs the filter built from it and notifies apply-filter listeners.
 */
package gb.cydatra.pro.presentation.presenter

import gb.cydatra.pro.domain.model.AppEvent
import gb.cydatra.pro.model.CatalogFilter
import gb.cydatra.pro.model.CatalogFilterInteractor
import moxy.InjectViewState
import moxy.MvpView
import app.di2.SchedulerProvider
import app.events.tracking.AppEventTracker

@InjectViewState
class GoodsOrderTypePresenter(
    private val catalogFilterInteractor: CatalogFilterInteractor,
    private val sendAppEventUseCase: AppEventTracker,
    schedulerProvider: SchedulerProvider,
) : RxPresenter<MvpView>(schedulerProvider) {

    fun notifyOrderTypeChange(orderType: CatalogFilter.OrderType?) {
        catalogFilterInteractor.notifyOrderChangeListeners(orderType)
    }

    /**
     * search decides whether the order type is saved as the search sort or the catalog sort.
     * Either way, the new filter comes from setOrderType and a FilterChange event is tracked.
     */
    fun applyOrderType(orderType: CatalogFilter.OrderType, search: Boolean) {
        if (search) {
            catalogFilterInteractor.setSelectedSearchSort(orderType)
        } else {
            catalogFilterInteractor.setSelectedSort(orderType)
        }
        val filter = catalogFilterInteractor.setOrderType(orderType)
        catalogFilterInteractor.setNewFilter(filter)
        catalogFilterInteractor.notifyApplyFilterChangeListeners()

        sendAppEventUseCase.track(AppEvent.FilterChange)
    }
}
