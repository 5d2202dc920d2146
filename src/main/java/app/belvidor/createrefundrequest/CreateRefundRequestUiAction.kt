/*
 * The user inputs that the refund-request screen sends as actions: comment text changes, send taps
 * and back presses.
 */
package app.belvidor.createrefundrequest

import app.mvi.UiAction

sealed class CreateRefundRequestUiAction : UiAction {
    data class OnCommentInput(val value: String) : CreateRefundRequestUiAction()
    data object OnSendRequestClick : CreateRefundRequestUiAction()
    data object OnBackClick : CreateRefundRequestUiAction()
}
