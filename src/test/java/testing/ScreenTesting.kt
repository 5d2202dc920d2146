package testing

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import backend.StubBackend
import gb.cydatra.pro.App
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Runs the main looper, and lays out the windows' Compose roots, until the condition holds (about 15 s at most, for a loaded machine). */
fun until(condition: () -> Boolean) {
    repeat(1500) {
        shadowOf(Looper.getMainLooper()).idle()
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

/** Signs the stand-in's user in and picks the shop shop-101, as the app does after sign-in. */
fun signInWithShop(app: App, backend: StubBackend) {
    val first = app.component!!.first
    first.tokenStorage.setAccessToken(backend.baseUrl())
    app.getSharedPreferences("sweetlife", Context.MODE_PRIVATE).edit().putString("phone", "79990000001").commit()
    runBlocking {
        first.shopApi.loadShops()
        first.shopApi.setShop(first.shopApi.refreshShops().single { it.shopId == "shop-101" })
    }
}

/** Adds the screen to a plain activity, as the home activity adds it; the window's view. */
fun show(fragment: Fragment): View {
    val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    return activity.window.decorView
}

/** The texts shown under the view, Compose nodes included (laid out first, as for a frame). */
fun texts(view: View): List<String> = when {
    view is ViewRootForTest -> texts(view.also { it.measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode)
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

private fun texts(node: SemanticsNode): List<String> =
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

/** The view model that the shown screen made for itself (its store's instance of that type). */
inline fun <reified T : androidx.lifecycle.ViewModel> Fragment.model(): T = androidx.lifecycle.ViewModelProvider(this)[T::class.java]
