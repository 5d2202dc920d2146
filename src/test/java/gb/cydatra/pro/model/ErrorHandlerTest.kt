/*
 * Drives the login and verification screens against the backend, then waits for the alert that
 * BaseBindingFragment shows: first for a wrong confirmation code, then for a phone submitted after
 * the backend is closed.
 */
package gb.cydatra.pro.model

import testing.StandInApp
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.ui.login.LoginFragment
import app.ui.login.PhoneAuthAction
import auth.verify.VerifyAction
import auth.verify.VerifyFragment
import gb.cydatra.pro.ui.screen.auth.AuthFlow
import gb.cydatra.pro.ui.screen.auth.verify.VerifyPayload
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.show
import testing.shownAlert
import testing.until

/** The screens' error handler (BaseBindingFragment.processError): the backend's refusal and a lost connection are shown. */
@RunWith(RobolectricTestRunner::class)
class ErrorHandlerTest : StandInApp() {
    /**
     * Text of the alert's message view on the screen's activity; null while no alert is shown, so
     * until keeps polling.
     */
    private fun shownMessage(screen: Fragment): String? =
        shownAlert(screen.requireActivity())?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun aRefusedCodeShowsTheBackendsMessageAndNoConnectionSaysSo() {
        app.component!!.first.tokenStorage.setBaseUrl(backend.baseUrl())
        val login = LoginFragment.newInstance()
        show(login)
        login.dispatchUiAction(PhoneAuthAction.InputChangedAction("9990000001"))
        login.dispatchUiAction(PhoneAuthAction.SubmitPhoneAction)
        // The code exists only after the backend has recorded one for the submitted phone.
        until { backend.store.confirmCodes.isNotEmpty() }
        val verify = VerifyFragment.newInstance(VerifyPayload("", AuthFlow.Login))
        show(verify)
        // The sent code plus one, kept to five digits by modulo 100000 and zero-padding, so it
        // never equals the real one: 12345 becomes 12346, and 99999 becomes 00000.
        val wrongCode = "%05d".format((backend.store.confirmCodes.values.single().toInt() + 1) % 100000)
        verify.dispatchUiAction(VerifyAction.OnCodeInput(wrongCode))
        until { shownMessage(verify) == "Неверный код подтверждения" }

        // Another phone, as the same one waits out its resend pause; the backend is gone.
        backend.close()
        // A new login screen, because the first phone still waits out its resend pause.
        val offline = LoginFragment.newInstance()
        show(offline)
        offline.dispatchUiAction(PhoneAuthAction.InputChangedAction("9990000002"))
        offline.dispatchUiAction(PhoneAuthAction.SubmitPhoneAction)
        until { shownMessage(offline) == "Нет подключения к интернету" }
    }
}
