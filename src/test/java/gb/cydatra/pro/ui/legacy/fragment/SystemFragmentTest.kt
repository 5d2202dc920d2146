/*
 * Drives the real HomeActivity from its login entry to the system screen and then edits the
 * backend address there. The passcode dialog is reached through PhoneAuthViewModel's state rather
 * than through views. The token storage object links both ends: the test seeds its address at the
 * start and checks the saved address and login on the same object at the end.
 */
package gb.cydatra.pro.ui.legacy.fragment

import testing.StandInApp
import android.os.Looper
import android.widget.AutoCompleteTextView
import android.widget.Button
import app.ui.login.LoginFragment
import app.ui.login.PhoneAuthAction
import app.ui.login.PhoneAuthViewModel
import gb.cydatra.pro.R
import gb.cydatra.pro.ui.activity.HomeActivity
import login.SecretDialogType.TextFieldSecretType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import testing.model
import testing.shownAlert
import testing.until

/**
 * The system screen from the start: the login screen's sixth tap on its settings mark opens the passcode
 * dialog, a wrong passcode is refused, the right one opens the screen (HomeActivity's hideEmptyView), which
 * shows the backend's address and saves a new one.
 */
@RunWith(RobolectricTestRunner::class)
class SystemFragmentTest : StandInApp() {
    /**
     * Advances the main looper's clock by half a second so that posted fragment transactions and
     * delayed work run; unlike until, it waits on no condition.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    @Test
    fun thePasscodeOpensTheSystemScreenWhichSavesANewAddress() {
        val settings = app.component!!.first.tokenStorage
        // The address set here is what the system screen must later show in its text field.
        settings.baseUrl = backend.baseUrl()
        val intent = navigation.AppNavigator().createHomeIntent(app).putExtra("to_login", true)
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        val shown = { home.supportFragmentManager.findFragmentById(R.id.contentFrame) }
        idle()
        val login = shown() as LoginFragment
        val state = login.model<PhoneAuthViewModel>().readOnlyState
        // Six CodeAttemptActions stand for the six taps on the settings mark; the passcode lambda
        // below casts the dialog's type, so it throws if the taps leave no TextFieldSecretType
        // dialog.
        repeat(6) { login.dispatchUiAction(PhoneAuthAction.CodeAttemptAction) }
        val passcode = { state.value.dialog!!.type as TextFieldSecretType }
        passcode().onValueChange("0000")
        state.value.dialog!!.positiveButtonAction!!()
        // A wrong passcode leaves the dialog open; the test waits until its field reports an error
        // before entering the right one.
        until { passcode().showError }
        passcode().onValueChange("DEBUG_PASSCODE_PLACEHOLDER")
        state.value.dialog!!.positiveButtonAction!!()
        idle()
        assertTrue(shown() is SystemFragment)

        val address = home.findViewById<AutoCompleteTextView>(R.id.autoCompleteText)
        assertEquals(backend.baseUrl(), address.text.toString())
        assertEquals(6, address.adapter.count)
        address.setText("http://127.0.0.1:2/")
        home.findViewById<Button>(R.id.action_button).performClick()
        until { shownAlert(home) != null }
        assertEquals("http://127.0.0.1:2/", settings.baseUrl)
        // Saving also stores "auto" as the login and clears the passcode dialog from the login
        // state.
        assertEquals("auto", settings.login)
        assertTrue(state.value.dialog == null)
    }
}
