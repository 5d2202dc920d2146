/*
 * Verify screen state; a resendCooldown of zero enables resend, and a positive value shows the
 * wait.
 */
package auth.verify

import app.mvi.UiState
import gb.cydatra.pro.ui.model.dialog.Dialog

data class VerifyUiState(
    val isLoading: Boolean = false,
    val code: String = "",
    val phone: String = "",
    val dialog: Dialog? = null,
    val resendCooldown: Int = 0,
) : UiState
