package app.account

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.main.MainFragment
import app.notificationsettings.NotificationSettingsFragment
import app.notificationsettings.NotificationSettingsUiAction
import app.notificationsettings.NotificationSettingsViewModel
import app.profile.ProfileEvent
import app.profile.ProfileFragment
import app.registershop2.RegisterShopEvent
import app.registershop2.RegisterShopFragment
import app.settings.BelviDorRequestsUiAction
import app.settings.SettingsFragment
import app.settings.ShopSettingsViewModel
import app.settings.dialog.SettingsDialogType
import app.webview.WebviewFragment
import contact.ContactFragment
import contactus.ContactUsAction
import contactus.ContactUsFragment
import contactus.ContactUsViewModel
import gb.cydatra.pro.domain.model.contactus.ContactUs
import gb.cydatra.pro.ui.activity.OnboardingActivity
import gb.cydatra.pro.ui.model.selectshop.ShopUiModel
import app.mvi.UiEvent
import java.time.DayOfWeek
import partnerinfo.PartnerInfoFragment
import gb.cydatra.pro.ui.screen.partnerinfo.PartnerInfoPayload
import app.selectshop.SelectShopFragment
import app.ui.login.LoginFragment
import app.ui.login.PhoneAuthAction
import auth.verify.VerifyAction
import auth.verify.VerifyFragment
import backend.StubBackend
import com.google.android.material.bottomnavigation.BottomNavigationView
import gb.cydatra.pro.App
import gb.cydatra.pro.R
import gb.cydatra.pro.domain.model.notificationsettings.NotificationSetting
import gb.cydatra.pro.ui.activity.HomeActivity
import gb.cydatra.pro.ui.model.selectshop.PartnerWithShops
import gb.cydatra.pro.ui.screen.personalmessage.PersonalMessagePayload
import gb.cydatra.pro.utils.UiLabel
import gb.cydatra.pro.ui.screen.selectshop.SelectShopPayload
import gb.cydatra.pro.ui.screen.settings.notificationsettings.NotificationSettingsPayload
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import navigation.AppNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowWebView
import java.time.Duration
import testing.model
import testing.until
import testing.signInWithShop
import testing.startWorkManager
import testing.texts
import ui.personalmessage.PersonalMessageFragment

/** The account screens from the home activity, as the program opens them, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    private val app: App = ApplicationProvider.getApplicationContext()
    private val backend = StubBackend.start()
    private val first get() = app.component!!.first

    @Before
    fun pointAtTheStandIn() {
        // The home's catalog sync and contact us's rows animate for ever: frames come only as await lets the clock run.
        ShadowChoreographer.setPaused(true)
        startWorkManager(app)
        first.tokenStorage.setAccessToken(backend.baseUrl())
    }

    /** The activities of the screens shown: closed after each test, or their endless animations would run on in later tests. */
    private val shown = mutableListOf<ActivityController<out FragmentActivity>>()

    @After
    fun close() {
        shown.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        ShadowChoreographer.setPaused(false)
        backend.close()
    }

    private fun show(fragment: Fragment): View {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).also { shown += it }.setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity.window.decorView
    }

    private fun until(root: View, text: String) = try {
        await { texts(root).any { text in it } }
    } catch (e: AssertionError) {
        throw AssertionError("\"$text\" not shown in ${texts(root)}")
    }

    /** The home activity as onboarding starts it (extras such as "to_login"). */
    private fun home(vararg extras: String): HomeActivity {
        val intent = AppNavigator().createHomeIntent(app).apply { extras.forEach { putExtra(it, true) } }
        return Robolectric.buildActivity(HomeActivity::class.java, intent).also { shown += it }.setup().get()
    }

    /** Lets the clock run (the home opens its screens 100 ms after they are asked for) until the condition holds. */
    private fun await(condition: () -> Boolean) = until(Duration.ofMillis(20), condition)

    /** Runs the home until it shows a screen of type T; that screen. */
    private inline fun <reified T : Fragment> HomeActivity.opens(): T {
        val shown = { supportFragmentManager.findFragmentById(R.id.contentFrame) }
        try {
            await { shown() is T }
        } catch (e: AssertionError) {
            throw AssertionError("${T::class.simpleName} not opened; shown: ${shown()}")
        }
        return shown() as T
    }

    private fun HomeActivity.confirmTheSentCode() {
        await { texts(window.decorView).any { "+7 (999) 000-00-0" in it } }
        opens<VerifyFragment>().dispatchUiAction(VerifyAction.OnCodeInput(backend.store.confirmCodes.values.single()))
    }

    @Test
    fun onboardingsSignInSendsAKnownPhoneACodeThatSignsInToItsShop() {
        val home = home("to_login")
        val login = home.opens<LoginFragment>()
        login.dispatchUiAction(PhoneAuthAction.InputChangedAction("9990000001"))
        login.dispatchUiAction(PhoneAuthAction.SubmitPhoneAction)
        home.confirmTheSentCode()
        home.opens<MainFragment>()
        // The backend takes the code back once it confirms the install.
        assertTrue(backend.store.confirmCodes.isEmpty())
        assertEquals("shop-101", first.shopApi.getShop()?.shopId)
    }

    @Test
    fun onboardingsShopRegistrationConfirmsTheCodeAndSavesTheShopsNotificationSettings() {
        val home = home("to_register_shop")
        var register = home.opens<RegisterShopFragment>()
        listOf(RegisterShopEvent.OnPhoneInput("9990000002"), RegisterShopEvent.OnNameInput("Corner"),
            RegisterShopEvent.OnInnInput("7701234567"), RegisterShopEvent.OnDontKnowCodeClick).forEach(register::dispatchUiAction)
        // Without the shop's code the details go on to the request to connect the shop.
        home.opens<ContactFragment>()
        home.onBackPressedDispatcher.onBackPressed()
        register = home.opens<RegisterShopFragment>()
        listOf(RegisterShopEvent.OnCodeInput("101"), RegisterShopEvent.OnPrivacyPolicySwitch, RegisterShopEvent.OnPersonalDataSwitch,
            RegisterShopEvent.OnRegisterShopClick).forEach(register::dispatchUiAction)
        home.confirmTheSentCode()

        val settings = home.opens<NotificationSettingsFragment>()
        val state = settings.model<NotificationSettingsViewModel>().readOnlyState
        await { state.value.notificationSettings.isNotEmpty() }
        settings.dispatchUiAction(NotificationSettingsUiAction.OnNotificationTypeSelect(state.value.notificationSettings.single(), NotificationSetting.Type.SMS))
        settings.dispatchUiAction(NotificationSettingsUiAction.OnSaveClick)
        home.opens<MainFragment>()
        assertEquals("СМС", backend.store.notificationSettingsByShop.getValue("shop-101").single()["ВариантОповещения"])
        assertEquals("shop-101", first.shopApi.getShop()?.shopId)
    }

    @Test
    fun theProfileOpensItsWebPagesAndTheSettingsWhereAShopIsRenamedAtTheBackend() {
        signInWithShop(app, backend)
        val home = home()
        home.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.tabProfileId
        home.opens<ProfileFragment>().dispatchUiAction(ProfileEvent.OnPrivacyPolicyClick)
        // The privacy policy is the backend's page 4.
        assertEquals(4, home.opens<WebviewFragment>().requireArguments().getInt("page"))
        home.onBackPressedDispatcher.onBackPressed()
        home.opens<ProfileFragment>().dispatchUiAction(ProfileEvent.OnSettingsClick)

        val settings = home.opens<SettingsFragment>()
        val state = settings.model<ShopSettingsViewModel>().readOnlyState
        await { state.value.partnersWithShops.isNotEmpty() }
        val shop = { (state.value.partnersWithShops.single() as PartnerWithShops).shops.single() }
        settings.dispatchUiAction(BelviDorRequestsUiAction.RenameShop(shop()))
        val rename = state.value.dialog!!.type as SettingsDialogType.RenameShop
        // A blank name is refused in the dialog.
        rename.onValueChange(" ")
        state.value.dialog!!.positiveButtonAction!!()
        assertTrue((state.value.dialog!!.type as SettingsDialogType.RenameShop).showError)
        rename.onValueChange("Угловой")
        state.value.dialog!!.positiveButtonAction!!()
        await { shop().name == "Угловой" }
        assertEquals("Угловой", backend.store.shopsByPhone.getValue("9990000001").single()["Наименование"])
    }

    /** Deletes in the settings (as the profile's settings item opens them) what the action names for the user's shop; onboarding follows. */
    private fun deleteInTheSettings(action: (ShopUiModel) -> UiEvent) {
        signInWithShop(app, backend)
        val home = home()
        home.hideDetails()
        val settings = home.opens<SettingsFragment>()
        val state = settings.model<ShopSettingsViewModel>().readOnlyState
        await { state.value.partnersWithShops.isNotEmpty() }
        settings.dispatchUiAction(action((state.value.partnersWithShops.single() as PartnerWithShops).shops.single()))
        state.value.dialog!!.positiveButtonAction!!()
        await { generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == OnboardingActivity::class.java.name } }
    }

    @Test
    fun deletingTheLastShopInTheSettingsLeadsBackToOnboarding() {
        deleteInTheSettings { BelviDorRequestsUiAction.DeleteShop(it) }
        assertTrue(backend.store.shopsByPhone.getValue("9990000001").isEmpty())
    }

    @Test
    fun deletingTheAccountInTheSettingsLeadsBackToOnboarding() {
        deleteInTheSettings { BelviDorRequestsUiAction.DeleteAccount }
        assertFalse("9990000001" in backend.store.shopsByPhone)
    }

    @Test
    fun aShopsNotificationSettingsAreSavedAtTheBackendAndReadBack() {
        signInWithShop(app, backend)
        val home = home()
        home.showNotificationSettings(NotificationSettingsPayload("shop-101", "Магазин у дома"))
        var settings = home.opens<NotificationSettingsFragment>()
        var state = settings.model<NotificationSettingsViewModel>().readOnlyState
        await { state.value.notificationSettings.isNotEmpty() }
        assertEquals("shop101@example.org", state.value.email)
        // An e-mail that is not one is refused before anything is sent.
        settings.dispatchUiAction(NotificationSettingsUiAction.OnEmailChange("shop101"))
        settings.dispatchUiAction(NotificationSettingsUiAction.OnSaveClick)
        assertTrue(state.value.showEmailError)
        settings.dispatchUiAction(NotificationSettingsUiAction.OnEmailChange("orders@example.org"))
        settings.dispatchUiAction(NotificationSettingsUiAction.OnEmailCheckedChange(state.value.notificationSettings.single(), true))
        settings.dispatchUiAction(NotificationSettingsUiAction.OnSaveClick)
        await { state.value.dialog != null }
        assertEquals("Настройки оповещений сохранены", state.value.dialog!!.text)
        state.value.dialog!!.positiveButtonAction!!()
        home.opens<MainFragment>()

        // Read back: the shops' tables again from the backend, and the screen anew.
        val reload = first.applicationIoScope.launch { first.shopApi.loadShops() }
        await { reload.isCompleted }
        home.showNotificationSettings(NotificationSettingsPayload("shop-101", "Магазин у дома"))
        settings = home.opens<NotificationSettingsFragment>()
        state = settings.model<NotificationSettingsViewModel>().readOnlyState
        await { state.value.notificationSettings.isNotEmpty() }
        assertEquals("orders@example.org" to true, state.value.email to state.value.notificationSettings.single().sendEmail)
    }

    @Test
    fun aPersonalMessageShowsItsPageAndIsMarkedReadOnceItLoads() {
        signInWithShop(app, backend)
        val webViewPackage = PackageInfo().apply { packageName = "com.android.webview" }
        shadowOf(app.packageManager).installPackage(webViewPackage)
        ShadowWebView.setCurrentWebViewPackage(webViewPackage)
        val home = home()
        home.showPersonalMessage(PersonalMessagePayload(runBlocking { first.checkoutApi.placeOrder() }.single()))
        val root = home.opens<PersonalMessageFragment>().requireView()
        fun View.webView(): WebView? = this as? WebView ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).webView() } }
        await { root.webView()?.let { shadowOf(it).lastLoadedUrl } != null }
        val webView = root.webView()!!
        assertEquals("https://news.example.org/m-1", shadowOf(webView).lastLoadedUrl)
        shadowOf(webView).webViewClient.onPageFinished(webView, "https://news.example.org/m-1")
        await { backend.store.personalMessages.single()["НеПрочитано"] == false }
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
    fun thePartnersCardShowsItAndSendsTheShopsRequestToWorkWithIt() {
        signInWithShop(app, backend)
        val root = show(PartnerInfoFragment.newInstance(PartnerInfoPayload(partnerCode = 1)))
        until(root, "Поставщик продуктов")
        until(root, "partner@example.org")
        root.findViewById<View>(gb.cydatra.pro.R.id.button).performClick()
        await { backend.store.cooperationRequests.isNotEmpty() }
        assertEquals("shop-101", backend.store.cooperationRequests.single()["Магазин"])
    }

    @Test
    fun contactUsShowsTheShopsPeopleAndTheWebsitesAndDialsAPerson() {
        signInWithShop(app, backend)
        // The phone's dialer, which takes tel: addresses.
        val dialer = ComponentName("com.android.dialer", "com.android.dialer.DialtactsActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(dialer)
        shadowOf(app.packageManager).addIntentFilterForActivity(dialer,
            IntentFilter(Intent.ACTION_DIAL).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("tel") })
        val contactUs = ContactUsFragment.newInstance()
        val root = show(contactUs)
        until(root, "Иванова Анна")
        until(root, "Интернет-магазин")
        until(root, "Текущая неделя")
        // Mondays every week, Thursdays on even weeks only: this week or the next.
        val schedule = contactUs.model<ContactUsViewModel>().readOnlyState.value.contactUs!!.persons.single().schedule
        val days = { week: List<ContactUs.Person.ScheduleDay> -> week.filter { it.enabled }.map { it.day } }
        assertEquals(setOf(listOf(DayOfWeek.MONDAY), listOf(DayOfWeek.MONDAY, DayOfWeek.THURSDAY)), setOf(days(schedule.currentWeek), days(schedule.nextWeek)))
        contactUs.dispatchUiAction(ContactUsAction.CallPhone("79990000011"))
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to "tel:79990000011", dial.action to dial.dataString)
    }
}
