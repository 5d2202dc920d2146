/*
 * Holds the state of a message list and turns UI actions into use case calls. On creation it loads
 * the sorted messages and starts collecting app events, and read events then clear unread flags in
 * the held list without a reload. When loading or mark-all-read fails, an IOException shows a
 * no-internet placeholder whose retry reloads, and any other error emits an alert event. Both
 * kinds of failure are logged through onError.
 */
package app.fenmenia

import gb.cydatra.pro.domain.model.AppEvent
import gb.cydatra.pro.domain.model.fenmenia.PersonalMessage
import gb.cydatra.pro.ui.model.Placeholder
import gb.cydatra.pro.utils.AnalyticsEvent
import gb.cydatra.pro.utils.AppMetricaReporter
import gb.cydatra.pro.utils.logError
import app.events.tracking.AppEventsSource
import app.factory4.AllMessagesReadMarker
import app.factory4.PersonalMessageLoader
import app.factory4.FenmeNiaDeleter
import app.factory4.FenmeNiaSynchronizer
import app.factory4.SortedFenmeNiaLoader
import app.mvi.BaseViewModel
import java.io.IOException
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class FenmeNiaViewModel(
    private val getAppEventsFlowUseCase: AppEventsSource,
    private val getMessagesUseCase: SortedFenmeNiaLoader,
    private val getMessageByIdUseCase: PersonalMessageLoader,
    private val markAllMessagesAsReadUseCase: AllMessagesReadMarker,
    private val sendTestMessageUseCase: FenmeNiaDeleter,
    private val sendTestNotificationUseCase: FenmeNiaSynchronizer,
) : BaseViewModel<FenmeNiaUiState, FenmeNiaEvent, FenmeNiaUiAction>() {

    override fun createInitialState(): FenmeNiaUiState = FenmeNiaUiState()

    /**
     * A read event that arrives before the load finishes changes the list held at that moment, and
     * the loaded list then replaces it.
     */
    init {
        loadMessages()
        collectAppEvents()
    }

    /**
     * Casts unchecked, so an action that is not a FenmeNiaUiAction throws
     * ClassCastException.
     */
    override fun onAction(action: FenmeNiaUiAction) = handleUiAction(action)

    override fun onError(ex: Throwable) = ex.logError()

    fun handleUiAction(uiAction: FenmeNiaUiAction) {
        when (uiAction) {
            is FenmeNiaUiAction.OpenMessage -> openMessage(uiAction.id)
            FenmeNiaUiAction.MarkAllRead -> markAllRead()
            FenmeNiaUiAction.SendTestMessage -> sendTestMessage()
            FenmeNiaUiAction.SendTestNotification -> sendTestNotification()
            FenmeNiaUiAction.Reload -> loadMessages()
            is FenmeNiaUiAction.OpenPersonalMessage -> openMessageEffect(uiAction.message)
        }
    }

    /**
     * A null result from the loader emits no event, so the action has no visible effect.
     */
    private fun openMessage(id: String) =
        scope.launch { getMessageByIdUseCase.loadMessage(id)?.let { addUiEvent(FenmeNiaEvent.OpenMessage(it)) } }

    private fun openMessageEffect(message: PersonalMessage) {
        addUiEvent(FenmeNiaEvent.OpenMessage(message))
    }

    private fun loadMessages() {
        scope.launch {
            runCatching {
                // Clearing the placeholder first hides an earlier no-internet state during a
                // retry, and isLoading stays true until a success or failure branch resets it.
                updateState { it.copy(isLoading = true, placeholder = null) }
                val messages = getMessagesUseCase.loadSortedMessages()
                updateState { it.copy(isLoading = false, messages = messages) }
            }.onFailure { error ->
                if (error is IOException) {
                    updateState {
                        it.copy(isLoading = false, placeholder = Placeholder.NoInternet(onRetryClick = { loadMessages() }))
                    }
                } else {
                    // Non-network failures show as a one-off alert, and the list keeps the
                    // messages it had before.
                    addUiEvent(FenmeNiaEvent.ShowErrorAlert(error, true))
                    updateState { it.copy(isLoading = false) }
                }

                onError(error)
            }
        }
    }

    private fun markAllRead() =
        scope.launch {
            runCatching {
                // The analytics event is reported before the call, so it is sent even when marking
                // fails.
                AppMetricaReporter.reportEvent(AnalyticsEvent.PERSONAL_MESSAGES_READ_ALL_CLICK)
                // Success leaves state untouched here. The read flags change only when
                // AllFenmeNiaRead arrives in collectAppEvents.
                markAllMessagesAsReadUseCase.markAllRead()
            }.onFailure { error ->
                if (error is IOException) {
                    // The retry in this placeholder reloads the list and does not repeat
                    // mark-all-read.
                    updateState {
                        it.copy(isLoading = false, placeholder = Placeholder.NoInternet(onRetryClick = { loadMessages() }))
                    }
                } else {
                    addUiEvent(FenmeNiaEvent.ShowErrorAlert(error, true))
                    updateState { it.copy(isLoading = false) }
                }

                onError(error)
            }
        }

    /**
     * No runCatching wraps this call, so its failures skip the placeholder, alert and onError
     * paths used above.
     */
    private fun sendTestMessage() =
        scope.launch { sendTestMessageUseCase.createMessage() }

    private fun sendTestNotification() =
        scope.launch { sendTestNotificationUseCase.sendPush() }

    /**
     * Example: three messages with two unread become the same three messages, in the same order,
     * all read.
     */
    private fun markAllMessagesReadLocally() {
        updateState {
            it.copy(
                messages = it.messages.map { message: PersonalMessage ->
                    message.copy(isUnread = false)
                },
            )
        }
    }

    /**
     * An id that matches no message leaves every entry unchanged, and every entry that shares the
     * id is cleared.
     */
    private fun markMessageReadLocally(id: String) {
        updateState {
            it.copy(
                messages = it.messages.map { message ->
                    if (message.id == id) {
                        message.copy(isUnread = false)
                    } else {
                        message
                    }
                },
            )
        }
    }

    private fun collectAppEvents() {
        // Events other than the two read events are ignored, and collection stops when scope is
        // cancelled.
        getAppEventsFlowUseCase.appEvents.onEach { event ->
            when (event) {
                is AppEvent.PersonalMessageRead -> markMessageReadLocally(event.messageId)
                is AppEvent.AllFenmeNiaRead -> markAllMessagesReadLocally()
                else -> Unit
            }
        }.launchIn(scope)
    }
}
