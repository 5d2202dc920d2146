package app.registershop2

import app.cydatra.pro.data.repository.StandInWorld
import android.app.Application
import app.cydatra.pro.data.repository.AuthRepositoryImpl
import app.shop.PhoneNumberResolver
import app.shop.RegisterShopDraftProvider
import app.shop.RegistrationCalls
import app.shop.RegistrationDataProvider
import app.shop.ResendTimer
import app.shop.ShopRegistrar
import gb.cydatra.pro.ui.screen.auth.AuthFlow
import gb.cydatra.pro.ui.screen.auth.registershop.RegisterShopPayload
import gb.cydatra.pro.ui.screen.auth.verify.VerifyPayload
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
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

/** Registering a shop: a phone the backend doesn't know gives the shop's details and gets a code to confirm. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RegisterShopViewModelTest : StandInWorld() {
    // Registering reads neither the user nor the shop repository.
    private inline fun <reified T> unused() = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T
    private val auth = AuthRepositoryImpl(Dispatchers.IO, preferences, device, unused<UserApi>(), api, unused<ShopApi>())

    private fun RegisterShopViewModel.nextEffect(): RegisterShopEffect {
        until { state.value.isNotEmpty() && !readOnlyState.value.isLoading }
        return state.value.single().also { markEventHandled(it) }
    }

    @Test
    fun anUnknownPhoneRegistersByTheShopsCodeAndGoesOnToTheCode() {
        // Login refuses the phone as not registered and keeps it for the registration.
        runBlocking { runCatching { auth.checkPhone("9990000002") } }
        val flow = AuthFlow.RegisterShopFromSelect
        val viewModel = RegisterShopViewModel(RegistrationCalls(Dispatchers.IO, auth), PhoneNumberResolver(auth, unused<UserApi>()),
            ResendTimer(auth), RegistrationDataProvider(auth), RegisterShopDraftProvider(auth), ShopRegistrar(auth), RegisterShopPayload(flow), 10)
        val state = { viewModel.readOnlyState.value }
        // The phone that was refused comes in whole and stays locked; agreements show only from onboarding.
        assertEquals("9990000002", state().phone)
        viewModel.onAction(RegisterShopEvent.OnPhoneInput("7"))
        assertEquals("9990000002" to false, state().phone to state().areAgreementsVisible)

        viewModel.onAction(RegisterShopEvent.OnNameInput("Corner"))
        viewModel.onAction(RegisterShopEvent.OnInnInput("7701-234567"))
        viewModel.onAction(RegisterShopEvent.OnCodeInput("999"))
        assertTrue(state().isValid)
        assertEquals("7701234567", auth.getShopDraft()?.inn)
        // An unknown shop code is refused by the backend.
        viewModel.onAction(RegisterShopEvent.OnRegisterShopClick)
        assertEquals("Магазин с кодом 999 не найден", (viewModel.nextEffect() as RegisterShopEffect.ShowError).error.message)

        viewModel.onAction(RegisterShopEvent.OnCodeInput("101"))
        viewModel.onAction(RegisterShopEvent.OnRegisterShopClick)
        assertEquals(RegisterShopEffect.NavigateToVerify(VerifyPayload("Код подтверждения отправлен на 9990000002", flow)), viewModel.nextEffect())
        assertTrue(backend.store.confirmCodes.containsKey(device.getInstallId() + "/9990000002"))
        // Unchanged details while the code's cooldown runs go straight to the code, with no new request.
        val calls = backend.calls.size
        viewModel.onAction(RegisterShopEvent.OnRegisterShopClick)
        assertEquals(RegisterShopEffect.NavigateToVerify(VerifyPayload("", flow)), viewModel.nextEffect())
        assertEquals(calls, backend.calls.size)
        viewModel.onAction(RegisterShopEvent.OnNameInput(""))
        assertFalse(state().isValid)
    }
}
