package app.account

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManagerInitializer
import app.notificationsettings.NotificationSettingsFragment
import contactus.ContactUsFragment
import partnerinfo.PartnerInfoFragment
import gb.cydatra.pro.ui.screen.partnerinfo.PartnerInfoPayload
import app.selectshop.SelectShopFragment
import app.settings.SettingsFragment
import app.ui.login.LoginFragment
import app.ui.login.PhoneAuthAction
import auth.verify.VerifyAction
import auth.verify.VerifyFragment
import backend.StubBackend
import gb.cydatra.pro.App
import gb.cydatra.pro.utils.UiLabel
import gb.cydatra.pro.ui.screen.auth.AuthFlow
import gb.cydatra.pro.ui.screen.auth.verify.VerifyPayload
import gb.cydatra.pro.ui.screen.selectshop.SelectShopPayload
import gb.cydatra.pro.ui.screen.settings.notificationsettings.NotificationSettingsPayload
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.until
import testing.show
import testing.signInWithShop
import testing.texts

/** The account screens as the home activity adds them, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    private val app: App = ApplicationProvider.getApplicationContext()
    private val backend = StubBackend.start()
    private val first get() = app.component!!.first

    @Before
    fun pointAtTheStandIn() {
        AppInitializer.getInstance(app).initializeComponent(WorkManagerInitializer::class.java)
        first.tokenStorage.setAccessToken(backend.baseUrl())
    }

    @After
    fun close() = backend.close()

    private fun until(root: View, text: String) = try {
        until { texts(root).any { text in it } }
    } catch (e: AssertionError) {
        throw AssertionError("\"$text\" not shown in ${texts(root)}")
    }

    /** The texts shown: of the text views and of the Compose nodes. */
    @Test
    fun aKnownPhoneGetsACodeThatTheCodeScreenConfirms() {
        val login = LoginFragment.newInstance()
        until(show(login), "Войти")
        login.dispatchUiAction(PhoneAuthAction.InputChangedAction("79990000001"))
        login.dispatchUiAction(PhoneAuthAction.SubmitPhoneAction)
        until { backend.store.confirmCodes.keys.any { it.endsWith("/79990000001") } }
        val code = backend.store.confirmCodes.values.single()

        val verify = VerifyFragment.newInstance(VerifyPayload("", AuthFlow.Login))
        until(show(verify), "+7 (999) 000-00-01")
        verify.dispatchUiAction(VerifyAction.OnCodeInput(code))
        // The backend takes the code back once it confirms the install.
        until { backend.store.confirmCodes.isEmpty() }
    }

    @Test
    fun selectShopListsTheUsersShopsByPartner() {
        signInWithShop(app, backend)
        val root = show(SelectShopFragment.newInstance(SelectShopPayload(UiLabel.MAIN)))
        until(root, "Свежая линия")
        until(root, "Магазин у дома")
    }

    @Test
    fun settingsListTheShopsOfEachPartner() {
        signInWithShop(app, backend)
        val root = show(SettingsFragment.newInstance())
        until(root, "Свежая линия")
        until(root, "Магазин у дома")
    }

    @Test
    fun aShopWithoutNotificationSettingsShowsTheEmptyPlaceholder() {
        signInWithShop(app, backend)
        until(show(NotificationSettingsFragment.newInstance(NotificationSettingsPayload("shop-101", "Магазин у дома"))), "Нет настроек")
    }

    @Test
    fun thePartnersCardShowsItAndSendsTheShopsRequestToWorkWithIt() {
        signInWithShop(app, backend)
        val root = show(PartnerInfoFragment.newInstance(PartnerInfoPayload(partnerCode = 1)))
        until(root, "Поставщик продуктов")
        until(root, "partner@example.org")
        root.findViewById<View>(gb.cydatra.pro.R.id.button).performClick()
        until { backend.store.cooperationRequests.isNotEmpty() }
        org.junit.Assert.assertEquals("shop-101", backend.store.cooperationRequests.single()["Магазин"])
    }

    @Test
    fun contactUsShowsTheShopsPeopleAndTheWebsites() {
        signInWithShop(app, backend)
        val root = show(ContactUsFragment.newInstance())
        until(root, "Иванова Анна")
        until(root, "Интернет-магазин")
    }
}
