/*
 * Drives the profile screen by turning view events into view commands. On the first attach it
 * starts the message-count stream and the message load. On every attach it pushes the phone text,
 * agent code and share title, then shows the profile. Most click handlers log a PROFILE analytics
 * event, and several branch on whether currentShop exists and is a demo shop. Cache clearing,
 * sharing and logout run Rx chains whose subscriptions are held through addDisposable or
 * trackDisposable from RxPresenter.
 */
package gb.cydatra.pro.presentation.presenter

import gb.cydatra.pro.model.CatalogInteractor
import gb.cydatra.pro.model.ClientInteractor
import gb.cydatra.pro.model.ErrorHandler
import gb.cydatra.pro.model.FenmeNiaInteractor
import gb.cydatra.pro.utils.AnalyticsAction
import gb.cydatra.pro.utils.AnalyticsEvent
import gb.cydatra.pro.utils.AnalyticsTracker
import gb.cydatra.pro.utils.ImageLoader
import interactors.ProfileInteractor
import interactors.ShareAppInteractor
import io.reactivex.rxkotlin.subscribeBy
import logging.Logger
import moxy.InjectViewState
import repository.ShopRepository
import app.di2.SchedulerProvider
import views.ProfileView

@InjectViewState
class ProfilePresenter(
    private val clientInteractor: ClientInteractor,
    private val fenmeNiaInteractor: FenmeNiaInteractor,
    private val shareAppInteractor: ShareAppInteractor,
    private val profileInteractor: ProfileInteractor,
    private val catalogInteractor: CatalogInteractor,
    private val shopRepository: ShopRepository,
    schedulerProvider: SchedulerProvider
) : RxPresenter<ProfileView>(schedulerProvider) {

    private fun updatePhoneText() {
        // Formats the stored digits as "+7 (XXX)-XXX-XX-XX"
        val text = Regex("^(\\d{3})(\\d{3})(\\d{2})(\\d+)$").replace(clientInteractor.getPhone(), "+7 ($1)-$2-$3-$4")
        // The pattern needs at least nine digits and nothing else. For example, "9161234567"
        // becomes "+7 (916)-123-45-67". Any other phone string is passed to the view unchanged.
        viewState.setPhoneText(text)
    }

    /**
     * This is called only from onFirstViewAttach, so both subscriptions are made once per
     * presenter. The first pushes each emitted count to the view. The second only triggers the
     * load, and its items are ignored. Errors on either stream go to processErrorSilent.
     */
    private fun loadMessages() {
        addDisposable(
            fenmeNiaInteractor.getOnMessageCountUpdateObservable()
                .compose(applyFlowableSchedulers())
                .subscribeBy(
                    onError = ErrorHandler.Companion::processErrorSilent,
                    onNext = { viewState.showMessageCount(it.count) }
                )
        )
        addDisposable(
            fenmeNiaInteractor.loadFenmeNiaToStorage()
                .compose(applyObservableSchedulers())
                .subscribeBy(
                    onError = ErrorHandler.Companion::processErrorSilent,
                    onNext = {}
                )
        )
    }

    /**
     * This runs from the doFinally of the cache clear, so it fires after both success and error.
     * lastBonusCount is zeroed before the sync job is scheduled.
     */
    private fun scheduleCatalogSync(shopRef: String?) {
        catalogInteractor.lastBonusCount = 0
        catalogInteractor.scheduleSyncCatalogJobForShop(shopRef)
    }

    /**
     * This is called on every attachView, so each attach makes a new subscription. On error no
     * title is set.
     */
    private fun subscribeShareTitle() {
        trackDisposable {
            clientInteractor.getShareAppTitle().compose(applySingleSchedulers())
                .subscribeBy(
                    onError = {},
                    onSuccess = { viewState.setShareTitle(it) }
                )
        }
    }

    /**
     * With no current shop, no agent code is pushed to the view.
     */
    private fun showAgentCode() {
        val shop = shopRepository.currentShop
        if (shop != null) {
            viewState.setAgentCode(shop.getAgentCode())
        }
    }

    fun onSupportClick() {
        viewState.showSupport()
    }

    /**
     * A demo shop gets the phone balance. No shop, or a non-demo shop, gets
     * showBalanceUnavailable.
     */
    fun onBalanceClick() {
        AnalyticsTracker.logEvent(AnalyticsEvent.PROFILE, AnalyticsAction.BALANCE.name)
        val loggedShop = shopRepository.currentShop
        if (loggedShop != null && loggedShop.isDemo) {
            viewState.showPhoneBalance(clientInteractor.getPhone())
        } else {
            viewState.showBalanceUnavailable()
        }
    }

    fun onRulesClick() {
        AnalyticsTracker.logEvent(AnalyticsEvent.PROFILE, AnalyticsAction.RULES.name)
        viewState.showRules()
    }

    fun onNotificationsClick() {
        AnalyticsTracker.logEvent(AnalyticsEvent.PROFILE, AnalyticsAction.NOTIFICATIONS.name)
        viewState.showNotifications()
    }

    fun onBackClick() {
        viewState.goBack()
    }

    fun onPrivacyPolicyClick() {
        AnalyticsTracker.logEvent(AnalyticsEvent.PROFILE, AnalyticsAction.PRIVACY_POLICY.name)
        viewState.showPrivacyPolicy()
    }

    /**
     * This uses the same demo check as onBalanceClick. A demo shop goes to showPhoneBalance with
     * the phone, and any other case goes to showReportsUnavailable.
     */
    fun onReportsClick() {
        AnalyticsTracker.logEvent(AnalyticsEvent.PROFILE, AnalyticsAction.REPORTS.name)
        val loggedShop = shopRepository.currentShop
        if (loggedShop != null && loggedShop.isDemo) {
            viewState.showPhoneBalance(clientInteractor.getPhone())
        } else {
            viewState.showReportsUnavailable()
        }
    }

    fun onRateAppClick() {
        AnalyticsTracker.logEvent(AnalyticsEvent.PROFILE, AnalyticsAction.RATE_APP.name)
        viewState.showRateApp()
    }

    /**
     * Settings open only for an existing demo shop.
     */
    fun onSettingsClick() {
        AnalyticsTracker.logEvent(AnalyticsEvent.PROFILE, AnalyticsAction.SETTINGS.name)
        val loggedShop = shopRepository.currentShop
        if (loggedShop != null && loggedShop.isDemo) {
            viewState.showSettings()
        } else {
            viewState.showSettingsUnavailable()
        }
    }

    fun onShareClick() {
        AnalyticsTracker.logEvent(AnalyticsEvent.PROFILE, AnalyticsAction.SHARE_APP.name)
        val loggedShop = shopRepository.currentShop
        // This gate is the reverse of the others: sharing runs only when a shop exists and is not
        // a demo. Progress is shown on subscribe and finished in doFinally, so both fire on
        // success and failure. A failure also shows showShareUnavailable.
        if (loggedShop != null && !loggedShop.isDemo) {
            trackDisposable {
                shareAppInteractor.share(clientInteractor.getUserInfo(), "ЛичныйКабинет")
                    .compose(applySingleSchedulers())
                    .doOnSubscribe { viewState.showShareProgress() }
                    .doFinally { viewState.showShareFinished() }
                    .subscribeBy(
                        onError = {
                            viewState.showShareUnavailable()
                            ErrorHandler.processErrorSilent(it)
                        },
                        onSuccess = { viewState.showShareSuccess(it) }
                    )
            }
        } else {
            viewState.showShareUnavailable()
        }
    }

    fun onEulaClick() {
        AnalyticsTracker.logEvent(AnalyticsEvent.PROFILE, AnalyticsAction.EULA.name)
        viewState.showEula()
    }

    /**
     * Moxy calls this once per presenter, while attachView runs on every attach. This keeps the
     * message subscriptions from being duplicated when the view reattaches.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadMessages()
    }

    override fun attachView(view: ProfileView) {
        super.attachView(view)
        updatePhoneText()
        showAgentCode()
        subscribeShareTitle()
        viewState.showProfile()
    }

    fun onClearCacheClick() {
        viewState.showCacheClearing()
        // The shop references are read before currentShop is nulled, and the same value is reused
        // in doFinally. The later catalog sync therefore targets the shops that were current
        // before the clear.
        val shopRef = catalogInteractor.currentShopReferences
        catalogInteractor.resetCatalogSyncState(shopRef)
        shopRepository.currentShop = null
        // On error the clearing indicator is hidden without showing showCacheCleared. In both
        // cases scheduleCatalogSync still runs.
        addDisposable(
            clientInteractor.clearCacheAndUpdate()
                .compose(applySingleSchedulers())
                .doFinally { scheduleCatalogSync(shopRef) }
                .subscribeBy(
                    onError = {
                        viewState.hideCacheClearing()
                        ErrorHandler.processErrorSilent(it)
                    },
                    onSuccess = {
                        Logger.d("Cache clearCacheAndUpdateSuccess")
                        AnalyticsTracker.logEvent(AnalyticsEvent.CLEAR_CACHE)
                        viewState.showCacheCleared()
                    }
                )
        )
    }

    fun onLogoutClick() {
        // toCompletable discards the logout result, and clearUserData starts only after logout
        // completes. If either step fails, the error is only logged: user data is not cleared by
        // this chain, and showLoggedOut is not sent.
        trackDisposable {
            profileInteractor.logout(clientInteractor.getUserInfo()) //Ничего не делает с данными в ответе
                .toCompletable()
                .andThen(clientInteractor.clearUserData())
                .compose(applyCompletableSchedulers())
                .subscribeBy(
                    onError = { Logger.e(it) },
                    onComplete = {
                        AnalyticsTracker.logEvent(AnalyticsEvent.LOGOUT)
                        ImageLoader.refreshSignature()
                        viewState.showLoggedOut()
                    }
                )
        }
    }
}
