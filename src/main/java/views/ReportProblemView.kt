package views

import gb.cydatra.pro.model.dto.BaseDTO
import moxy.MvpView

/**
 * The old report-a-problem screen. The presenter's names in the first group are the fragment's
 * methods of the second.
 */
interface ReportProblemView : MvpView {
    fun clearErrors() = hideErrors()
    fun setContacts(phone: String, email: String) = showContacts(phone, email)
    fun showSending() = showLoading()
    fun onReportSent(baseDTO: BaseDTO) = showReportSent(baseDTO)
    fun onSendFailed(e: Throwable) = showSendError(e)

    fun hideErrors()
    fun showPhoneError()
    fun showEmailError()
    fun showContacts(phone: String, email: String)
    fun showLoading()
    fun showReportSent(baseDTO: BaseDTO)
    fun showSendError(throwable: Throwable)
    fun showError(e: Throwable) = showContactsError(e)
    fun showContactsError(throwable: Throwable)
}
