/*
 * User gestures on the partner info screen, sent as UI events; three carry the clicked value.
 */
package partnerinfo

import app.mvi.UiEvent

sealed class PartnerInfoAction : UiEvent {
    data class MailClick(val mail: String) : PartnerInfoAction()
    data class PhoneClick(val phone: String) : PartnerInfoAction()
    data class SocialClick(val url: String) : PartnerInfoAction()
    object ContactClick : PartnerInfoAction()
    object SiteClick : PartnerInfoAction()
}
