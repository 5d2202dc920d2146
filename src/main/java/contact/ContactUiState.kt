/*
 * Holds the contact form state that the screen renders; isValid decides whether the submit button
 * is enabled.
 */
package contact

import app.mvi.UiState
import app.shop.InputValidator
import gb.cydatra.pro.ui.model.dialog.Dialog

data class ContactUiState(
    val isLoading: Boolean = false,
    val phoneMaxLength: Int = 0,
    val name: String = "",
    val inn: String = "",
    val phone: String = "",
    val dialog: Dialog? = null,
) : UiState {
    /**
     * All three checks must pass, and the phone is checked against phoneMaxLength rather than a
     * fixed length.
     */
    fun isValid(): Boolean {
        return InputValidator.hasDigitsOfLength(phone, phoneMaxLength) &&
                InputValidator.isNameValid(name) && InputValidator.isTaxIdValid(inn)
    }
}
