package auth.verify

import app.cydatra.pro.data.repository.StandInWorld
import android.app.Application
import android.content.Context
import app.cydatra.pro.data.repository.AuthRepositoryImpl
import app.cydatra.pro.data.repository.EventRepositoryImpl
import app.events.tracking.AppEventTracker
import app.shop.RegistrationCalls
import app.shop.RegistrationDataProvider
import app.shop.ResendTimer
import app.shop.SessionCalls
import app.shop.ShopFetcher
import gb.cydatra.pro.ui.screen.auth.AuthFlow
import gb.cydatra.pro.ui.screen.auth.AuthTarget
import gb.cydatra.pro.ui.screen.auth.verify.VerifyPayload
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import repository.UserApi
import java.lang.reflect.Proxy
import testing.until

/** Confirming the login code: a wrong code is refused by the backend, the right one signs in to the user's shop. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VerifyViewModelTest : StandInWorld(finishWorkOnClose = true) {

    // UserRepositoryImpl is not in the build yet: the session calls of a verified login do nothing here.
    private val users = Proxy.newProxyInstance(UserApi::class.java.classLoader, arrayOf(UserApi::class.java)) { _, _, _ -> null } as UserApi
    private val auth = AuthRepositoryImpl(Dispatchers.IO, preferences, device, users, api, shops)

    @Test
    fun aWrongCodeIsRefusedAndTheSentCodeSignsIn() {
        context.getSharedPreferences("sweetlife", Context.MODE_PRIVATE).edit().putString("phone", "9990000001").commit()
        runBlocking { SessionCalls(Dispatchers.IO, auth).checkPhone("9990000001") }
        val viewModel = VerifyViewModel(ResendTimer(auth), RegistrationDataProvider(auth), SessionCalls(Dispatchers.IO, auth),
            RegistrationCalls(Dispatchers.IO, auth), ShopFetcher(Dispatchers.IO, auth), AppEventTracker(scope, EventRepositoryImpl()),
            VerifyPayload("", AuthFlow.Login))
        val state = { viewModel.readOnlyState.value }
        assertEquals("9990000001", state().phone)
        // The code was just sent, so resending waits.
        assertTrue(state().resendCooldown in 1..60)

        val code = backend.store.confirmCodes.getValue(device.getInstallId() + "/9990000001")
        // Input past the code's length is dropped; a full wrong code is checked and refused.
        viewModel.onAction(VerifyAction.OnCodeInput(code + "1"))
        assertEquals("", state().code)
        val wrong = if (code == "00000") "11111" else "00000"
        viewModel.onAction(VerifyAction.OnCodeInput(wrong))
        until { viewModel.state.value.isNotEmpty() && !state().isLoading }
        assertEquals("Неверный код подтверждения", (viewModel.state.value.single() as AuthEvent.ShowError).error.message)
        viewModel.markEventHandled(viewModel.state.value.single())

        viewModel.onAction(VerifyAction.OnCodeInput(code))
        until { viewModel.state.value.isNotEmpty() }
        assertEquals(AuthTarget.Main, (viewModel.state.value.single() as AuthEvent.NavigateToDestination).destination)
        assertEquals("Магазин у дома", shops.getShop()?.name)
    }
}
