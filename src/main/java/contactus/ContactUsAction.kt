/*
 * Gathers every user intent of the contact-us screen into one sealed type, so a when over it can
 * be checked as exhaustive. Each case carries exactly the value its handler needs, such as a phone
 * number, a portal or a person.
 */
package contactus

import app.mvi.UiAction
import gb.cydatra.pro.domain.model.WebPortal
import gb.cydatra.pro.domain.model.contactus.ContactUs

/** What the user does on the contact-us screen: ContactUsScreen and its dialogs send these, ContactUsViewModel handles them. */
sealed class ContactUsAction : UiAction {
    data class CallPhoneClick(val phone: String) : ContactUsAction()
    data object ReportProblemClick : ContactUsAction()
    data class OpenPortal(val portal: WebPortal) : ContactUsAction()
    data class OpenReviewDialog(val person: ContactUs.Person) : ContactUsAction()
    /**
     * The dialog's text and rating arrive as separate actions on each edit. SendReview carries
     * nothing, so the review has to be built from values kept elsewhere.
     */
    data class DialogTextChanged(val text: String) : ContactUsAction()
    data class DialogRatingChanged(val rating: Int) : ContactUsAction()
    data object SendReview : ContactUsAction()
    data class OpenPersonCard(val person: ContactUs.Person) : ContactUsAction()
    data class CallPhone(val phone: String) : ContactUsAction()
    data class SmsClick(val phone: String) : ContactUsAction()
    data class EmailClick(val email: String) : ContactUsAction()
    data object CloseDialog : ContactUsAction()
}
