package contact

import app.cydatra.pro.data.repository.StandInWorld
import android.app.Application
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.cydatra.pro.data.repository.AuthRepositoryImpl
import app.res.ResourceIds
import app.shop.CodeCalls
import gb.cydatra.pro.ui.screen.auth.contact.ContactPayload
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import repository.ShopApi
import repository.UserApi
import java.lang.reflect.Proxy
import testing.until

/** Giving contact details to connect a shop: the request goes to the backend, its answer is shown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContactViewModelTest : StandInWorld() {
    /**
     * Compose host used only by the screen test; the refusal test works on the view model alone.
     */
    @get:Rule val compose = createComposeRule()

    // Sending the request reads neither the user nor the shop repository.
    private inline fun <reified T> unused() = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T
    /**
     * Built per test instance on Dispatchers.IO, so its calls finish off the test thread and
     * results are polled rather than awaited.
     */
    private val auth = AuthRepositoryImpl(Dispatchers.IO, preferences, device, unused<UserApi>(), api, unused<ShopApi>())

    /**
     * Prefills the form. The 11-digit phone is longer than the field and arrives cut to
     * 9990000002, which the refusal test checks first; the tax id is the value under test.
     */
    private fun viewModel(inn: String) =
        ContactViewModel(CodeCalls(Dispatchers.IO, auth), ContactPayload(phone = "99900000022", name = "Corner", inn = inn), 10)

    @Test
    fun theDetailsTypedOnTheScreenReachTheBackendAndItsAnswerIsShown() {
        // An empty payload starts every field blank, so the typed text is the only input that
        // reaches the backend.
        val viewModel = ContactViewModel(CodeCalls(Dispatchers.IO, auth), ContactPayload(), 10)
        compose.setContent {
            theme.AppTheme { ContactScreen(viewModel.readOnlyState.collectAsState().value, viewModel::onAction) }
        }
        // Fields are taken in screen order and filled below as name, tax id, then phone.
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("Corner")
        fields[1].performTextInput("7701234567")
        fields[2].performTextInput("9990000002")
        compose.onNodeWithText(context.getString(ResourceIds.submitButton)).performClick()
        // The dialog is set only after the backend answers, so waiting for it puts the checks
        // below after the round trip.
        until { viewModel.readOnlyState.value.dialog != null }

        compose.onNodeWithText("Заявка на подключение магазина «Corner» принята. Мы позвоним на номер 9990000002.").assertExists()
        assertEquals("7701234567", backend.store.contractorRequests.single()["ИНН"])
    }

    @Test
    fun detailsOutsideTheRulesAreRefused() {
        // Once its separators are stripped, "77-01 23" leaves six digits, a length the backend
        // refuses.
        val viewModel = viewModel("77-01 23")
        val state = { viewModel.readOnlyState.value }
        // The given phone is cut to the field's length; edits with a non-digit or past it are dropped.
        assertEquals("9990000002", state().phone)
        // Both edits are refused: 7999x holds an x, and 99900000012 has 11 digits, one past the
        // field.
        viewModel.onAction(ContactUiAction.DigitsChanged("7999x"))
        viewModel.onAction(ContactUiAction.DigitsChanged("99900000012"))
        assertEquals("9990000002", state().phone)
        // A name past 25 characters is dropped whole; the tax id keeps its digits only.
        viewModel.onAction(ContactUiAction.NameChanged("A".repeat(26)))
        viewModel.onAction(ContactUiAction.InnChanged("77-01 23"))
        assertEquals("Corner" to "770123", state().name to state().inn)
        // isValid accepts the six-digit tax id, so the refusal below comes from the backend and
        // not from the form.
        assertTrue(state().isValid())
        // The backend refuses a tax id of the wrong length.
        viewModel.onAction(ContactUiAction.Submit)
        // The error arrives in state, the effect list, not in readOnlyState; single() proves it is
        // the only effect emitted.
        until { viewModel.state.value.isNotEmpty() }
        assertEquals("ИНН должен состоять из 10 или 12 цифр", (viewModel.state.value.single() as ContactEffect.ShowError).error.message)
        // Clearing the phone turns the form invalid again, so an empty phone fails isValid.
        viewModel.onAction(ContactUiAction.DigitsChanged(""))
        assertFalse(state().isValid())
    }
}
