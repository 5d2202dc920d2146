package app.delivery

import app.mvi.UiEvent

/** What the user does in the delivery screen's driver review, as DeliveryTrackingViewModel handles it. */
sealed class ContactUiEvent : UiEvent {
    data class ShowDialog(val text: String) : ContactUiEvent()

    data class UpdateDialogValue(val value: Int) : ContactUiEvent()

    data class ShowError(val text: String) : ContactUiEvent()

    data object SubmitReview : ContactUiEvent()

    data object NavigateBack : ContactUiEvent()
}
