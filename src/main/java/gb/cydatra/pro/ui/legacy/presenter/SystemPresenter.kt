/*
 * Backs a settings screen where the user picks a server address, enters credentials and applies
 * them or logs out. On first attach the view gets the fixed server URL list. saveCredentials
 * writes any non-empty values into the token storage and asks the view to show an apply dialog.
 * logout clears session data inside the presenter's scope, then either restarts the app or reports
 * the error to the view and the log.
 */
package gb.cydatra.pro.ui.legacy.presenter

import app.di2.SchedulerProvider
import app.home.viewstate.InitView
import app.session.LogoutCleaner
import gb.cydatra.pro.utils.launchInPresenterScope
import logging.LogPlatform
import moxy.InjectViewState
import repository.TokenStorage

@InjectViewState
class SystemPresenter(
    private val logoutUseCase: LogoutCleaner,
    private val configRepository: TokenStorage,
    schedulerProvider: SchedulerProvider
) : RxPresenter<InitView>(schedulerProvider) {

    /**
     * Only sent to the view in onFirstViewAttach; the presenter never reads it anywhere else.
     */
    private val serverUrls = listOf(
        "https://cws.example/WS/hs/",
        "https://tester-cws.example/WS/hs/",
        "https://smart-market.example/WS/hs/",
        "https://smart-market.example/WS_test1/hs/",
        "https://cws.example/WS_test2/hs/",
        "https://cws.example/WS_copy/hs/"
    )

    /**
     * Returns the URL that saveCredentials last stored in baseUrl.
     */
    fun getBaseUrl(): String = configRepository.baseUrl

    // Empty values leave the stored setting unchanged
    fun saveCredentials(url: String, login: String, password: String) {
        if (url.isNotEmpty())
            configRepository.baseUrl = url
        if (login.isNotEmpty())
            configRepository.login = login
        if (password.isNotEmpty())
            configRepository.password = password

        // The dialog is shown even when all three arguments are empty and nothing was stored.
        viewState.showApplyDialog()
    }

    fun logout() {
        // restartApp runs only if clearAll returns without throwing; any failure goes to
        // handleError instead.
        launchInPresenterScope({ handleError(it) }) {
            logoutUseCase.clearAll(false)
            viewState.restartApp()
        }
    }

    /**
     * A failure is reported twice: to the view through clearFailed and to the log.
     */
    private fun handleError(it: Throwable) {
        viewState.clearFailed(it)
        LogPlatform.error(it)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.initUi(serverUrls)
    }
}
