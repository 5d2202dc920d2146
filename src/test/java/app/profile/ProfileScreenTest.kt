package app.profile

import testing.StandInApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.show
import testing.signInWithShop
import testing.startWorkManager
import testing.texts
import testing.until

/** The profile screen as the home activity adds it, for a user signed in at the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class ProfileScreenTest : StandInApp() {
    @Test
    fun showsTheSignedInUsersPhoneAndShop() {
        startWorkManager(app)
        signInWithShop(app, backend)
        val root = show(ProfileFragment.newInstance())
        // The shop's agent code (its contractor code at the backend) and the user's phone.
        until { "Агент 5001, версия 1" in texts(root) }
        assertTrue(texts(root).toString(), texts(root).any { it.startsWith("+7 (") })
    }
}
