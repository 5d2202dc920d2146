/*
 * Drives the problem-report screen: on first attach it fills the view with the client's stored
 * phone and e-mail, validates contacts on request and sends a report through the client
 * interactor. Validation clears earlier errors first, then flags each bad field on the view and
 * returns whether all passed. Sending keeps a single subscription: a new send disposes the
 * previous one, shows a sending state, then reports either the failure (two view calls) or the
 * returned DTO. That subscription is disposed again in onDestroy.
 */
package gb.cydatra.pro.presentation.presenter

import gb.cydatra.pro.model.ClientInteractor
import gb.cydatra.pro.model.dto.BaseDTO
import moxy.InjectViewState
import io.reactivex.rxkotlin.subscribeBy
import app.di2.SchedulerProvider
import io.reactivex.disposables.Disposable
import app.util.isValidEmail
import views.ReportProblemView

@InjectViewState
class ReportProblemPresenter(
    private val clientInteractor: ClientInteractor,
    schedulerProvider: SchedulerProvider
) : RxPresenter<ReportProblemView>(schedulerProvider) {

    /**
     * Kept outside the base composite so that sendReport can cancel only the previous send.
     */
    private var subscription: Disposable? = null

    private fun showError(e: Throwable) {
        viewState.onSendFailed(e)
        viewState.showError(e)
    }

    private fun showReport(baseDTO: BaseDTO) {
        viewState.onReportSent(baseDTO)
    }

    // An empty e-mail is allowed; a filled one has to be valid.
    private fun isEmailValid(email: String): Boolean {
        if (email.isEmpty() || email.isValidEmail()) {
            return true
        }
        viewState.showEmailError()

        return false
    }

    // The phone is required and needs at least 10 characters.
    private fun isPhoneValid(phone: String): Boolean {
        if (phone.isNotEmpty() && phone.length >= 10) {
            return true
        }
        viewState.showPhoneError()

        return false
    }

    override fun onDestroy() {
        disposeAll(subscription)

        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        viewState.setContacts(clientInteractor.getPhone(), clientInteractor.getEmail())
    }

    fun sendReport(
        message: String,
        phone: String,
        email: String,
        fileUrls: List<String>
    ) {
        // Without this, an earlier send still in flight could report to the view after a newer
        // one.
        disposeAll(subscription)

        viewState.showSending()

        val single =
            clientInteractor
                .reportProblem(message, phone, email, fileUrls)
                .compose(singleSchedulers())

        subscription = single.subscribeBy({ e -> showError(e) }, { dto -> showReport(dto) })
    }

    // Both checks always run so that every error is shown.
    fun validateContacts(phone: String, email: String): Boolean {
        viewState.clearErrors()
        return isPhoneValid(phone) and isEmailValid(
            email
        )
    }
}
