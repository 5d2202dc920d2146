/*
 * Composes a Text inside theme.AppTheme and captures the colors and typography it provides, then
 * checks their values. The captures are plain vars written during composition, so they are read
 * only after setContent and the node check have run.
 */
package app.theme

import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ThemeTest {
    @get:Rule val compose = createComposeRule()

    @Test
    fun scaffoldProvidesColorsTypographyAndFontUnderEveryName() {
        // These stay null until the composable body runs; the !! below fails the test if AppTheme
        // never composed its content.
        var colors: AppColors? = null
        var typography: AppTypography? = null
        compose.setContent {
            theme.AppTheme {
                colors = ThemeAccessor.colors
                // Read through ui.theme.Theme rather than ThemeAccessor, so the check covers that
                // name as well.
                typography = ui.theme.Theme.typography
                Text("themed", style = ThemeAccessor.typography.body.copy(fontFamily = appFontFamily))
            }
        }
        compose.onNodeWithText("themed").assertExists()
        val c = colors!!
        // The packed ColorTokens longs come back as the same colors.
        assertEquals(Color(1, 149, 219), c.primary)
        assertEquals(Color(28, 29, 29), c.textPrimary)
        // Only requires the palette's surface to differ from the primary text colour.
        assertNotEquals(c.textPrimary, c.palette.surface)
        assertEquals(AppFontFamily, typography!!.body.fontFamily)
    }
}
