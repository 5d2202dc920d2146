/*
 * Drives a screen that shows one personal message. It seeds state from stored credentials, the
 * font-fixing flag and the payload's message, then loads browser URLs in the background. Actions
 * from the view change the loading and connectivity flags, mark the message read once a page
 * finishes, and turn a share link into a share event. Errors clear loading, then either switch to
 * offline content for IOException or reach the view as an error event.
 */
package ui.personalmessage

import gb.cydatra.pro.domain.model.ShareAppSource
import gb.cydatra.pro.ui.screen.personalmessage.PersonalMessagePayload
import di.provider.GetUrlsForBrowserUseCase
import app.config.CredentialsProvider
import app.factory2.FontFixingInfoProvider
import java.io.IOException
import kotlinx.coroutines.launch
import app.factory4.PersonalMessageReadMarker
import app.mvi.BaseViewModel
import app.mvi.UiEvent
import org.json.JSONObject
import usecase.GetShareAppInfoUseCase

class PersonalMessageViewModel(
    private val getApiCredentialsUseCase: CredentialsProvider,
    private val getUrlsForBrowserUseCase: GetUrlsForBrowserUseCase,
    private val markMessageAsReadUseCase: PersonalMessageReadMarker,
    private val getShareAppInfoUseCase: GetShareAppInfoUseCase,
    private val getFontFixingInfoUseCase: FontFixingInfoProvider,
    private val payload: PersonalMessagePayload,
) : BaseViewModel<PersonalMessageUiState, PersonalMessageEvent, UiEvent>() {

    override fun createInitialState(): PersonalMessageUiState {
        return uiState
    }

    override fun onAction(action: UiEvent) {
        // The cast throws ClassCastException for any UiEvent that is not a PersonalMessageAction.
        handleAction(action as PersonalMessageAction)
    }

    /**
     * Local copy of the payload's unread flag. It becomes false only after markRead returns, so
     * later PageFinished actions skip the request.
     */
    private var isUnread = payload.personalMessage.isUnread
    /**
     * The first state shows loading and assumes the internet is available. urls stays null until
     * the init coroutine fills it.
     */
    private val uiState = getApiCredentialsUseCase.getCredentials().let { credentials ->
        PersonalMessageUiState(
            personalMessage = payload.personalMessage,
            isLoading = true,
            isInternetAvailable = true,
            login = credentials.login,
            password = credentials.password,
            fontFixingEnabled = getFontFixingInfoUseCase.getFontFixingInfo().enabled,
        )
    }

    init {
        scope.launch {
            val urls = getUrlsForBrowserUseCase()
            // The copy changes only urls and keeps every other field from the state the lambda
            // receives.
            updateState { it.copy(urls = urls) }
        }
    }

    fun handleAction(uiAction: PersonalMessageAction) {
        when (uiAction) {
            is PersonalMessageAction.InternetAvailabilityUpdate -> {
                updateState { it.withInternetAvailability(uiAction) }
            }

            is PersonalMessageAction.SetLoading -> {
                updateState { it.withLoading(uiAction) }
            }

            is PersonalMessageAction.PageFinished -> {
                markAsRead()
            }

            is PersonalMessageAction.ShareApp -> {
                shareApp(uiAction.message)
            }
        }
    }

    override fun onError(throwable: Throwable) {
        // Loading is cleared for every error before one of the two outcomes below.
        updateState { it.isLoadingReset() }

        // IOException and its subclasses set isInternetAvailable to false, which shows the
        // connection content instead of an error event.
        if (throwable is IOException) {
            updateState { it.showInternetConnectionContent() }
        } else {
            addUiEvent(PersonalMessageEvent.ShowError(throwable))
        }
    }

    private fun markAsRead() {
        if (isUnread) {
            scope.launch {
                // The id comes from the current state. No action here replaces personalMessage, so
                // it stays the payload's message.
                markMessageAsReadUseCase.markRead(readOnlyState.value.personalMessage.id)
                isUnread = false
            }
        }
    }

    /**
     * Shows loading, reads the link's source, fetches share info, then hides loading before
     * sending the ShareApp event.
     */
    private fun shareApp(sourceFromLink: String) = scope.launch {
        updateState { it.copy(isLoading = true) }

        // For example, the link text {"from":"banner"} yields "banner".
        val sharedContent = sourceFromLink.getSourceProperty()

        val model = ShareAppSource
            .Custom(sharedContent)
            .let {
                getShareAppInfoUseCase.getShareAppInfo(it)
            }

        updateState { it.copy(isLoading = false) }
        addUiEvent(PersonalMessageEvent.ShareApp(model))
    }

    // The link payload is a JSON object whose "from" field names the share source.
    private fun String.getSourceProperty(): String {
        // get throws JSONException when "from" is missing. A non-string value becomes its toString
        // form.
        return JSONObject(this).get("from").toString()
    }

    /**
     * This helper and the three below each copy the state with a single field changed.
     */
    private fun PersonalMessageUiState.isLoadingReset(): PersonalMessageUiState {
        return copy(
            isLoading = false
        )
    }

    private fun PersonalMessageUiState.showInternetConnectionContent(): PersonalMessageUiState {
        return copy(
            isInternetAvailable = false
        )
    }

    private fun PersonalMessageUiState.withInternetAvailability(
        uiAction: PersonalMessageAction.InternetAvailabilityUpdate,
    ): PersonalMessageUiState {
        return copy(isInternetAvailable = uiAction.available)
    }

    private fun PersonalMessageUiState.withLoading(
        uiAction: PersonalMessageAction.SetLoading,
    ): PersonalMessageUiState {
        // Takes the flag from the view, while shareApp sets loading on its own.
        return copy(isLoading = uiAction.isLoading)
    }
}
