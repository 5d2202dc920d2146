/*
 * Loads the bonus list for the view. On first attach it shows loading, requests cart goods with a
 * null argument, takes their bonusList and hands it to the view. On failure it reports the error
 * twice, as a message and as a loading error.
 */
package gb.cydatra.pro.presentation.presenter

import gb.cydatra.pro.model.CatalogInteractor
import gb.cydatra.pro.model.database.dbo.Bonus
import io.reactivex.rxkotlin.subscribeBy
import moxy.InjectViewState
import mvp.BonusListView
import app.di2.SchedulerProvider

@InjectViewState
class BonusListPresenter(
        private val catalogInteractor: CatalogInteractor,
        schedulerProvider: SchedulerProvider
) : RxPresenter<BonusListView>(schedulerProvider) {

    override fun onFirstViewAttach() {
        loadBonuses()
    }

    fun loadBonuses() {
        viewState.showLoading()
        addDisposable(catalogInteractor.loadCartGoods(null)
                .map { it.bonusList }
                .compose(applySingleSchedulers())
                .subscribeBy(onError = ::showError, onSuccess = ::showBonuses))
    }

    private fun showError(e: Throwable) {
        viewState.showErrorMessage(e)
        viewState.showLoadingError(e)
    }

    private fun showBonuses(list: List<Bonus>) {
        viewState.setBonuses(list)
        // Marking the cart synced for the current shop references happens only after the view has
        // received the bonuses, never on the error path.
        catalogInteractor.notifyCartSynced(catalogInteractor.currentShopReferences)
    }
}
