/*
 * Builds the webview state once from user info, the configured base URL, credentials and
 * font-fixing settings. After that the state changes only through copies: an optional URL fetch in
 * init, loading and connectivity events, and errors, which stop loading and mark the connection
 * unavailable.
 */
package app.webview

import app.config.ConfigValueProvider
import app.config.CredentialsProvider
import app.factory2.FontFixingInfoProvider
import app.mvi.BaseViewModel
import app.mvi.UiEvent
import app.mvi.UiEvent2
import di.provider.GetUrlsForBrowserUseCase
import usecase.GetUserInfoUseCase
import kotlinx.coroutines.launch
import gb.cydatra.pro.utils.ErrorLogger

class WebviewViewModel(
    private val getUrlsForBrowserUseCase: GetUrlsForBrowserUseCase,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val getApiCredentialsUseCase: CredentialsProvider,
    private val getApiBaseUrlUseCase: ConfigValueProvider,
    private val getFontFixingInfoUseCase: FontFixingInfoProvider,
    private val code: Int,
) : BaseViewModel<WebviewUiState, UiEvent2, UiEvent>() {


    override fun createInitialState(): WebviewUiState = run {
        val userInfo = getUserInfoUseCase.invoke()
        val apiBaseUrl = getApiBaseUrlUseCase.getConfigValue()
        val apiCredentials = getApiCredentialsUseCase.getCredentials()
        // Each document URL is the base value with a fixed path appended without a separator, so
        // the base must end in a slash: a base "x/" gives "x/exchange/EULA".
        WebviewUiState(
            isLoading = true,
            isInternetAvailable = true,
            iMEI = userInfo.imei,
            phoneNumber = userInfo.phone,
            shopId = userInfo.shopId,
            eulaUrl = "${apiBaseUrl}exchange/EULA",
            privacyPolicies = "${apiBaseUrl}exchange/PrivacyPolicies",
            personalDataProcessingConsent = "${apiBaseUrl}exchange/consentToPersonalDataProcessing",
            personalDataProcessingPolicy = "${apiBaseUrl}exchange/personalDataProcessingPolicy",
            receiveInfoMessagesConsent = "${apiBaseUrl}exchange/consentToReceiveInformationalMessages",
            autoOrderUrl = "${apiBaseUrl}exchange/getAutoorderRules",
            login = apiCredentials.login,
            password = apiCredentials.password,
            fontFixingEnabled = getFontFixingInfoUseCase.getFontFixingInfo().enabled
        )
    }

    /**
     * Every event passed here must be a WebviewUiEvent, or the cast throws ClassCastException.
     */
    override fun onAction(uiEvent: UiEvent) {
        onUiAction(uiEvent as WebviewUiEvent)
    }


    init {
        // The browser URLs are only loaded for this code
        if (code == 32565) scope.launch {
            // The fetch runs asynchronously, so urls stays null in the state until this update
            // lands; for any other code it is never set.
            val urls = getUrlsForBrowserUseCase.invoke()
            updateState { it.copy(urls = urls) }
        }
    }


    /**
     * A failure stops loading and marks the internet unavailable in one state copy, then logs the
     * throwable.
     */
    override fun onError(ex: Throwable) {
        updateState {
            it.copy(
                isLoading = false,
                isInternetAvailable = false
            )
        }
        ErrorLogger.logError(ex)
    }

    /**
     * Each event overwrites a single field in a state copy and leaves every other field as it was.
     */
    fun onUiAction(uiAction: WebviewUiEvent) = when (uiAction) {
        is WebviewUiEvent.InternetAvailabilityUpdate -> {
            updateState { it.copy(isInternetAvailable = uiAction.available) }
        }
        is WebviewUiEvent.SetLoading -> { updateState { it.copy(isLoading = uiAction.isLoading) } }
    }
}
