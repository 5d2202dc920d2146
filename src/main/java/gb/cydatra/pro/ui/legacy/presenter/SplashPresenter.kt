/*
 * Runs the splash startup sequence in the presenter scope and tells the view where to go next.
 * When a sync after a DB switch is needed, shops are reloaded and refreshed first. Unregistered
 * users get a best-effort registration fetch and then leave early. Registered users get a version
 * check, which either resets the app or loads browser URLs and possibly reloads shops and sends
 * the token. The view then opens the app update screen or is told sync succeeded.
 */
package gb.cydatra.pro.ui.legacy.presenter

import di.provider.GetUrlsForBrowserUseCase
import app.di.providers.ResetAppUseCase
import app.di2.SchedulerProvider
import gb.cydatra.pro.domain.model.checkversion.CheckVersion
import gb.cydatra.pro.ui.screen.appupdate.AppUpdatePayload
import gb.cydatra.pro.utils.ErrorLogger
import gb.cydatra.pro.utils.launchInPresenterScope
import moxy.InjectViewState
import app.shop.AuthSessionAction
import app.shop2.RefreshShopsUseCase
import app.shop2.ReloadShopsUseCase
import usecase.InitLoggingKeysUseCase
import usecase.IsUserRegisteredUseCase
import usecase.NeedSyncAfterDbSwitchUseCase
import usecase.SendTokenUseCase
import app.versioncheck.CheckVersionUseCase
import app.home.viewstate.AppUpdateView

@InjectViewState
class SplashPresenter(
    private val refreshShopsUseCase: ReloadShopsUseCase,
    private val initShopUseCase: RefreshShopsUseCase,
    private val getIsUserRegisteredUseCase: IsUserRegisteredUseCase,
    private val clearAppCacheUseCase: ResetAppUseCase,
    private val checkVersionUseCase: CheckVersionUseCase,
    private val needSyncAfterDbSwitchUseCase: NeedSyncAfterDbSwitchUseCase,
    private val initLoggingKeysUseCase: InitLoggingKeysUseCase,
    private val fetchRegistrationDataUseCase: AuthSessionAction,
    private val sendTokenUseCase: SendTokenUseCase,
    private val getUrlsForBrowserUseCase: GetUrlsForBrowserUseCase,
    schedulerProvider: SchedulerProvider
) : RxPresenter<AppUpdateView>(schedulerProvider) {

    fun initLoggingKeys() {
        initLoggingKeysUseCase.execute()
    }

    fun startupChecks() {
        launchInPresenterScope(errorHandler = ::onStartupFailed) {
            val needSyncAfterDbSwitch = needSyncAfterDbSwitchUseCase.execute()
            if (needSyncAfterDbSwitch) {
                refreshShopsUseCase.reloadShops()
                initShopUseCase.refreshShops()
            }
            // A failed lookup counts as not registered, so the user takes the early-exit path.
            val isUserRegistered = runCatching { getIsUserRegisteredUseCase.execute() }.getOrElse { false }
            viewState.setUserRegistered(isUserRegistered)
            if (!isUserRegistered) {
                runCatching { fetchRegistrationDataUseCase.execute() }
                viewState.onSyncSuccess()
                return@launchInPresenterScope
            }

            // If the check throws, CheckVersion.empty is used in place of a server result.
            val checkVersion = runCatching { checkVersionUseCase.checkVersion() }.getOrElse { CheckVersion.empty }
            if (checkVersion.clearCache) {
                clearAppCacheUseCase.resetApp()
            } else {
                fetchUrlsForBrowser()
                // Shops were already reloaded at the start when a DB-switch sync was needed, so
                // this skips a second reload.
                if (!needSyncAfterDbSwitch) {
                    refreshShopsUseCase.reloadShops()
                    sendTokenUseCase.execute()
                }
            }

            // This runs after either branch, so an update can be offered even after the app was
            // reset.
            if (checkVersion.needUpdate) {
                viewState.openAppUpdate(AppUpdatePayload(checkVersion))
            } else {
                viewState.onSyncSuccess()
            }
        }
    }

    private fun onStartupFailed(throwable: Throwable) {
        showStartupError(throwable)
    }

    private fun showStartupError(throwable: Throwable) {
        ErrorLogger.logError(throwable)
        // After a startup failure the view still gets onSyncSuccess, so startup moves on once the
        // error is logged.
        viewState.onSyncSuccess()
    }

    private suspend fun fetchUrlsForBrowser() {
        // Loading browser URLs is best effort: a failure is logged and startup continues.
        runCatching { getUrlsForBrowserUseCase(forceLoad = true) }
            .onFailure {
                ErrorLogger.logError(it)
            }
    }
}
