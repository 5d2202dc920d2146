package gb.cydatra.pro

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.work.impl.WorkManagerImpl
import app.catalog.ui.CatalogFragment
import app.main.MainFragment
import app.profile.ProfileFragment
import app.ui.login.LoginFragment
import auth.verify.VerifyFragment
import cart.CartFragment
import catalog.subgroup.CatalogSubGroupFragment
import gb.cydatra.pro.ui.screen.goods.GoodsFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import gb.cydatra.pro.ui.activity.HomeActivity
import gb.cydatra.pro.ui.activity.OnboardingActivity
import gb.cydatra.pro.ui.activity.SplashActivity
import gb.cydatra.pro.ui.screen.ordersroot.OrdersRootFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import testing.StandInApp
import testing.allNodes
import testing.composeRoots
import testing.texts
import testing.pointAppAtBackend
import testing.until
import java.time.Duration
import kotlin.reflect.KClass

/**
 * The walk from the start on a phone of 360 by 740 dp, drawn natively: splash, onboarding, sign-in by phone and code,
 * then each tab by a touch on the tab bar. On each screen every control shown (views and Compose nodes that take a
 * click, outside scrolling lists) has a size and lies in the window, and each step goes on by a touch at a control's
 * centre, as a person's finger does.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-port-xhdpi")
class PhoneWalkTest : StandInApp({
    pointAppAtBackend(app, backend)
    shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    app.applicationInfo.processName = app.packageName
    ShadowChoreographer.setPaused(true)
    ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
}) {
    private val frame = Duration.ofMillis(16)

    /** WorkManager as the app sets it up (on demand, with its worker factory); the one that another test set up is put back after. */
    private val workManagers = listOf("sDelegatedInstance", "sDefaultInstance")
        .map { WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true } }
    private val savedWorkManagers = workManagers.map { it.get(null) }.also { workManagers.forEach { it.set(null, null) } }

    @After
    fun asBefore() {
        ShadowChoreographer.setPaused(false)
        workManagers.zip(savedWorkManagers).forEach { (field, value) -> field.set(null, value) }
    }

    @Test
    fun fromTheStartThroughSignInToEachTabEveryControlHasItsPlaceAndTakesATouch() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val onboarding = startNext(OnboardingActivity::class) as OnboardingActivity
        touchText(onboarding, "Войти")
        val home = startNext(HomeActivity::class) as HomeActivity
        shows<LoginFragment>(home)
        type(home, "9990000001")
        touchText(home, "Войти")
        shows<VerifyFragment>(home)
        until(frame) { backend.store.confirmCodes.isNotEmpty() }
        type(home, backend.store.confirmCodes.values.single())
        shows<MainFragment>(home)

        val tabs = home.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        listOf(R.id.tabCatalogId to CatalogFragment::class, R.id.tabCartId to CartFragment::class,
            R.id.tabOrdersId to OrdersRootFragment::class, R.id.tabProfileId to ProfileFragment::class).forEach { (tab, screen) ->
            touch(home, tabs.findViewById(tab))
            shows(home, screen)
        }
        // Into the catalog: a group, its subgroup, the subgroup's goods.
        touch(home, tabs.findViewById(R.id.tabCatalogId))
        shows<CatalogFragment>(home)
        touchText(home, "Напитки")
        shows<CatalogSubGroupFragment>(home)
        touchText(home, "Соки")
        until(frame) { home.supportFragmentManager.findFragmentById(R.id.contentFrame)!!.childFragmentManager.fragments.any { it is GoodsFragment } }
        shows<CatalogSubGroupFragment>(home)
    }

    /** Runs the app until it asks for an activity of that type; starts it and checks its controls. */
    private fun startNext(type: KClass<out Activity>): Activity {
        var next: Intent? = null
        until(frame) { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        assertEquals(type.java.name, next!!.component!!.className)
        return Robolectric.buildActivity(type.java, next).setup().get().also { activity ->
            until(frame) { composeRoots(activity).all { allNodes(it.semanticsOwner.unmergedRootSemanticsNode).size > 1 } }
            checkControls(activity)
        }
    }

    private inline fun <reified T : Fragment> shows(home: FragmentActivity) = shows(home, T::class)

    /** Runs the home until its content frame shows a screen of that type; checks the controls shown. */
    private fun shows(home: FragmentActivity, type: KClass<out Fragment>) {
        until(frame) { type.isInstance(home.supportFragmentManager.findFragmentById(R.id.contentFrame)) }
        repeat(20) { until(frame) { true } }
        checkControls(home)
    }

    /** Each control shown in the activity's window, out of scrolling lists, is bigger than 0 px and lies in the window. */
    private fun checkControls(activity: Activity) {
        val root = activity.window.decorView
        val window = Rect(0, 0, root.width, root.height)
        fun check(what: String, box: Rect) {
            if (box.isEmpty || !window.contains(box)) throw AssertionError("$what of ${activity.javaClass.simpleName} is at $box, window $window")
        }
        fun views(v: View) {
            if (v.visibility != View.VISIBLE || v is RecyclerView || v is AbsListView || v is ScrollView || v is NestedScrollView ||
                v is HorizontalScrollView || v is ViewPager) return
            if (v.isClickable) check(name(v), IntArray(2).also { v.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) })
            if (v is ViewGroup) (0 until v.childCount).forEach { views(v.getChildAt(it)) }
        }
        views(root)
        fun nodes(n: SemanticsNode) {
            if (SemanticsProperties.HorizontalScrollAxisRange in n.config || SemanticsProperties.VerticalScrollAxisRange in n.config) return
            if (SemanticsActions.OnClick in n.config) check("node \"${texts(n).joinToString(" ")}\"", box(n))
            n.children.forEach(::nodes)
        }
        composeRoots(activity).forEach { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun name(v: View) = v.javaClass.simpleName + (if (v.id == View.NO_ID) "" else " #" + v.resources.getResourceEntryName(v.id))

    /** Touches the view or the clickable Compose node that shows the text, in the activity's window, at its centre. */
    private fun touchText(activity: Activity, text: String) {
        until(frame) { shown(activity.window.decorView, text) != null || composeRoots(activity).any { r ->
            allNodes(r.semanticsOwner.unmergedRootSemanticsNode).any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } } } }
        shown(activity.window.decorView, text)?.let { return touch(activity, it) }
        val node = composeRoots(activity).flatMap { allNodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        val box = box(generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config })
        touchAt(activity, box.exactCenterX(), box.exactCenterY())
    }

    private fun shown(v: View, text: String): View? = if (!v.isShown) null else if (v is android.widget.TextView && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { shown(g.getChildAt(it), text) } }

    private fun touch(activity: Activity, view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        touchAt(activity, at[0] + view.width / 2f, at[1] + view.height / 2f)
    }

    /** A finger's touch (down, then up) at the point of the activity's window. */
    private fun touchAt(activity: Activity, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time + action * 50L, action, x, y, 0)
            activity.window.decorView.dispatchTouchEvent(event)
            event.recycle()
            until(frame) { true }
        }
    }

    /** Types the text into the Compose field of the activity's window that takes text, as the keyboard does. */
    private fun type(activity: Activity, text: String) {
        until(frame) { fields(activity).isNotEmpty() }
        fields(activity).first().config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        until(frame) { true }
    }

    private fun fields(activity: Activity) = composeRoots(activity)
        .flatMap { allNodes(it.semanticsOwner.unmergedRootSemanticsNode) }.filter { SemanticsActions.SetText in it.config }

    private fun box(n: SemanticsNode) = n.positionInWindow.let { Rect(it.x.toInt(), it.y.toInt(), it.x.toInt() + n.size.width, it.y.toInt() + n.size.height) }

    /** The Compose roots shown in the activity's window (laid out by `until`). */
    private fun composeRoots(activity: Activity) = composeRoots(activity.window.decorView).filter { (it as View).isShown }
}
