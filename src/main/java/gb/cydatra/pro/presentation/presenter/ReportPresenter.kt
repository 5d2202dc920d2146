/*
 * Shows the browser URLs, the current shop and that shop's report. On first attach it fetches the
 * URLs, and only once they arrive does it start collecting the shop flow, so if that request fails
 * the shop and report are never shown. For each non-null shop it looks up the report by shopId,
 * and on a miss it reloads the report list and looks it up again. reportDisposable keeps that
 * reload apart from the base class's disposables, so a newer shop emission can cancel a pending
 * reload.
 */
package gb.cydatra.pro.presentation.presenter

import timber.log.Timber
import gb.cydatra.pro.model.CatalogInteractor
import gb.cydatra.pro.model.ClientInteractor
import gb.cydatra.pro.model.database.dbo.Shop
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope
import repository.ShopRepository
import app.di2.SchedulerProvider
import view.ReportView

/**
 * The report presenter.
 */
@InjectViewState
class ReportPresenter(
    private val clientInteractor: ClientInteractor,
    private val catalogInteractor: CatalogInteractor,
    private val shopRepository: ShopRepository,
    schedulerProvider: SchedulerProvider
) : RxPresenter<ReportView>(schedulerProvider) {

  /**
   * Defaults to 0 and must be set before shops arrive; the report lookups use this field, not the
   * emitted shop's id.
   */
  var shopId: Int = 0
  private var reportDisposable: Disposable? = null

  private fun fetchUrlsForBrowser() {
    clientInteractor
        .urlsForBrowser
        .compose(applySingleSchedulers())
        .subscribeBy(onSuccess = { urlsForBrowser ->
          viewState.showUrls(urlsForBrowser)
          presenterScope.launch {
            shopRepository.shopFlow().collect {
              showShop(it)
            }
          }
        }, onError = { Timber.d(it) })
        .let { addDisposable(it) }
  }

  private fun showShop(shop: Shop?) {
    when (shop) {
      null -> {
        viewState.showNoShop()
      }
      else -> {
        viewState.showShop(shop)
        clientInteractor.getReportForShopByCode(shopId).let { report ->
          when (report) {
            null -> {
              // Reload the report list when the shop's report is not cached yet
              reportDisposable?.takeIf { !it.isDisposed }?.dispose()
              reportDisposable =
                  clientInteractor.reportList
                      .compose(applySingleSchedulers())
                      .subscribeBy(onSuccess = {
                        clientInteractor.getReportForShopByCode(shopId)?.let {
                          viewState.showReport(it)
                        }
                      }, onError = { Timber.d(it) })
            }
            else -> {
              viewState.showReport(report)
            }
          }
        }
      }
    }
  }

  override fun onDestroy() {
    // reportDisposable is passed explicitly because it is never handed to addDisposable.
    disposeAll(reportDisposable)
    super.onDestroy()
  }

  override fun onFirstViewAttach() {
    fetchUrlsForBrowser()
  }

  fun notifyCopyCart() {
    catalogInteractor.notifyCopyCartListener()
  }
}
