/*
 * Lists the events the shop registration screen sends in. Each of the four input events carries a
 * raw String value, and every other event is a payload-free data object, so any two instances of
 * one such event compare equal.
 */
package app.registershop2

import app.mvi.UiEvent

sealed class RegisterShopEvent : UiEvent {
  data class OnPhoneInput(val value: String) : RegisterShopEvent()

  data object OnSwitchPhoneInfo : RegisterShopEvent()


  data class OnNameInput(val value: String) : RegisterShopEvent()


  data class OnInnInput(val value: String) : RegisterShopEvent()


  data class OnCodeInput(val value: String) : RegisterShopEvent()

  data object OnCodeInfoSwitch : RegisterShopEvent()

  data object OnInfoSwitch : RegisterShopEvent()

  data object OnPersonalDataSwitch : RegisterShopEvent()

  data object OnPrivacyPolicySwitch : RegisterShopEvent()

  /**
   * Whether the form may be submitted is expressed by RegisterShopUiState.isValid.
   */
  data object OnRegisterShopClick : RegisterShopEvent()

  data object OnDontKnowCodeClick : RegisterShopEvent()

  data object OnInfoClick : RegisterShopEvent()

  data object OnPersonalDataClick : RegisterShopEvent()

  data object OnPrivacyPolicyClick : RegisterShopEvent()

  data object OnPersonalDataPolicyClick : RegisterShopEvent()


}
