package gb.cydatra.pro

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.res.ResourceIds
import appupdate.AppUpdateFragment
import gb.cydatra.pro.ui.activity.HomeActivity
import gb.cydatra.pro.ui.activity.OnboardingActivity
import gb.cydatra.pro.ui.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.StandInApp
import testing.pointAppAtBackend
import testing.reloadShopsOfSignedInUser
import testing.until
import java.time.Duration
import java.util.Calendar

/**
 * The program's start: the App of the manifest, the splash's greeting and version, and where its
 * startup steps (against the stand-in backend) lead: onboarding for a user who isn't registered,
 * home for one who is.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest : StandInApp({
    pointAppAtBackend(app, backend)
    shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
}) {
    /** Runs the splash until it opens its next screen: that screen's class. */
    private fun screenAfterSplash(): String? {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        var next: Intent? = null
        // nextStartedActivity removes what it returns, so the intent is kept in next on the poll
        // that finds it.
        until(Duration.ofMillis(100)) { shadowOf(app).nextStartedActivity.also { next = it } != null }
        return next!!.component?.className
    }

    @Test
    fun theAppOfTheManifestStartsWithItsComponents() {
        // The running app is the same instance that App.getInstance hands out.
        assertSame(app, App.getInstance())
        assertNotNull(app.component?.second)
    }

    @Test
    fun theSplashGreetsByTheHourAndShowsTheVersion() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Repeats the splash's choice by hour: 6 to 11 morning, 12 to 17 day, 18 to 21 evening,
        // the rest night; at 22, for example, night is expected.
        val part = when (Calendar.getInstance().get(Calendar.HOUR_OF_DAY)) {
            in 6..11 -> ResourceIds.greeting_morning
            in 12..17 -> ResourceIds.greeting_day
            in 18..21 -> ResourceIds.greeting_evening
            else -> ResourceIds.greeting_night
        }
        // The greeting is read from versionText and the version line from titleText.
        assertEquals(splash.getString(ResourceIds.greeting_format, splash.getString(part)),
            splash.findViewById<TextView>(R.id.versionText).text.toString())
        assertEquals("Версия 1.0 (1)", splash.findViewById<TextView>(R.id.titleText).text.toString())
    }

    @Test
    fun aUserWhoIsNotRegisteredGoesToOnboarding() {
        assertEquals(OnboardingActivity::class.java.name, screenAfterSplash())
    }

    @Test
    fun aRegisteredUserGoesHome() {
        reloadShopsOfSignedInUser(app)
        // The next screen is compared by its class name as a plain string.
        assertEquals("gb.cydatra.pro.ui.activity.HomeActivity", screenAfterSplash())
    }

    @Test
    fun aNewerVersionOnTheBackendOpensTheUpdateDialogAndLaterGoesHome() {
        reloadShopsOfSignedInUser(app)
        // The backend reports version code 2 as the newest, one above the 1 shown on the splash.
        backend.store.latestVersionCode = 2
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Each poll also runs the main looper 100 ms ahead, so the splash's delayed steps take
        // place.
        val later = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        val dialog = { splash.supportFragmentManager.fragments.filterIsInstance<AppUpdateFragment>().singleOrNull() }
        until { later(); dialog() != null }
        // Dismissing the dialog stands for choosing later, after which the splash goes on to home.
        dialog()!!.dismiss()
        until { later(); shadowOf(app).nextStartedActivity?.component?.className == HomeActivity::class.java.name }
    }
}
