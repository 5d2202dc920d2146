/*
 * One-off effects the fragment carries out; the data classes carry the phone, email, url or
 * message, and the two objects carry nothing.
 */
package contactus

import app.mvi.UiEvent2

sealed class UiEvent : UiEvent2() {
    data class SendEmail(val email: String) : UiEvent()
    data class Call(val phone: String) : UiEvent()
    data class SendSMS(val phone: String) : UiEvent()
    data class OnReviewSent(val message: String) : UiEvent()
    data object OpenReportProblem : UiEvent()
    data class OpenAppByUrl(val url: String) : UiEvent()
    data object NavigateBack : UiEvent()
}
