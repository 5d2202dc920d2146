/*
 * Immutable report form state; defaults give empty fields, no attachments, both contact fields
 * valid, not loading and no dialog.
 */
package app.ui.reportproblem

import app.mvi.UiState
import gb.cydatra.pro.ui.model.dialog.Dialog

internal data class ReportProblemUiState(
    val phone: String = "",
    val email: String = "",
    val comment: String = "",
    val attachedImages: List<String> = emptyList(),
    val isPhoneCorrect: Boolean = true,
    val isEmailCorrect: Boolean = true,
    val isLoading: Boolean = false,
    val dialog: Dialog? = null,
) : UiState
