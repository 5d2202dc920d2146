package testing

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.shop2.ReloadShopsUseCase
import backend.StubBackend
import com.j256.ormlite.android.apptools.OpenHelperManager
import gb.cydatra.pro.App
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import androidx.work.WorkManagerInitializer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Runs the main looper (with a frame, moving its clock on by that much each round), and lays out the windows' Compose
 * roots, until the condition holds (3000 rounds at most, about 30 s, for a machine loaded with other builds).
 */
fun until(frame: Duration? = null, condition: () -> Boolean) {
    repeat(3000) {
        if (frame == null) shadowOf(Looper.getMainLooper()).idle() else shadowOf(Looper.getMainLooper()).idleFor(frame)
        WindowManagerGlobal.getInstance().windowViews.forEach(::layOutCompose)
        if (condition()) return
        Thread.sleep(10)
    }
    throw AssertionError("timed out")
}

/**
 * Compose measures and places what changed in its draw pass, and Robolectric draws no frames: without this, lazy lists
 * and pagers compose no rows (they compose their items while measuring) and new nodes stay at 0x0.
 */
private fun layOutCompose(view: View) {
    if (view is ViewRootForTest) view.measureAndLayoutForTest()
    else if (view is ViewGroup) (0 until view.childCount).forEach { layOutCompose(view.getChildAt(it)) }
}

/**
 * A screen test's app against a fresh stand-in backend: before each test runs what the test names (signing in, for
 * one), and after it the backend is closed and ORMLite's one helper of the process (the app's, if it opened one) let go.
 */
open class StandInApp(private val beforeEach: StandInApp.() -> Unit = {}) {
    val app: App = ApplicationProvider.getApplicationContext()
    val backend = StubBackend.start()

    @Before
    fun prepare() = beforeEach()

    @After
    fun close() {
        backend.close()
        OpenHelperManager.releaseHelper()
        OpenHelperManager.setOpenHelperClass(null)
    }
}

/** Points the app's base address at the stand-in backend. */
fun pointAppAtBackend(app: App, backend: StubBackend) = app.component!!.first.tokenStorage.setBaseUrl(backend.baseUrl())

/**
 * Starts WorkManager as the app's start-up provider starts it, once a process: a test before may have started it (the
 * app's own configuration starts it on demand), and a second start throws.
 */
fun startWorkManager(context: Context) {
    if (!WorkManager.isInitialized()) AppInitializer.getInstance(context).initializeComponent(WorkManagerInitializer::class.java)
}

/** Signs in with shop-101 and syncs its catalog, WorkManager started first. */
fun signInWithSyncedCatalog(app: App, backend: StubBackend) {
    startWorkManager(app)
    signInWithShop(app, backend)
    runBlocking { app.component!!.first.catalogSyncApi.syncCatalogItems("shop-101") }
}

/** Signs the stand-in's user in and picks the shop shop-101, as the app does after sign-in. */
fun signInWithShop(app: App, backend: StubBackend) {
    val first = app.component!!.first
    pointAppAtBackend(app, backend)
    app.getSharedPreferences("sweetlife", Context.MODE_PRIVATE).edit().putString("phone", "9990000001").commit()
    runBlocking {
        first.shopApi.loadShops()
        first.shopApi.setShop(first.shopApi.getShops().single { it.shopId == "shop-101" })
    }
}

/** The stand-in's user as signed in on an earlier run: the phone kept, and the user's shops reloaded as the start reloads them. */
fun reloadShopsOfSignedInUser(app: App) {
    app.getSharedPreferences("sweetlife", Context.MODE_PRIVATE).edit().putString("phone", "9990000001").commit()
    val first = app.component!!.first
    runBlocking { ReloadShopsUseCase(first.dispatcherDefault, first.shopApi).reloadShops() }
}

/** Adds the screen to a plain activity, as the home activity adds it; the window's view. */
fun show(fragment: Fragment): View {
    val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    return activity.window.decorView
}

/**
 * The latest alert dialog showing over the activity (made from its context). Screens that earlier tests left running go
 * on showing dialogs of their own (no connection, when their closed stand-ins refuse them), so the latest of all may be theirs.
 */
fun shownAlert(activity: Activity): AlertDialog? = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { dialog ->
    dialog.isShowing && generateSequence(dialog.context) { (it as? ContextWrapper)?.baseContext }.any { it === activity }
}

/** The texts shown under the view, Compose nodes included (laid out first, as for a frame). */
fun texts(view: View): List<String> = when {
    view is ViewRootForTest -> texts(view.also { it.measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode)
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The texts of the Compose node and the nodes under it. */
fun texts(node: SemanticsNode): List<String> =
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

/** The Compose roots under the view. */
fun composeRoots(v: View): List<ViewRootForTest> =
    if (v is ViewRootForTest) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { composeRoots(g.getChildAt(it)) } }.orEmpty()

/** The node and every node under it. */
fun allNodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { allNodes(it) }

/** Taps the clickable node around the text that the Compose screens under the views show, as a person's tap does. */
fun tap(text: String, roots: List<View>) {
    val shown = roots.flatMap { texts(it) }
    val node = roots.flatMap(::composeRoots).flatMap { allNodes(it.semanticsOwner.unmergedRootSemanticsNode) }
        .firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        ?: throw AssertionError("\"$text\" not shown in $shown")
    generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
}

/** The view model that the shown screen made for itself (its store's instance of that type). */
inline fun <reified T : androidx.lifecycle.ViewModel> Fragment.model(): T = androidx.lifecycle.ViewModelProvider(this)[T::class.java]
