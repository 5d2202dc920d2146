/*
 * Immutable state the login screen renders; isPhoneValid asks InputValidator whether phone has
 * digits of length phoneMaxLength.
 */
package app.ui.login

import gb.cydatra.pro.ui.model.dialog.Dialog
import app.mvi.UiState
import app.shop.InputValidator

data class LoginUiState(
    val isLoading: Boolean = false,
    val phoneMaxLength: Int = 0,
    val phone: String = "",
    val showInfo: Boolean = false,
    val dialog: Dialog? = null
) : UiState {
    fun isPhoneValid(): Boolean =
        InputValidator.hasDigitsOfLength(phone, phoneMaxLength)
}
