package app.profile

import testing.StandInApp
import androidx.startup.AppInitializer
import androidx.work.WorkManagerInitializer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.show
import testing.signInWithShop
import testing.texts
import testing.until

/** The profile screen as the home activity adds it, for a user signed in at the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class ProfileScreenTest : StandInApp() {
    @Test
    fun showsTheSignedInUsersPhoneAndShop() {
        AppInitializer.getInstance(app).initializeComponent(WorkManagerInitializer::class.java)
        signInWithShop(app, backend)
        val root = show(ProfileFragment.newInstance())
        // The shop's agent code (its contractor code at the backend) and the user's phone.
        until { "Агент 5001, версия 1" in texts(root) }
        assertTrue(texts(root).toString(), texts(root).any { it.startsWith("+7 (") })
    }
}
