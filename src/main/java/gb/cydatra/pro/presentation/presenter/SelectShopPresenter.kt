/*
 * Drives the shop selection screen: loading the client's shops and turning them into list items
 * against the current shop, selecting, renaming and removing a shop, clearing the cache and
 * deleting the account. Server calls go through applySingleSchedulers and report progress, results
 * and errors to viewState. The change-shop-list subscription made on first attach triggers
 * loadShopList. The two subscriptions held in fields are replaced on reload and disposed in
 * onDestroy.
 */
package gb.cydatra.pro.presentation.presenter

import io.reactivex.disposables.Disposable
import gb.cydatra.pro.model.CatalogInteractor
import gb.cydatra.pro.model.ClientInteractor
import gb.cydatra.pro.model.database.dbo.Shop
import gb.cydatra.pro.model.dto.BaseDTO
import kotlinx.coroutines.launch
import logging.Logger
import moxy.InjectViewState
import moxy.presenterScope
import partners.PartnersInteractor
import repository.ShopRepository
import io.reactivex.rxkotlin.subscribeBy
import app.di2.SchedulerProvider
import usecase.GetShopUseCase
import usecase.SetShopUseCase
import view.SelectShopView

@InjectViewState
class SelectShopPresenter(
    private val clientInteractor: ClientInteractor,
    private val catalogInteractor: CatalogInteractor,
    private val partnersInteractor: PartnersInteractor,
    private val shopRepository: ShopRepository,
    private val setShopUseCase: SetShopUseCase,
    private val getShopUseCase: GetShopUseCase,
    schedulerProvider: SchedulerProvider
) :
    RxPresenter<SelectShopView>(schedulerProvider) {
    /**
     * Kept so loadShopList can pass the previous request to disposeAll before replacing it; it is
     * not registered with disposeOnDestroy, so onDestroy releases it.
     */
    private var shopListDisposable: Disposable? = null
    /**
     * Set by each non-empty load in onShopListLoaded and disposed only in onDestroy.
     */
    private var selectShopDisposable: Disposable? = null

    override fun onDestroy() {
        disposeAll(shopListDisposable)
        selectShopDisposable?.dispose()
        super.onDestroy()
    }

    /**
     * Only on success are the last shop registration data, IMEI and user data cleared and the
     * start screen opened; on failure the loading flag is reset and the error shown, and stored
     * data is left as is.
     */
    fun deleteAccount() {
        viewState.setLoading(true)
        clientInteractor.deleteAccount()
            .compose(applySingleSchedulers())
            .subscribeBy(
                onError = {
                    viewState.setLoading(false)
                    viewState.showDeleteAccountError(it)
                },
                onSuccess = {
                    clientInteractor.clearLastShopRegistrationData()
                    clientInteractor.deleteIMEI()
                    clientInteractor.clearUserData().subscribe()
                    viewState.setLoading(false)
                    viewState.openStartScreen()
                }
            ).disposeOnDestroy()
    }

    /**
     * Subscribes once per presenter so that each change-shop-list event calls loadShopList; the
     * subscription lasts until onDestroy.
     */
    override fun onFirstViewAttach() {
        clientInteractor.createChangeShopListEventSubscription { loadShopList() }.disposeOnDestroy()
    }

    fun loadShopList() {
        Logger.debug("Cache loadShopList")
        disposeAll(shopListDisposable)
        viewState.showShopListProgress()
        shopListDisposable = clientInteractor.shopList
            .compose(applySingleSchedulers())
            .subscribeBy(
                onError = { onShopListError(it) },
                onSuccess = { onShopListLoaded(it) }
            )
    }

    private fun onShopListError(throwable: Throwable) {
        viewState.showShopListError(throwable)
        viewState.showShopListErrorMessage(throwable)
    }

    private fun onShopListLoaded(shopList: List<Shop>) {
        Logger.debug("Cache loadShopListSuccess: shopList size = %d", shopList.size)
        // An empty list shows the empty state and skips partner mapping; otherwise the list and
        // the current shop go to getShopListItems, and a failure there takes the same error path
        // as a load failure.
        if (shopList.isEmpty()) {
            viewState.showEmptyShopList()
        } else {
            val currentShop = getShopUseCase.execute()
            selectShopDisposable = partnersInteractor.getShopListItems(shopList, currentShop).subscribeBy(
                onError = { onShopListError(it) },
                onSuccess = { viewState.showShopList(it) }
            )
        }
    }

    /**
     * Runs the use case in presenterScope and returns the launched Job; viewState is not touched.
     */
    fun selectShop(shop: Shop) = presenterScope.launch {
        setShopUseCase.execute(shop, false)
    }

    fun clearCache() {
        viewState.showClearCacheProgress()
        clientInteractor.clearCacheAndUpdate()
            .compose(applySingleSchedulers())
            .subscribeBy(
                onError = { onClearCacheError(it) },
                onSuccess = { onCacheCleared(it) }
            )
            .disposeOnDestroy()
    }

    private fun onClearCacheError(throwable: Throwable) {
        viewState.hideClearCacheProgress()
    }

    /**
     * The Boolean result is not read. Any success hides progress, sets lastBonusCount to 0, reads
     * the current shop references before clearing the shop repository, and then schedules a
     * catalog sync for those references.
     */
    private fun onCacheCleared(clearCacheAndUpdateSuccess: Boolean) {
        Logger.debug("Cache clearCacheAndUpdateSuccess")
        viewState.hideProgress()
        val currentShopReferences = catalogInteractor.currentShopReferences
        catalogInteractor.lastBonusCount = 0
        shopRepository.clear()
        catalogInteractor.scheduleSyncCatalogJobForShop(currentShopReferences)
    }

    fun renameShop(shop: Shop, name: String?) {
        viewState.showShopActionProgress()
        clientInteractor.renameShop(shop, name)
            .compose(applySingleSchedulers())
            .subscribeBy(onError = { onShopActionError(it) }, onSuccess = { onShopChanged(null, shop, true) }).disposeOnDestroy()
    }

    fun removeShop(shop: Shop) {
        viewState.showShopActionProgress()
        clientInteractor.removeShop(shop)
            .compose(applySingleSchedulers())
            .subscribeBy(onError = { onShopActionError(it) }, onSuccess = { onShopChanged(it, shop, false) }).disposeOnDestroy()
    }

    private fun onShopActionError(throwable: Throwable) {
        viewState.showShopActionError(throwable)
        viewState.showShopActionErrorMessage(throwable)
    }

    /**
     * For a rename (null dto, renamed true) only hideLoading runs. For a removal the server
     * message is shown when dto is non-null, and the shop's catalog sync state is reset and the
     * shop list listener notified even when dto is null.
     */
    private fun onShopChanged(dto: BaseDTO?, shop: Shop?, renamed: Boolean) {
        if (!renamed && dto != null) {
            viewState.showMessage(dto.getServerMessage())
        }
        viewState.hideLoading()
        if (!renamed) {
            catalogInteractor.resetCatalogSyncState(shop?.reference)
            clientInteractor.notifyChangeShopListListener()
        }
    }

    /**
     * Only clears the stored company registration info and updates the view; no request is made.
     */
    fun clearCompanyRegistration() {
        clientInteractor.companyRegistrationInfo = null
        viewState.showCompanyRegistrationReset()
    }
}
