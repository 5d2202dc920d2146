package app.profile

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManagerInitializer
import backend.StubBackend
import gb.cydatra.pro.App
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The profile screen as the home activity adds it, for a user signed in at the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class ProfileScreenTest {
    private val app: App = ApplicationProvider.getApplicationContext()
    private val backend = StubBackend.start()

    @After
    fun close() = backend.close()

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    private fun texts(view: View): List<String> = when (view) {
        is ViewRootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun showsTheSignedInUsersPhoneAndShop() {
        AppInitializer.getInstance(app).initializeComponent(WorkManagerInitializer::class.java)
        val first = app.component!!.first
        first.tokenStorage.setAccessToken(backend.baseUrl())
        app.getSharedPreferences("sweetlife", Context.MODE_PRIVATE).edit().putString("phone", "79990000001").commit()
        runBlocking {
            first.shopApi.loadShops()
            first.shopApi.setShop(first.shopApi.refreshShops().single { it.shopId == "shop-101" })
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, ProfileFragment.newInstance()).commitNow()
        var shown = emptyList<String>()
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            shown = texts(activity.window.decorView)
            if (shown.any { "Агент 5001" in it }) return@repeat
            Thread.sleep(10)
        }
        // The shop's agent code (its contractor code at the backend) and the user's phone.
        org.junit.Assert.assertTrue(shown.toString(), "Агент 5001, версия 1" in shown && shown.any { it.startsWith("+7 (") })
    }
}
