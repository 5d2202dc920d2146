/*
 * Holds the shop registration form as one immutable value; isValid is recomputed from the current
 * fields through InputValidator on every read.
 */
package app.registershop2

import app.mvi.UiState
import app.shop.InputValidator

data class RegisterShopUiState(
  val isLoading: Boolean = false,
  val phoneMaxLength: Int = 0,
  val phone: String = "",
  val isPhoneEditable: Boolean = true,
  val showPhoneInfo: Boolean = false,
  val name: String = "",
  val inn: String = "",
  val code: String = "",
  val showCodeInfo: Boolean = false,
  val areAgreementsVisible: Boolean = true,
  val isPrivacyPolicyChecked: Boolean = false,
  val isPersonalDataChecked: Boolean = false,
  val isInfoChecked: Boolean = false,
  val isPhoneError: Boolean = false,
) : UiState {
  val isValid: Boolean
    get() = InputValidator.run {
      hasDigitsOfLength(phone, phoneMaxLength) &&
          isNameValid(name) &&
          isTaxIdValid(inn) &&
          isCodeValid(code) &&
          (!areAgreementsVisible || (isPrivacyPolicyChecked && isPersonalDataChecked))
    }
}
