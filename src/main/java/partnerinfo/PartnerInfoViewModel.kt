/*
 * Drives the partner info screen: loading starts once at construction, copies the loaded partner
 * into PartnerInfoUiState and logs an analytics event. User actions come in through onAction, and
 * each one becomes a one-off PartnerInfoEffect. Contact clicks instead send a cooperation request
 * for the same partner code. In both coroutines an IOException becomes a confirmation or alert
 * effect, and any other failure is passed on as ProcessError.
 */
package partnerinfo

import gb.cydatra.pro.ui.screen.partnerinfo.PartnerInfoPayload
import gb.cydatra.pro.utils.AnalyticsEvent
import gb.cydatra.pro.utils.AppMetricaReporter
import app.mvi.BaseViewModel
import app.mvi.UiEvent
import app.order.ShopDataLoader
import app.order.UserDataLoader
import java.io.IOException
import kotlinx.coroutines.launch

/**
 * @param getPartnerInfoUseCase Use case for get partner info
 * @param requestCooperationUseCase Use case send request cooperation
 * @param payload Parameters for this screen: the partner code and whether the warning is shown
 */
class PartnerInfoViewModel(
    private val getPartnerInfoUseCase: UserDataLoader,
    private val requestCooperationUseCase: ShopDataLoader,
    private val payload: PartnerInfoPayload
): BaseViewModel<PartnerInfoUiState, PartnerInfoEffect, UiEvent>() {

    /**
     * Only the warning flag comes from the payload; every other field keeps its default, so the
     * screen opens in the loading state.
     */
    override fun createInitialState() = PartnerInfoUiState(
        warningIsVisible = payload.showWarning
    )

    init {
        scope.launch {
            // The state update and the logging run inside runCatching too, so if either throws
            // after a successful load, onFailure runs and hides the content.
            runCatching {
                getPartnerInfoUseCase.getPartnerContacts(payload.partnerCode).also {
                    // socialsIsVisible follows the list: an empty socials list keeps that section
                    // hidden even though the content is shown.
                    updateState { state -> state.copy(
                        isLoading = false,
                        contentIsVisible = true,
                        name = it.name,
                        logo = it.logo,
                        description = it.description,
                        contacts = it.contacts,
                        socials = it.socials,
                        socialsIsVisible = it.socials.isNotEmpty(),
                        site = it.site) }

                    logPartnerInfoEvent(name = it.name)
                }
            }.onFailure {
                updateState { it.copy(isLoading = false, contentIsVisible = false) }
                if (it is IOException) {
                    addUiEvent(PartnerInfoEffect.ShowConfirmation)
                } else {
                    emitError(it)
                }
            }
        }
    }

    override fun onError(ex: Throwable) {
        addUiEvent(PartnerInfoEffect.ProcessError(ex))
    }

    override fun onAction(action: UiEvent) {
        // Any event that is not a PartnerInfoAction throws ClassCastException here.
        handleUiAction(action as PartnerInfoAction)
    }

    fun handleUiAction(uiAction: PartnerInfoAction) {
        when (uiAction) {
            is PartnerInfoAction.SiteClick -> openSocialSite()
            is PartnerInfoAction.SocialClick -> addUiEvent(PartnerInfoEffect.OpenBrowser(uiAction.url))
            is PartnerInfoAction.MailClick -> addUiEvent(PartnerInfoEffect.OpenMailScreen(uiAction.mail))
            is PartnerInfoAction.PhoneClick -> addUiEvent(PartnerInfoEffect.OpenPhoneCallScreen(uiAction.phone))
            is PartnerInfoAction.ContactClick -> requestCooperation()
        }
    }

    private fun requestCooperation() {
        scope.launch {
            runCatching {
                requestCooperationUseCase.requestCooperation(payload.partnerCode).also {
                    addUiEvent(PartnerInfoEffect.ShowMessage(it))
                    // The name comes from the current state, so it is still empty if loading has
                    // not yet succeeded.
                    logCooperationRequestEvent(readOnlyState.value.name, it)
                }
            }.onFailure {
                if (it is IOException) {
                    addUiEvent(PartnerInfoEffect.ShowAlert)
                } else {
                    emitError(it)
                }
            }
        }
    }

    private fun openSocialSite() {
        // The site stays null until loading succeeds, or when the partner has none, and then the
        // click does nothing.
        readOnlyState.value.site?.also { soc ->
            addUiEvent(PartnerInfoEffect.OpenBrowser(soc.url))
        }
    }

    private fun emitError(exception: Throwable) {
        addUiEvent(PartnerInfoEffect.ProcessError(exception))
    }

    private fun logPartnerInfoEvent(name: String) {
        AppMetricaReporter.reportEventWithParam(event = AnalyticsEvent.PARTNER_INFO, paramValue = name)
    }

    private fun logCooperationRequestEvent(name: String, status: String) {
        // Sends a single parameter whose key is the partner name and whose value is the result
        // string of the request.
        AppMetricaReporter.reportEventWithParams(event = AnalyticsEvent.SEND_COOPERATION_REQUEST, params = mapOf(name to status))
    }

}
