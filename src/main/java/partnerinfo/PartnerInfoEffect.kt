/*
 * One-shot screen effects: reporting an error, opening mail, dialer or browser with a value, and
 * showing a message, confirmation or alert dialog.
 */
package partnerinfo

import app.mvi.UiEffect

sealed class PartnerInfoEffect : UiEffect() {
    data class ProcessError(val error: Throwable) : PartnerInfoEffect()
    data class OpenMailScreen(val mail: String) : PartnerInfoEffect()
    data class OpenPhoneCallScreen(val phone: String) : PartnerInfoEffect()
    data class OpenBrowser(val url: String) : PartnerInfoEffect()
    data class ShowMessage(val message: String) : PartnerInfoEffect()
    object ShowConfirmation : PartnerInfoEffect()
    object ShowAlert : PartnerInfoEffect()
}
