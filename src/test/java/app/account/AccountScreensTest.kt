/*
 * Robolectric tests that open the app's account screens, either inside HomeActivity or alone in a
 * plain FragmentActivity, against a local backend from StubBackend. They then check what the
 * screens show and what the backend's store and call log recorded. Setup pauses the Choreographer,
 * starts WorkManager and points the app's token storage at the backend; every activity a test
 * builds is listed in shown and wound down in close(). Most steps dispatch UI actions into
 * fragments or read their view models' readOnlyState directly, then await lets the clock run until
 * the effect is visible. A missing effect therefore fails as a timeout whose message names what
 * was seen instead.
 */
package app.account

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.fenmenia.FenmeNiaFragment
import app.main.MainFragment
import app.main.ShopMainEvent
import app.mainscreen.MainInfoFragment
import app.notificationsettings.NotificationSettingsFragment
import app.notificationsettings.NotificationSettingsUiAction
import app.notificationsettings.NotificationSettingsViewModel
import app.profile.ProfileFragment
import app.profile.ProfileViewModel
import app.reports.ReportsFragment
import app.ui.reportproblem.ReportProblemAction
import app.ui.reportproblem.ReportProblemFragment
import belvidor.refundrequests.RefundRequestsFragment
import gb.cydatra.pro.domain.model.reports.ReportType
import gb.cydatra.pro.ui.screen.reports.report.ReportPayload
import report.ReportFragment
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
import java.time.DayOfWeek
import partnerinfo.PartnerInfoFragment
import gb.cydatra.pro.ui.screen.partnerinfo.PartnerInfoPayload
import app.selectshop.SelectShopAction
import app.selectshop.SelectShopFragment
import app.selectshop.SelectShopViewModel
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
import testing.shownAlert
import testing.texts
import ui.personalmessage.PersonalMessageFragment

/** The account screens from the home activity, as the program opens them, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    /**
     * The application Robolectric created for this test, typed as App so that its component, and
     * through it first, can be reached.
     */
    private val app: App = ApplicationProvider.getApplicationContext()
    /**
     * JUnit makes a new instance per test method, so each test gets its own backend and store,
     * started here and closed in close().
     */
    private val backend = StubBackend.start()
    /**
     * A getter, so component is read again on every use rather than once at construction; !! fails
     * the test if the component is null.
     */
    private val first get() = app.component!!.first

    @Before
    fun pointAtTheStandIn() {
        // The home's catalog sync and contact us's rows animate for ever: frames come only as await lets the clock run.
        ShadowChoreographer.setPaused(true)
        startWorkManager(app)
        // Every API call the app makes afterwards goes to this test's backend, so this must run
        // before any screen is built.
        first.tokenStorage.setBaseUrl(backend.baseUrl())
    }

    /** The activities of the screens shown: closed after each test, or their endless animations would run on in later tests. */
    private val shown = mutableListOf<ActivityController<out FragmentActivity>>()

    /**
     * Order matters here: the activities come down first, then a short idle runs what their
     * teardown posted, then the Choreographer returns to normal. The backend closes last, so that
     * calls made while the screens wind down still find it open.
     */
    @After
    fun close() {
        // Each controller goes through pause, stop and destroy in that order, as a leaving
        // activity does.
        shown.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        ShadowChoreographer.setPaused(false)
        backend.close()
    }

    /**
     * Hosts the fragment in a plain FragmentActivity, so no home navigation or bottom bar takes
     * part; commitNow makes the fragment's view exist when this returns. Returns the window's
     * decor view, the root that until and texts search.
     */
    private fun show(fragment: Fragment): View {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).also { shown += it }.setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity.window.decorView
    }

    /**
     * Matches by substring, so any label containing the text counts; on timeout the AssertionError
     * lists every text found, which shows what appeared instead.
     */
    private fun until(root: View, text: String) = try {
        await { texts(root).any { text in it } }
    } catch (e: AssertionError) {
        throw AssertionError("\"$text\" not shown in ${texts(root)}")
    }

    /** The home activity as onboarding starts it (extras such as "to_login"). */
    private fun home(vararg extras: String): HomeActivity {
        // Each name becomes a boolean extra set to true, e.g. home("to_login") puts "to_login" =
        // true on the intent that AppNavigator builds for the app itself.
        val intent = AppNavigator().createHomeIntent(app).apply { extras.forEach { putExtra(it, true) } }
        // The controller joins shown before setup(), so close() tears it down even if building the
        // activity throws.
        return Robolectric.buildActivity(HomeActivity::class.java, intent).also { shown += it }.setup().get()
    }

    /** Lets the clock run (the home opens its screens 100 ms after they are asked for) until the condition holds. */
    private fun await(condition: () -> Boolean) = until(Duration.ofMillis(20), condition)

    /** Runs the home until it shows a screen of type T; that screen. */
    private inline fun <reified T : Fragment> HomeActivity.opens(): T {
        // A lambda, evaluated afresh on each call, giving the fragment in the home's content
        // frame; inside this function it hides the shown field.
        val shown = { supportFragmentManager.findFragmentById(R.id.contentFrame) }
        try {
            await { shown() is T }
        } catch (e: AssertionError) {
            // Names the expected type and the fragment shown instead, or null if the frame is
            // empty.
            throw AssertionError("${T::class.simpleName} not opened; shown: ${shown()}")
        }
        // The cast holds because nothing runs the looper between the wait and this read.
        return shown() as T
    }

    /** Taps what shows the text (the clickable node around it) once it shows, as a person's tap does. */
    private fun tap(root: View, text: String) {
        // Waits first so that the text is on screen before testing.tap searches root for it; a
        // text that never shows fails here, with the list of texts found.
        until(root, text)
        testing.tap(text, listOf(root))
    }

    /**
     * Searches the view tree depth-first for the first WebView; returns null while there is none,
     * e.g. before the page's fragment has inflated it.
     */
    private fun View.webView(): WebView? = this as? WebView ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).webView() } }

    /** Installs the phone's web view, which the web pages draw their pages with. */
    private fun installWebView() {
        // Both steps are needed: the package is installed in the shadow package manager and also
        // named the current web view package.
        val webViewPackage = PackageInfo().apply { packageName = "com.android.webview" }
        shadowOf(app.packageManager).installPackage(webViewPackage)
        ShadowWebView.setCurrentWebViewPackage(webViewPackage)
    }

    /** The web page that the home shows: its title in the toolbar and the address it loaded. */
    private fun HomeActivity.webPage(): Pair<String, String?> {
        val page = opens<WebviewFragment>().requireView()
        // The page's view exists before its address is loaded, so the wait is on lastLoadedUrl,
        // not on the WebView alone.
        await { page.webView()?.let { shadowOf(it).lastLoadedUrl } != null }
        // Returns the toolbar subtitle paired with the loaded address; the !! holds because the
        // wait above already found a web view.
        return findViewById<TextView>(R.id.subtitleText).text.toString() to shadowOf(page.webView()!!).lastLoadedUrl
    }

    /** A second partner of the user's, of whom the user has only the demo catalog (a shop the backend marks as demo). */
    private fun addDemoCatalog() {
        // Copies the backend's only partner, so the new one has every field the first has, then
        // overrides the fields that set it apart; single() fails unless the store holds exactly
        // one partner.
        backend.store.partners += LinkedHashMap(backend.store.partners.single())
            .apply { putAll(mapOf("Код" to 2, "Наименование" to "Молочный двор", "Порядок" to 2, "Ссылка" to "demo-2", "Описание" to "Молочные продукты с фермы")) }
        val shops = backend.store.shopsByPhone.getValue("9990000001")
        // The copied shop is tied to partner 2 by "Партнер" and to the link "demo-2", and flagged
        // with "isDemo" so the backend serves it as a demo catalog.
        shops += LinkedHashMap(shops.single()).apply { putAll(mapOf("Код" to 0, "Ссылка" to "demo-2", "Наименование" to "Демокаталог", "Партнер" to 2, "isDemo" to true)) }
    }

    /** Picks the shop by its name in the select-shop screen (the toolbar's search opened first); the main tab follows. */
    private fun HomeActivity.choose(shopName: String) {
        showSelectShop(SelectShopPayload(UiLabel.MAIN))
        val select = opens<SelectShopFragment>()
        val state = select.model<SelectShopViewModel>().readOnlyState
        // The screen loads its list after opening; without this wait the lookup below would search
        // an empty list.
        await { state.value.items.isNotEmpty() }
        // The toolbar's search shows the search field over the list, which stays.
        select.dispatchUiAction(SelectShopAction.ToolbarActionClick)
        await { searchView.visibility == View.VISIBLE }
        // The search must not navigate: the same fragment instance stays in the content frame.
        assertTrue(opens<SelectShopFragment>() === select)
        // Flattens the shops of all partners; singleOrNull makes both a missing name and a
        // duplicated name fail with the full list.
        val shops = state.value.items.flatMap { (it as PartnerWithShops).shops }
        select.dispatchUiAction(SelectShopAction.ShopClick(shops.singleOrNull { it.name == shopName } ?: throw AssertionError("$shopName not in $shops")))
        opens<MainFragment>()
    }

    private fun HomeActivity.confirmTheSentCode() {
        // The prefix leaves off the last digit, so it matches the confirm screen for either of the
        // two phones these tests sign in with.
        await { texts(window.decorView).any { "+7 (999) 000-00-0" in it } }
        // Types the code the backend issued; single() requires exactly one pending code, so a
        // second code request would fail here.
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
        // The signed-in phone owns shop-101 in the backend's store, so that shop becomes the
        // current one.
        assertEquals("shop-101", first.shopApi.getShop()?.shopId)
    }

    @Test
    fun onboardingsShopRegistrationConfirmsTheCodeAndSavesTheShopsNotificationSettings() {
        val home = home("to_register_shop")
        // Declared with var because the fragment is looked up again after the detour below.
        var register = home.opens<RegisterShopFragment>()
        // The events run in list order; the last one, sent with no shop code entered, leads away
        // from the registration.
        listOf(RegisterShopEvent.OnPhoneInput("9990000002"), RegisterShopEvent.OnNameInput("Corner"),
            RegisterShopEvent.OnInnInput("7701234567"), RegisterShopEvent.OnDontKnowCodeClick).forEach(register::dispatchUiAction)
        // Without the shop's code the details go on to the request to connect the shop.
        home.opens<ContactFragment>()
        // Back returns to the registration; the fragment is read again because it may be a new
        // instance, and the code, both consents and the register click are sent to it.
        home.onBackPressedDispatcher.onBackPressed()
        register = home.opens<RegisterShopFragment>()
        listOf(RegisterShopEvent.OnCodeInput("101"), RegisterShopEvent.OnPrivacyPolicySwitch, RegisterShopEvent.OnPersonalDataSwitch,
            RegisterShopEvent.OnRegisterShopClick).forEach(register::dispatchUiAction)
        home.confirmTheSentCode()

        // Once the code is confirmed, the new shop's notification settings open before the main
        // tab.
        val settings = home.opens<NotificationSettingsFragment>()
        val state = settings.model<NotificationSettingsViewModel>().readOnlyState
        await { state.value.notificationSettings.isNotEmpty() }
        // The shop has a single setting row; choosing SMS on it and saving produces what the
        // assertion below reads at the backend.
        settings.dispatchUiAction(NotificationSettingsUiAction.OnNotificationTypeSelect(state.value.notificationSettings.single(), NotificationSetting.Type.SMS))
        settings.dispatchUiAction(NotificationSettingsUiAction.OnSaveClick)
        home.opens<MainFragment>()
        // The backend stores the choice as "СМС" in the row's "ВариантОповещения" field.
        assertEquals("СМС", backend.store.notificationSettingsByShop.getValue("shop-101").single()["ВариантОповещения"])
        assertEquals("shop-101", first.shopApi.getShop()?.shopId)
    }

    @Test
    fun theProfileOpensItsWebPagesAndTheSettingsWhereAShopIsRenamedAtTheBackend() {
        signInWithShop(app, backend)
        installWebView()
        val home = home()
        // Setting selectedItemId switches the tab as a tap would, firing the bottom bar's
        // selection listener.
        home.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.tabProfileId
        // Each legal page shows the page that its row names.
        for ((row, page) in listOf("Политика конфиденциальности" to "PrivacyPolicies", "Пользовательское соглашение" to "EULA")) {
            tap(home.opens<ProfileFragment>().requireView(), row)
            // The row label must equal the toolbar title, and the address is baseUrl + "exchange/"
            // + the page name, e.g. ending in "exchange/EULA".
            assertEquals(row to backend.baseUrl() + "exchange/" + page, home.webPage())
            // Goes back to the profile, which the next pass opens again.
            home.onBackPressedDispatcher.onBackPressed()
        }
        tap(home.opens<ProfileFragment>().requireView(), "Настройки")

        val settings = home.opens<SettingsFragment>()
        val state = settings.model<ShopSettingsViewModel>().readOnlyState
        await { state.value.partnersWithShops.isNotEmpty() }
        // A lambda, so each call reads the latest state; the two single() calls require one
        // partner with one shop.
        val shop = { (state.value.partnersWithShops.single() as PartnerWithShops).shops.single() }
        settings.dispatchUiAction(BelviDorRequestsUiAction.RenameShop(shop()))
        // The dialog type captured once is used for typing; the positive button and the error flag
        // are read from the current state each time.
        val rename = state.value.dialog!!.type as SettingsDialogType.RenameShop
        // A blank name is refused in the dialog.
        rename.onValueChange(" ")
        state.value.dialog!!.positiveButtonAction!!()
        // A name made of one space counts as blank: the dialog is still there and shows its error.
        assertTrue((state.value.dialog!!.type as SettingsDialogType.RenameShop).showError)
        rename.onValueChange("Угловой")
        state.value.dialog!!.positiveButtonAction!!()
        // Waits for the settings' list to show the new name, then checks that the backend's store
        // has it as well.
        await { shop().name == "Угловой" }
        assertEquals("Угловой", backend.store.shopsByPhone.getValue("9990000001").single()["Наименование"])
    }

    /** Deletes in the settings (as the profile's settings item opens them) what the action names for the user's shop; onboarding follows. */
    private fun deleteInTheSettings(delete: (SettingsFragment, ShopUiModel) -> Unit) {
        signInWithShop(app, backend)
        val home = home()
        home.hideDetails()
        val settings = home.opens<SettingsFragment>()
        val state = settings.model<ShopSettingsViewModel>().readOnlyState
        await { state.value.partnersWithShops.isNotEmpty() }
        // The action receives the user's one shop from the settings' list; single() requires
        // exactly one partner and one shop.
        delete(settings, (state.value.partnersWithShops.single() as PartnerWithShops).shops.single())
        // Both kinds of deletion ask for confirmation; this presses the dialog's positive button.
        state.value.dialog!!.positiveButtonAction!!()
        // generateSequence drains the activities started so far until it gets null, and any stops
        // at the first OnboardingActivity; the drain repeats on each pass of await.
        await { generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == OnboardingActivity::class.java.name } }
    }

    @Test
    fun deletingTheLastShopInTheSettingsLeadsBackToOnboarding() {
        deleteInTheSettings { settings, shop -> settings.dispatchUiAction(BelviDorRequestsUiAction.DeleteShop(shop)) }
        // Deleting the only shop leaves the phone with an empty shop list at the backend.
        assertTrue(backend.store.shopsByPhone.getValue("9990000001").isEmpty())
    }

    @Test
    fun deletingTheAccountInTheSettingsLeadsBackToOnboarding() {
        deleteInTheSettings { settings, _ -> tap(settings.requireView(), "Удалить аккаунт") }
        // Deleting the account removes the phone's whole entry, not just its shops.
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
        // The e-mail field starts from the address the backend holds for the shop.
        assertEquals("shop101@example.org", state.value.email)
        // An e-mail that is not one is refused before anything is sent.
        settings.dispatchUiAction(NotificationSettingsUiAction.OnEmailChange("shop101"))
        settings.dispatchUiAction(NotificationSettingsUiAction.OnSaveClick)
        // Asserted without any wait, since the check happens on the click itself.
        assertTrue(state.value.showEmailError)
        settings.dispatchUiAction(NotificationSettingsUiAction.OnEmailChange("orders@example.org"))
        // Turns on e-mail notices for the single setting row, together with the new address.
        settings.dispatchUiAction(NotificationSettingsUiAction.OnEmailCheckedChange(state.value.notificationSettings.single(), true))
        settings.dispatchUiAction(NotificationSettingsUiAction.OnSaveClick)
        // Waits for the confirmation dialog; pressing its button leads to the main tab.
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
        // The address and the e-mail flag both come back as saved.
        assertEquals("orders@example.org" to true, state.value.email to state.value.notificationSettings.single().sendEmail)
    }

    @Test
    fun aShopWithNoEmailButNoticesByEmailIsAskedForOneWhenItsSettingsOpen() {
        // A blank e-mail at the backend together with e-mail notices on for the shop's one row,
        // which the screen must flag as soon as it opens.
        backend.store.shopsByPhone.getValue("9990000001").single()["ЭлектроннаяПочта"] = ""
        backend.store.notificationSettingsByShop.getValue("shop-101").single()["ОтправлятьПоПочте"] = true
        signInWithShop(app, backend)
        val home = home()
        home.showNotificationSettings(NotificationSettingsPayload("shop-101", "Магазин у дома"))
        val state = home.opens<NotificationSettingsFragment>().model<NotificationSettingsViewModel>().readOnlyState
        await { state.value.notificationSettings.isNotEmpty() }
        // The error shows and saving is blocked before the user has typed anything.
        assertEquals(true to false, state.value.showEmailError to state.value.canSaveSettings)
    }

    @Test
    fun aPersonalMessageShowsItsPageAndIsMarkedReadOnceItLoads() {
        signInWithShop(app, backend)
        installWebView()
        val home = home()
        // Fetches the message from the backend once, blocking the test thread, and hands it to the
        // screen as its payload; single() requires exactly one message.
        home.showPersonalMessage(PersonalMessagePayload(runBlocking { first.checkoutApi.getFenmeNia() }.single()))
        val root = home.opens<PersonalMessageFragment>().requireView()
        await { root.webView()?.let { shadowOf(it).lastLoadedUrl } != null }
        val webView = root.webView()!!
        assertEquals("https://news.example.org/m-1", shadowOf(webView).lastLoadedUrl)
        // Robolectric's shadow web view records the address but loads nothing, so the test fires
        // onPageFinished itself; the mark as read follows from it.
        shadowOf(webView).webViewClient.onPageFinished(webView, "https://news.example.org/m-1")
        // The backend's message row must lose its unread flag.
        await { backend.store.personalMessages.single()["НеПрочитано"] == false }
    }

    @Test
    fun selectShopListsTheUsersShopsByPartner() {
        signInWithShop(app, backend)
        // Shown alone, outside the home, with the payload for the main tab's label.
        val root = show(SelectShopFragment.newInstance(SelectShopPayload(UiLabel.MAIN)))
        // Both names come from the backend's store; until fails with the screen's texts if either
        // is missing.
        until(root, "Свежая линия")
        until(root, "Магазин у дома")
    }

    @Test
    fun settingsListTheShopsOfEachPartner() {
        signInWithShop(app, backend)
        val root = show(SettingsFragment.newInstance())
        // The same two names must show in the settings' list.
        until(root, "Свежая линия")
        until(root, "Магазин у дома")
    }

    @Test
    fun thePartnersCardShowsItAndSendsTheShopsRequestToWorkWithIt() {
        signInWithShop(app, backend)
        // The card is opened directly for partner code 1.
        val root = show(PartnerInfoFragment.newInstance(PartnerInfoPayload(partnerCode = 1)))
        until(root, "Поставщик продуктов")
        until(root, "partner@example.org")
        // The card's button is clicked directly; the request it sends lands in the backend's
        // cooperationRequests.
        root.findViewById<View>(gb.cydatra.pro.R.id.button).performClick()
        await { backend.store.cooperationRequests.isNotEmpty() }
        // The request names the current shop.
        assertEquals("shop-101", backend.store.cooperationRequests.single()["Магазин"])
    }

    @Test
    fun contactUsShowsTheShopsPeopleAndTheWebsitesAndDialsAPerson() {
        signInWithShop(app, backend)
        // The phone's dialer, which takes tel: addresses.
        val dialer = ComponentName("com.android.dialer", "com.android.dialer.DialtactsActivity")
        // Registers the dialer in the shadow package manager with an ACTION_DIAL filter for tel:
        // data, so the dial intent resolves to it.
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
        // Compared as sets because the parity of the week decides which list holds Thursday: e.g.
        // on an even week currentWeek gives [MONDAY, THURSDAY] and nextWeek gives [MONDAY], and
        // the other way round on an odd week.
        assertEquals(setOf(listOf(DayOfWeek.MONDAY), listOf(DayOfWeek.MONDAY, DayOfWeek.THURSDAY)), setOf(days(schedule.currentWeek), days(schedule.nextWeek)))
        contactUs.dispatchUiAction(ContactUsAction.CallPhone("79990000011"))
        // nextStartedActivity takes the intent the call started off Robolectric's queue.
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to "tel:79990000011", dial.action to dial.dataString)
        // No mail app on the phone: a dialog says so instead of the app closing.
        shadowOf(app).checkActivities(true)
        contactUs.dispatchUiAction(ContactUsAction.EmailClick("shop@example.org"))
        // testing.until with the condition alone waits for an alert dialog on the fragment's
        // activity.
        until { shownAlert(contactUs.requireActivity()) != null }
    }

    @Test
    fun choosingAShopGoesToTheMainTabAndComingBackToAShopAsksTheBackendForItsPopupAnew() {
        addDemoCatalog()
        signInWithShop(app, backend)
        // The shop that signInWithShop made current; the popup and the call count below are keyed
        // by its id.
        val shop = first.settingsPrefs.currentShopId
        // A full-screen popup the backend serves for that shop, with no content and no buttons.
        backend.store.mainPagePopups[shop] = mapOf("ПоказыватьВсплывающееСообщение" to true,
            "ДокументСсылка" to "doc-1", "ТипОтображенияУведомления" to "ПолныйЭкран", "Контент" to listOf<Any>(), "Кнопки" to listOf<Any>())
        val home = home()
        home.opens<MainInfoFragment>()
        // Counts the GET calls for this shop's popup in the backend's call log, counting anew each
        // time it is called.
        val asked = { backend.calls.count { it.startsWith("GET exchange/getPopUpForMainPage/") && it.endsWith("/$shop") } }
        // The count after the first opening, the baseline for the later request.
        val askedBefore = asked()
        // The backend drops the popup; the user goes to the demo catalog and back.
        backend.store.mainPagePopups.clear()
        home.choose("Демокаталог")
        home.choose("Магазин у дома")
        assertEquals("shop-101", first.shopApi.getShop()?.shopId)
        // Coming back to the shop must request the popup again rather than reuse the earlier
        // answer.
        await { asked() > askedBefore }
        // Runs the clock well past the 100 ms the home waits before opening a screen, so anything
        // the answer could open has had time to appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.contentFrame) is MainFragment)
        // Neither the main info screen nor refund requests may remain anywhere in the fragment
        // manager.
        assertFalse(home.supportFragmentManager.fragments.any { it is MainInfoFragment || it is RefundRequestsFragment })
    }

    @Test
    fun theDemoCatalogsButtonToBecomeAPartnerOpensThePartnersCard() {
        addDemoCatalog()
        signInWithShop(app, backend)
        val home = home()
        // Waits for the main tab before switching shops.
        home.opens<MainFragment>()
        home.choose("Демокаталог")
        // The demo catalog's main tab offers to become the partner's shop (its button, under the catalog's loading here).
        home.opens<MainFragment>().dispatchUiAction(ShopMainEvent.CooperateBtnClick)
        // The card opens in the home's bottom sheet.
        fun partnerInfo(fragments: List<androidx.fragment.app.Fragment>): PartnerInfoFragment? =
            fragments.firstNotNullOfOrNull { it as? PartnerInfoFragment ?: partnerInfo(it.childFragmentManager.fragments) }
        // Searches recursively through each fragment's child fragment manager, since the card in
        // the bottom sheet sits below the top level; the wait ends once the card's view exists.
        await { partnerInfo(home.supportFragmentManager.fragments)?.view != null }
        // The card shows the description that addDemoCatalog gave partner 2.
        until(partnerInfo(home.supportFragmentManager.fragments)!!.requireView(), "Молочные продукты с фермы")
    }

    @Test
    fun theProfilesRowsOpenWhatTheirLabelsSayAndTheMessagesRowCountsTheUnreadOnes() {
        signInWithShop(app, backend)
        val home = home()
        home.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.tabProfileId
        val profile = home.opens<ProfileFragment>()
        // The stand-in's one message, unread, for every phone.
        await { profile.model<ProfileViewModel>().readOnlyState.value.fenmeNiaCount == 1L }
        // Taps a profile row and returns whatever the content frame holds once it is no longer the
        // profile; the caller's cast checks the type.
        fun open(row: String): androidx.fragment.app.Fragment {
            tap(home.opens<ProfileFragment>().requireView(), row)
            await { home.supportFragmentManager.findFragmentById(R.id.contentFrame) !is ProfileFragment }
            return home.supportFragmentManager.findFragmentById(R.id.contentFrame)!!
        }
        val messages = open("Сообщения") as FenmeNiaFragment
        until(messages.requireView(), "Новые условия доставки")
        // No text in the window may contain "404"; the assertion's message lists all texts.
        assertFalse(texts(home.window.decorView).toString(), texts(home.window.decorView).any { "404" in it })
        home.onBackPressedDispatcher.onBackPressed()
        // Going back each time restores the profile for the next row.
        assertTrue(open("Отчёты") is ReportsFragment)
        home.onBackPressedDispatcher.onBackPressed()
        val rules = open("Правила покупки") as ReportFragment
        // The rules row opens the report screen with PURCHASE_RULES in the Parcelable stored under
        // "payload".
        assertEquals(ReportType.PURCHASE_RULES, rules.requireArguments().getParcelable<ReportPayload>("payload")!!.reportType)
        home.onBackPressedDispatcher.onBackPressed()
        tap(home.opens<ProfileFragment>().requireView(), "Поделиться приложением")
        // peek leaves the intent in the queue, so nextStartedActivity below can still read it.
        await { shadowOf(home).peekNextStartedActivity() != null }
        // The share row starts a chooser.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(home).nextStartedActivity.action)
        val settings = open("Настройки") as SettingsFragment
        // contains on the list needs an exact element, unlike the substring match of until.
        await { texts(settings.requireView()).contains("Добавить магазин") }
        tap(settings.requireView(), "Добавить магазин")
        // Adding a shop opens the registration.
        home.opens<RegisterShopFragment>()
    }

    @Test
    fun theLoginsAgreementAndTheShopRegistrationsPrivacyLinksShowThePagesTheyName() {
        installWebView()
        val login = home("to_login")
        login.opens<LoginFragment>().dispatchUiAction(PhoneAuthAction.BackPressedAction)
        // After the login's BackPressedAction, the test expects the user agreement page, with its
        // title in the toolbar.
        assertEquals("Пользовательское соглашение" to backend.baseUrl() + "exchange/EULA", login.webPage())
        // A second HomeActivity in the same test; both are in shown and closed afterwards.
        val register = home("to_register_shop")
        register.opens<RegisterShopFragment>().dispatchUiAction(RegisterShopEvent.OnPrivacyPolicyClick)
        // Only the address is checked here.
        assertEquals(backend.baseUrl() + "exchange/PrivacyPolicies", register.webPage().second)
    }

    @Test
    fun loggingOutInTheProfileUnbindsThePhoneAtTheBackendAndLeadsBackToOnboarding() {
        signInWithShop(app, backend)
        // The install id the app reports; the backend keys push tokens by it.
        val install = first.appInfo.installId
        // A push token for this install, which the logout must remove.
        backend.store.pushTokens[install] = "push-1"
        val home = home()
        home.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.tabProfileId
        val profile = home.opens<ProfileFragment>()
        tap(profile.requireView(), "ВЫЙТИ")
        // Logging out asks for confirmation; the positive button is pressed through the view
        // model's state.
        profile.model<ProfileViewModel>().readOnlyState.value.dialog!!.positiveButtonAction!!()
        await { generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == OnboardingActivity::class.java.name } }
        // The logout call carries the phone and the install id in its path.
        assertTrue(backend.calls.contains("GET new_point/logout/9990000001/$install"))
        assertFalse(install in backend.store.pushTokens)
    }

    @Test
    fun contactUsSendsAReviewOfAPersonThatCountsInTheirRatingAndItsProblemReportAsksForAnEmail() {
        signInWithShop(app, backend)
        val home = home()
        // Contact us opens from the main tab's button.
        home.opens<MainFragment>().dispatchUiAction(ShopMainEvent.ConnectUsBtnClick)
        val contactUs = home.opens<ContactUsFragment>()
        val state = contactUs.model<ContactUsViewModel>().readOnlyState
        await { state.value.contactUs != null }
        // Order matters: the dialog opens for the one person, then the rating and the text are
        // set, then the review is sent.
        listOf(ContactUsAction.OpenReviewDialog(state.value.contactUs!!.persons.single()), ContactUsAction.DialogRatingChanged(5),
            ContactUsAction.DialogTextChanged("Всегда вовремя"), ContactUsAction.SendReview).forEach(contactUs::dispatchUiAction)
        until(home.window.decorView, "Спасибо за отзыв!")
        // After the thank-you, the person's reviewsCount in the view model must reach 13.
        await { state.value.contactUs!!.persons.single().reviewsCount == 13 }
        // The backend's one stored review has the person's id, the rating and the comment as they
        // were sent.
        assertEquals(listOf("tp-1", 5, "Всегда вовремя"), backend.store.reviews.single().let { listOf(it["ФизЛицо"], it["Оценка"], it["Комментарий"]) })

        // The problem report's second field is the e-mail for the answer, and its labels say so.
        contactUs.dispatchUiAction(ContactUsAction.ReportProblemClick)
        val report = home.opens<ReportProblemFragment>()
        // Waits for the plain label, matched as an exact element, before clearing the field.
        await { texts(report.requireView()).contains("Электронная почта") }
        report.dispatchUiAction(ReportProblemAction.UpdateEmail(""))
        // With the e-mail empty, the label changes to one that asks for an address for the answer;
        // until matches it as a substring.
        until(report.requireView(), "Электронная почта для ответа")
    }
}
