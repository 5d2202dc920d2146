/*
 * Presenter that loads and saves notification settings through ClientInteractor for a shop
 * reference given by withShopReference. Loading and saving keep separate subscriptions, so a new
 * load cancels only an older load and a new save only an older save. After the first attach, each
 * change-shop-list event triggers a reload. selectShop only writes the current shop into
 * ShopRepository.
 */
package gb.cydatra.pro.presentation.presenter

import gb.cydatra.pro.model.CatalogInteractor
import gb.cydatra.pro.model.ClientInteractor
import gb.cydatra.pro.model.database.dbo.NotificationSetting
import gb.cydatra.pro.model.dto.BaseDTO
import gb.cydatra.pro.model.dto.NotificationSettingDTO
import moxy.InjectViewState
import view.NotificationSettingsView
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.disposables.Disposable
import app.di2.SchedulerProvider
import repository.ShopRepository

@InjectViewState
class NotificationSettingsPresenter(
    private val clientInteractor: ClientInteractor,
    private val catalogInteractor: CatalogInteractor,
    private val shopRepository: ShopRepository,
    schedulerProvider: SchedulerProvider
) : RxPresenter<NotificationSettingsView>(schedulerProvider) {

    private var loadDisposable: Disposable? = null
    private var saveDisposable: Disposable? = null

    /**
     * Set by withShopReference, which returns this so it can be chained where the presenter is
     * created.
     */
    private var shopReference = ""

    fun withShopReference(shopReference: String): NotificationSettingsPresenter {
        this.shopReference = shopReference
        return this
    }

    override fun onDestroy() {
        // Only the two request subscriptions are disposed here; the event subscription goes
        // through addDisposable in onFirstViewAttach instead.
        disposeAll(loadDisposable, saveDisposable)
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        // Registered before the first load, so a shop list change from then on also triggers a
        // reload.
        addDisposable(
            clientInteractor.createChangeShopListEventSubscription {
                loadNotificationSettingsList()
            }
        )
        loadNotificationSettingsList()
    }

    fun loadNotificationSettingsList() {
        viewState.showSettingsLoading()

        // Cancels the previous load, so a slower earlier response cannot overwrite newer settings.
        disposeAll(loadDisposable)
        loadDisposable = clientInteractor.getNotificationSettingsDTO(shopReference)
            .compose(applySingleSchedulers())
            .subscribeBy(
                { e -> showLoadError(e) },
                { notificationSettingDTOList ->
                    showNotificationSettings(notificationSettingDTOList)
                }
            )
    }

    private fun showLoadError(e: Throwable) {
        viewState.showLoadErrorMessage(e)
        viewState.showLoadErrorDialog(e)
    }

    private fun showNotificationSettings(notificationSettingDTOList: List<NotificationSettingDTO>) {
        viewState.showNotificationSettings(notificationSettingDTOList)
    }

    /**
     * Uses the shopReference argument, not the field set by withShopReference.
     */
    fun saveNotificationSettings(
        email: String,
        shopReference: String,
        notificationSettings: List<NotificationSetting>
    ) {
        viewState.showSaving()

        disposeAll(saveDisposable)
        saveDisposable = clientInteractor.saveNotificationSettings(
            email,
            shopReference,
            notificationSettings
        )
            .compose(applySingleSchedulers())
            .subscribeBy(
                { e -> showSaveError(e) },
                { baseDTO -> onSaveSuccess(baseDTO) }
            )
    }

    private fun onSaveSuccess(baseDTO: BaseDTO) {
        viewState.showMessage(baseDTO.serverMessage)
        viewState.showSaveSuccess()
    }

    private fun showSaveError(e: Throwable) {
        viewState.showSaveErrorMessage(e)
        viewState.showSaveErrorDialog(e)
    }

    fun selectShop(shopReference: String) {
        shopRepository.setCurrentShopReference(shopReference)
    }

}
