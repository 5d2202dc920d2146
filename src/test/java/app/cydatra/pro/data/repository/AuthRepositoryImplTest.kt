package app.cydatra.pro.data.repository

import android.app.Application
import gb.cydatra.pro.domain.model.auth.RegistrationData
import gb.cydatra.pro.domain.model.exception.UserNotFoundException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import repository.UserApi
import java.lang.reflect.Proxy

/** Logging in by phone: the backend knows the phone, sends a code and names the user's shop. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthRepositoryImplTest : StandInWorld(finishWorkOnClose = true) {

    // The phone check doesn't reach the user repository (UserRepositoryImpl is not in the build yet).
    private val users = Proxy.newProxyInstance(UserApi::class.java.classLoader, arrayOf(UserApi::class.java)) { _, method, _ ->
        throw AssertionError("UserApi.${method.name} not expected")
    } as UserApi
    private val auth = AuthRepositoryImpl(Dispatchers.IO, preferences, device, users, api, shops)

    @Test
    fun aKnownPhoneGetsACodeAndItsShop() = runBlocking {
        val message = auth.checkPhone("9990000001")

        assertEquals("Код подтверждения отправлен на 9990000001", message)
        assertEquals(RegistrationData("9990000001", "Магазин у дома", "", "101"), auth.getRegistrationData())
        assertTrue(backend.store.confirmCodes.containsKey(device.getInstallId() + "/9990000001"))
        assertTrue(auth.getLastSmsQueryTime() > 0)
    }

    @Test
    fun anUnknownPhoneIsNotRegistered() = runBlocking {
        try {
            auth.checkPhone("70000000000")
            fail()
        } catch (e: UserNotFoundException) {
            assertEquals("Номер не зарегистрирован", e.message)
        }
        // Only the phone is kept, for the registration form that follows.
        assertEquals(RegistrationData("70000000000", "", "", ""), auth.getRegistrationData())
        assertNull(backend.store.confirmCodes["${device.getInstallId()}/70000000000"])
    }
}
