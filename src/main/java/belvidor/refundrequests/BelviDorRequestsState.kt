/*
 * Immutable snapshot of the refund request list screen: isLoading covers only the first page,
 * isPageLoading and isPageLoadFailed track any page fetch, and items accumulates every loaded
 * page.
 */
package belvidor.refundrequests

import app.mvi.UiState
import gb.cydatra.pro.domain.model.belvidor.BelviDorRequest
import gb.cydatra.pro.ui.model.Placeholder
import gb.cydatra.pro.ui.model.dialog.Dialog

data class BelviDorRequestsState(
    val isLoading: Boolean = false,
    val contentIsVisible: Boolean = false,
    val items: List<BelviDorRequest> = emptyList(),
    val dialog: Dialog? = null,
    val isPageLoading: Boolean = false,
    val isPageLoadFailed: Boolean = false,
    val placeholder: Placeholder? = null,
) : UiState
