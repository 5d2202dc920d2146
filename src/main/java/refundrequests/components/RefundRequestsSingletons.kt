/*
 * Keeps two ready-made composables that render RefundRequests with loading off: one with
 * BelviDorRequest.testItems and one with the state's default items. The objects are built once and
 * can be reused wherever a fixed screen is needed.
 */
package refundrequests.components

import androidx.compose.runtime.Composable
import gb.cydatra.pro.domain.model.belvidor.BelviDorRequest
import belvidor.refundrequests.RefundRequestsUiState

object RefundRequestsSingletons {
    val withTestItemsContent: @Composable (() -> Unit) = {
        RefundRequests(
            RefundRequestsUiState(
                isLoading = false,
                items = BelviDorRequest.testItems,
            )
        )
    }

    val withEmptyItemsContent: @Composable (() -> Unit) = {
        RefundRequests(
            RefundRequestsUiState(
                isLoading = false,
            )
        )
    }
}
