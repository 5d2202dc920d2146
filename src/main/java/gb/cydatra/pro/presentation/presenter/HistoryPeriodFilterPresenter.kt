/*
 * Lets a history-period picker set the period on the performed filter and read the current filter,
 * choosing cart or catalog calls by inCart, which starts as false. applyHistoryPeriod records show
 * and period, then notifies performed-filter listeners. setInCart must run before either method
 * for the cart to be used.
 */
package gb.cydatra.pro.presentation.presenter

import gb.cydatra.pro.model.CatalogFilter
import gb.cydatra.pro.model.CatalogFilterInteractor
import app.di2.SchedulerProvider
import moxy.MvpView

class HistoryPeriodFilterPresenter(
    private val filterInteractor: CatalogFilterInteractor,
    schedulerProvider: SchedulerProvider,
) : RxPresenter<MvpView>(schedulerProvider) {

    private var inCart: Boolean = false

    fun applyHistoryPeriod(show: Boolean, period: Int) {
        if (inCart) {
            filterInteractor.setPerformedFromHistoryInCart(show, period)
        } else {
            filterInteractor.setPerformedFromHistory(show, period)
        }
        filterInteractor.notifyPerformedFilterChangeListeners()
    }

    fun getCurrentFilter(): CatalogFilter {
        return if (inCart) {
            filterInteractor.getCartFilter()
        } else {
            filterInteractor.getCatalogFilter()
        }
    }

    fun setInCart(inCart: Boolean) {
        this.inCart = inCart
    }
}
