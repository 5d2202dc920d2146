package app.ui.login

import app.cydatra.pro.data.repository.StandInWorld
import android.app.Application
import app.cydatra.pro.data.repository.AuthRepositoryImpl
import app.shop.PhoneNumberResolver
import app.shop.RegistrationDataProvider
import app.shop.ResendTimer
import app.shop.SessionCalls
import gb.cydatra.pro.ui.screen.auth.AuthFlow
import gb.cydatra.pro.ui.screen.auth.verify.VerifyPayload
import kotlinx.coroutines.Dispatchers
import login.SecretDialogType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import repository.ShopApi
import repository.UserApi
import java.lang.reflect.Proxy
import testing.until

/** Logging in by phone: a known phone is sent a code, an unknown one is offered the shop registration. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhoneAuthViewModelTest : StandInWorld() {
    // No user is signed in yet: the user repository knows no phone.
    private inline fun <reified T> empty() = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        if (method.returnType == String::class.java) "" else null
    } as T
    /**
     * The backend api, preferences and device are real; the user and shop APIs are the empty
     * proxies.
     */
    private val auth = AuthRepositoryImpl(Dispatchers.IO, preferences, device, empty<UserApi>(), api, empty<ShopApi>())
    /**
     * Every helper wraps the same auth repository; PhoneNumberResolver also gets its own empty
     * user API.
     */
    private val viewModel = PhoneAuthViewModel(PhoneNumberResolver(auth, empty<UserApi>()), ResendTimer(auth),
        RegistrationDataProvider(auth), SessionCalls(Dispatchers.IO, auth), 10)

    @Test
    fun aKnownPhoneIsSentACode() {
        // No phone is not a valid one (the button stays off), and a phone past the field's length is dropped.
        viewModel.onAction(PhoneAuthAction.InputChangedAction("99900000011"))
        assertFalse(viewModel.readOnlyState.value.isPhoneValid())
        // Ten digits fit the field and make the phone valid.
        viewModel.onAction(PhoneAuthAction.InputChangedAction("9990000001"))
        assertTrue(viewModel.readOnlyState.value.isPhoneValid())
        // The submit's result arrives asynchronously, so the effect is awaited with until rather
        // than asserted at once.
        viewModel.onAction(PhoneAuthAction.SubmitPhoneAction)
        until { viewModel.state.value.isNotEmpty() }
        // The effect carries the confirmation message naming the phone and the Login flow for the
        // verify screen.
        assertEquals(LoginEffect.NavigateToVerify(VerifyPayload("Код подтверждения отправлен на 9990000001", AuthFlow.Login)),
            viewModel.state.value.single())
    }

    @Test
    fun anUnknownPhoneIsOfferedTheRegistration() {
        viewModel.onAction(PhoneAuthAction.InputChangedAction("70000000000"))
        viewModel.onAction(PhoneAuthAction.SubmitPhoneAction)
        until { viewModel.readOnlyState.value.dialog != null }
        val dialog = viewModel.readOnlyState.value.dialog!!
        // Pairing text and type checks both in one assertion.
        assertEquals("Номер не зарегистрирован" to SecretDialogType.UserNotRegisteredType, dialog.text to dialog.type)
        // Loading is cleared once the dialog is shown.
        assertFalse(viewModel.readOnlyState.value.isLoading)
        // Calls the dialog's positive action directly; !! fails the test if it has none. The call
        // both dismisses the dialog and queues the registration effect.
        dialog.positiveButtonAction!!()
        assertEquals(null, viewModel.readOnlyState.value.dialog)
        assertEquals(LoginEffect.NavigateToRegisterShop, viewModel.state.value.single())
    }
}
