/*
 * Implements ReportProblemView by handing each abstract method, and the default showError, to
 * CommandViewState.command with a tag and a lambda that repeats the call on the given view.
 */
package views

import gb.cydatra.pro.model.dto.BaseDTO
import mvp.CommandViewState

class `ReportProblemView$$State` : CommandViewState<ReportProblemView>(), ReportProblemView {
    override fun hideErrors() = command("hideErrors") { it.hideErrors() }
    override fun showPhoneError() = command("showPhoneError") { it.showPhoneError() }
    override fun showEmailError() = command("showEmailError") { it.showEmailError() }
    override fun showContacts(phone: String, email: String) = command("showContacts") { it.showContacts(phone, email) }
    override fun showLoading() = command("showLoading") { it.showLoading() }
    override fun showReportSent(baseDTO: BaseDTO) = command("showReportSent", once = true) { it.showReportSent(baseDTO) }
    override fun showSendError(throwable: Throwable) = command("showSendError") { it.showSendError(throwable) }
    /**
     * showError is overridden, so it reaches command as "showError". The view's default then calls
     * its own showContactsError, not the "showContactsError" command below.
     */
    override fun showError(e: Throwable) = command("showError", once = true) { it.showError(e) }
    override fun showContactsError(throwable: Throwable) = command("showContactsError", once = true) { it.showContactsError(throwable) }
}
