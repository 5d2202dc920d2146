/*
 * Holds an immutable snapshot of the screen, and its defaults describe the first load, with
 * loading on and content hidden.
 */
package belvidor.refundrequests

import app.mvi.UiState
import gb.cydatra.pro.ui.model.Placeholder
import gb.cydatra.pro.ui.model.dialog.Dialog

data class RefundRequestsUiState(
    val isLoading: Boolean = true,
    val contentIsVisible: Boolean = false,
    val items: List<RefundRequestsItemModel> = emptyList(),
    val dialog: Dialog? = null,
    val isPageLoading: Boolean = false,
    val isPageLoadFailed: Boolean = false,
    val placeholder: Placeholder? = null
) : UiState
