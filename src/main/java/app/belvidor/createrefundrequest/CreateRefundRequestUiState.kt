/*
 * Screen state: loading flag, number of marks, display date and editable comment.
 */
package app.belvidor.createrefundrequest

import app.mvi.UiState

data class CreateRefundRequestUiState(
    val isLoading: Boolean = false,
    val marksCount: Int,
    val dateString: String,
    val comment: String = ""
) : UiState
