/*
 * Shows the report list for the current shop, or a no-shop state. On first attach it collects the
 * repository's shop flow in the presenter's coroutine scope. Each non-null shop it emits starts a
 * fresh report load, and a null shop shows the no-shop view instead.
 */
package gb.cydatra.pro.presentation.presenter

import gb.cydatra.pro.model.ClientInteractor
import gb.cydatra.pro.model.database.dbo.Shop
import io.reactivex.rxkotlin.subscribeBy
import report.ReportItem
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope
import repository.ShopRepository
import app.di2.SchedulerProvider
import view.ReportListView

/**
 * The report list presenter.
 */
@InjectViewState
class ReportListPresenter(
    private val clientInteractor: ClientInteractor,
    private val shopRepository: ShopRepository,
    schedulerProvider: SchedulerProvider
) : RxPresenter<ReportListView>(schedulerProvider) {

  override fun onFirstViewAttach() {
    presenterScope.launch {
      shopRepository.shopFlow().collect {
        handleShop(it)
      }
    }
  }

  private fun showError(throwable: Throwable) {
    viewState.showError(throwable)
    viewState.showErrorMessage(throwable)
  }

  private fun showReports(reportList: List<ReportItem>) {
    viewState.showReports(reportList)
  }

  private fun handleShop(shop: Shop?) {
    when (shop) {
      null -> {
        viewState.showNoShop()
      }
      else -> {
        loadReports()
      }
    }
  }

  /**
   * Public so the view can load again. Loading is shown before subscribing; success passes the
   * list to showReports, and failure goes to showError, which sets both the error state and the
   * error message.
   */
  fun loadReports() {
    viewState.showLoading()

    clientInteractor
        .reportList
        .compose(applySingleSchedulers())
        .subscribeBy(onSuccess = { showReports(it) }, onError = { showError(it) })
        .let { addDisposable(it) }
  }
}
