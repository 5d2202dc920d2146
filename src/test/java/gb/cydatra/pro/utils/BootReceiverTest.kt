package gb.cydatra.pro.utils

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkSpec
import backend.Store
import com.j256.ormlite.android.apptools.OpenHelperManager
import backend.StubBackend
import gb.cydatra.pro.App
import gb.cydatra.pro.R
import gb.cydatra.pro.ui.activity.HomeActivity
import app.main.MainFragment
import app.ui.login.LoginFragment
import app.ui.login.PhoneAuthAction
import auth.verify.VerifyAction
import auth.verify.VerifyFragment
import navigation.AppNavigator
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import android.os.Looper
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowChoreographer
import java.util.Calendar
import java.util.SimpleTimeZone
import java.util.TimeZone
import java.util.concurrent.Executors

/**
 * The personal messages update as the program runs it after a reboot, for a user signed in through the screens:
 * BOOT_COMPLETED reaches the manifest's BootReceiver, which has SwnnJobDispatcher enqueue the update on
 * WorkManager; the worker loads the stand-in's messages for the user's phone into the old database, sends the unread count on and schedules the next update.
 * The clock's zone is set so that it is 20 o'clock there: after 18 the next update is tomorrow at 8.
 */
@RunWith(RobolectricTestRunner::class)
class BootReceiverTest {
    private val app: App = ApplicationProvider.getApplicationContext()
    private val backend = StubBackend.start()
    private val first get() = app.component!!.first
    private val update get() = WorkManager.getInstance(app).getWorkInfosForUniqueWork("FenmeNiaBackgroundUpdateService").get()

    // WorkManager is one per process: another test may have set it up for an earlier App.
    private val instances = listOf("sDelegatedInstance", "sDefaultInstance")
        .map { WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true } }
    private val saved = instances.map { it.get(null) }
    private val zone = TimeZone.getDefault()

    @Before
    fun signIn() {
        instances.forEach { it.set(null, null) }
        // ORMLite's helper manager is one per process too: another test may have left it to another helper class.
        OpenHelperManager.setOpenHelperClass(null)
        val utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
        TimeZone.setDefault(SimpleTimeZone(((20 - utcHour + 36) % 24 - 12) * 3_600_000, "evening"))
        app.applicationInfo.processName = app.packageName
        // A connected network that the system has validated, as the update's constraint asks.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val validated = ShadowNetworkCapabilities.newInstance()
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, validated)
        testing.pointAppAtBackend(app, backend)
        backend.store.personalMessages += listOf(message("m-2", "9990000001"), message("m-3", "9990000002"))
    }

    /** Signs in as a new user does: onboarding's sign-in opens the home on the login screen, the phone, the code sent to it. */
    private fun signInThroughTheScreens() {
        val intent = AppNavigator().createHomeIntent(app).putExtra("to_login", true)
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).also { shownHome = it }.setup().get()
        val shown = { home.supportFragmentManager.findFragmentById(R.id.contentFrame) }
        testing.until(Duration.ofMillis(20)) { shown() is LoginFragment }
        (shown() as LoginFragment).dispatchUiAction(PhoneAuthAction.InputChangedAction("9990000001"))
        (shown() as LoginFragment).dispatchUiAction(PhoneAuthAction.SubmitPhoneAction)
        testing.until(Duration.ofMillis(20)) { shown() is VerifyFragment && backend.store.confirmCodes.isNotEmpty() }
        (shown() as VerifyFragment).dispatchUiAction(VerifyAction.OnCodeInput(backend.store.confirmCodes.values.single()))
        testing.until(Duration.ofMillis(20)) { shown() is MainFragment }
    }

    /** The home of a sign-in: closed after the test, or its endless animations would run on in later tests. */
    private var shownHome: ActivityController<HomeActivity>? = null

    @After
    fun close() {
        shownHome?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        ShadowChoreographer.setPaused(false)
        TimeZone.setDefault(zone)
        OpenHelperManager.releaseHelper()
        OpenHelperManager.setOpenHelperClass(null)
        instances.zip(saved).forEach { (field, value) -> field.set(null, value) }
        backend.close()
    }

    private fun message(reference: String, phone: String) = Store.row("Ссылка", reference, "Номер", reference, "Дата", "2026-12-02T09:00:00",
        "Заголовок", "Акция", "КраткоеОписание", "Скидки недели", "НеПрочитано", true, "Всплывающее", true, "УРЛ", "https://news.example.org/$reference",
        "Телефон", phone)

    /** The time the update of the name is enqueued for: tomorrow at 8:00 here. */
    private fun assertNextUpdateTomorrowAtEight(info: WorkInfo) {
        // Room reads off the main thread only.
        val spec = Executors.newSingleThreadExecutor().submit<WorkSpec> {
            WorkManagerImpl.getInstance(app).workDatabase.workSpecDao().getWorkSpec(info.id.toString())
        }.get()
        val at = Calendar.getInstance().apply { timeInMillis = spec.lastEnqueueTime + spec.initialDelay + 30_000 }
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DATE, 1) }
        assertEquals(listOf(tomorrow.get(Calendar.DAY_OF_YEAR), 8, 0), listOf(at.get(Calendar.DAY_OF_YEAR), at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE)))
    }

    private fun badges() = shadowOf(app).broadcastIntents.filter { it.action == "android.intent.action.BADGE_COUNT_UPDATE" }

    @Test
    fun afterSignInAndBootTheMessagesOfThePhoneAreLoadedCountedAndTheNextUpdateScheduled() {
        // The home's catalog sync animates for ever: frames come only as the clock runs.
        ShadowChoreographer.setPaused(true)
        signInThroughTheScreens()
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        testing.until(Duration.ofMillis(20)) { update.isNotEmpty() }
        val scheduled = update.single()
        assertEquals(WorkInfo.State.ENQUEUED, scheduled.state)
        assertNextUpdateTomorrowAtEight(scheduled)

        // The worker runs now, as the immediate update runs it.
        val counts = first.fenmeNiaInteractor.onMessageCountUpdateObservable.test()
        first.fenmeNiaInteractor.scheduleUpdateFenmeNiaImmediately()
        testing.until(Duration.ofMillis(20)) { counts.values().isNotEmpty() && update.any { it.id != scheduled.id && it.state == WorkInfo.State.ENQUEUED } }
        assertEquals(listOf("m-1", "m-2"), first.databaseRepository.fenmeNia.map { it.reference }.sorted())
        assertEquals(2L, counts.values().single().count)
        assertEquals(2, badges().last().getIntExtra("badge_count", -1))
        assertNextUpdateTomorrowAtEight(update.single { it.state == WorkInfo.State.ENQUEUED })
    }

    @Test
    fun anUnreachableBackendFailsTheRunWithNoCount() {
        app.getSharedPreferences("sweetlife", Context.MODE_PRIVATE).edit().putString("phone", "9990000001").commit()
        backend.close()
        val counts = first.fenmeNiaInteractor.onMessageCountUpdateObservable.test()
        first.fenmeNiaInteractor.scheduleUpdateFenmeNiaImmediately()
        testing.until { update.single().state.isFinished }
        assertEquals(WorkInfo.State.FAILED, update.single().state)
        assertTrue(counts.values().isEmpty() && badges().isEmpty())
    }
}
