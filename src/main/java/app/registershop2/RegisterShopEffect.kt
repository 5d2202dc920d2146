/*
 * Lists the one-off effects the shop registration screen can receive: navigation to the verify or
 * contact step with a payload, to the info and policy targets, or a Throwable to show.
 */
package app.registershop2

import gb.cydatra.pro.ui.screen.auth.contact.ContactPayload
import gb.cydatra.pro.ui.screen.auth.verify.VerifyPayload
import app.mvi.UiEvent2

sealed class RegisterShopEffect : UiEvent2() {
  data class NavigateToVerify(val payload: VerifyPayload) : RegisterShopEffect()
  data class NavigateToContact(val payload: ContactPayload) : RegisterShopEffect()

  /**
   * Targets without a payload are data objects, so equality compares by type alone.
   */
  data object NavigateToInfo : RegisterShopEffect()
  data object NavigateToPersonalData : RegisterShopEffect()
  data object NavigateToPersonalDataPolicy : RegisterShopEffect()
  data object NavigateToPrivacyPolicy : RegisterShopEffect()

  data class ShowError(val error: Throwable) : RegisterShopEffect()
}
