/*
 * Composes Onboarding inside AppTheme with two recording callbacks and clicks its two buttons by
 * their resource strings. The first callback passed is the login one and the second the
 * registration one, as the order of the recorded clicks confirms.
 */
package app.ui.onboarding

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.res.ResourceIds
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingTest {
    @get:Rule val compose = createComposeRule()

    @Test
    fun theFirstScreenLeadsToLoginOrShopRegistration() {
        val clicks = mutableListOf<String>()
        compose.setContent { theme.AppTheme { Onboarding({ clicks += "login" }, { clicks += "register" }) } }
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Labels are read through the application context from ResourceIds, matching what the
        // screen shows.
        compose.onNodeWithText(context.getString(ResourceIds.login)).performClick()
        compose.onNodeWithText(context.getString(ResourceIds.registerShop)).performClick()
        assertEquals(listOf("login", "register"), clicks)
    }
}
