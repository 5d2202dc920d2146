/*
 * Forwards cart bar actions to the catalog interactor: changing a cart item, recording the last
 * bonus count, and scheduling or cancelling an immediate send of the modified cart for the current
 * shop references. It keeps no state of its own and subscribes to nothing.
 */
package gb.cydatra.pro.presentation.presenter

import gb.cydatra.pro.model.CatalogInteractor
import gb.cydatra.pro.model.database.dbo.CartGoods
import moxy.InjectViewState
import moxy.MvpView
import app.di2.SchedulerProvider

@InjectViewState
class CartBarPresenter(
        private val catalogInteractor: CatalogInteractor,
        schedulerProvider: SchedulerProvider
) : RxPresenter<MvpView>(schedulerProvider) {

    fun cancelCartSync() {
        catalogInteractor.cancelSendingModifiedCart(catalogInteractor.currentShopReferences)
    }

    fun updateCartGoods(cartGoods: CartGoods) {
        catalogInteractor.changeCartGoods(cartGoods)
    }

    fun updateBonusCount(bonusCount: Int) {
        catalogInteractor.lastBonusCount = bonusCount
    }

    fun scheduleCartSync() {
        catalogInteractor.scheduleSendingModifiedCartImmediate(catalogInteractor.currentShopReferences)
    }
}
