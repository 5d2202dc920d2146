/*
 * User intents for the refund request list, each mapped to one private handler in the view model.
 */
package belvidor.refundrequests

import app.mvi.UiEvent
import gb.cydatra.pro.domain.model.belvidor.BelviDorRequest

/**
 * User intents handled by BelviDorRequestsViewModel.handleUiAction.
 */
sealed class BelviDorRequestsUiAction : UiEvent {
    object OpenScanner : BelviDorRequestsUiAction()

    data class DeleteRequest(val request: BelviDorRequest) : BelviDorRequestsUiAction()

    data class ShowComment(val request: BelviDorRequest) : BelviDorRequestsUiAction()
    /**
     * index is compared with the loaded item count, and a fetch starts once it comes within two of
     * the end.
     */
    data class LoadMore(val index: Int) : BelviDorRequestsUiAction()
    object Refresh : BelviDorRequestsUiAction()
}
