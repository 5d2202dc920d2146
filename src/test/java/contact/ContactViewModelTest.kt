package contact

import android.app.Application
import app.shop.CodeCalls
import gb.cydatra.pro.ui.screen.auth.contact.ContactPayload
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import repository.RegistrationApi
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContactViewModelTest {
    private val registrations = Proxy.newProxyInstance(RegistrationApi::class.java.classLoader, arrayOf(RegistrationApi::class.java)) { _, _, _ -> null } as RegistrationApi
    private val viewModel = ContactViewModel(CodeCalls(Dispatchers.Unconfined, registrations), ContactPayload(phone = "799900000012", name = "Anna"), 11)
    private val state get() = viewModel.readOnlyState.value

    @Test
    fun contactDetailsOutsideTheRulesAreRefused() {
        // The given phone is cut to the field's length; edits with a non-digit or past it are dropped.
        assertEquals("79990000001", state.phone)
        viewModel.onAction(ContactUiAction.DigitsChanged("7999x"))
        viewModel.onAction(ContactUiAction.DigitsChanged("799900000012"))
        assertEquals("79990000001", state.phone)
        // A name past 25 characters is dropped whole; the tax id keeps its digits only.
        viewModel.onAction(ContactUiAction.NameChanged("A".repeat(26)))
        viewModel.onAction(ContactUiAction.InnChanged("77-01 23"))
        assertEquals("Anna" to "770123", state.name to state.inn)
        assertTrue(state.isValid())
        viewModel.onAction(ContactUiAction.DigitsChanged(""))
        assertFalse(state.isValid())
    }
}
