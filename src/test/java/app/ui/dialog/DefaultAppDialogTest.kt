/*
 * Two Compose UI tests for the app's dialogs. The first renders DefaultAppDialog for a
 * NetworkError and checks that the type's own texts replace the given title and that each button
 * calls its action. The second renders AppTextFieldDialog with an object that implements
 * TextFieldDialogType and records what onValueChange receives. Clicks and typed values go into
 * lists, so the order of the callbacks is checked too.
 */
package app.ui.dialog

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.hasSetTextAction
import gb.cydatra.pro.ui.model.dialog.DialogType
import gb.cydatra.pro.ui.model.dialog.TextFieldDialogType
import gb.cydatra.pro.ui.model.dialog.AppDialogType
import gb.cydatra.pro.ui.model.dialog.Dialog
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DefaultAppDialogTest {
    @get:Rule val compose = createComposeRule()

    @Test
    fun networkErrorShowsItsOwnTextAndTheButtonsRunTheirActions() {
        // Records which action ran, in order.
        val clicks = mutableListOf<String>()
        compose.setContent {
            DefaultAppDialog(
                Dialog(
                    title = "replaced",
                    type = AppDialogType.NetworkError,
                    positiveButtonAction = { clicks += "positive" },
                    negativeButtonAction = { clicks += "negative" },
                )
            )
        }
        compose.onNodeWithText("Упс!").assertExists()
        // The given title is not shown; the NetworkError type supplies the heading checked above.
        compose.onNodeWithText("replaced").assertDoesNotExist()
        // substring = true because the message holds more than this phrase.
        compose.onNodeWithText("Нет подключения", substring = true).assertExists()
        // Both actions set: the confirm button reads "confirm", the other "cancel".
        val context: Context = ApplicationProvider.getApplicationContext()
        // Button labels come from the app's string resources, so the test does not hard-code their
        // text.
        compose.onNodeWithText(context.getString(gb.cydatra.pro.R.string.confirm)).performClick()
        compose.onNodeWithText(context.getString(gb.cydatra.pro.R.string.cancel)).performClick()
        assertEquals(listOf("positive", "negative"), clicks)
    }

    @Test
    fun textFieldDialogHandsOnWhatIsTypedUpTo25Characters() {
        val typed = mutableListOf<String>()
        // Both a DialogType, so it fits Dialog.type, and a TextFieldDialogType, which supplies the
        // field's text and its change callback.
        val type = object : DialogType, TextFieldDialogType {
            override val text = "Дом"
            override val showError = false
            override val onValueChange = { text: String -> typed += text }
        }
        compose.setContent { AppTextFieldDialog(Dialog(type = type), "Название", "Имя", "Ошибка") }
        compose.onNodeWithText("Название").assertExists()
        // Replacing "Дом" with four characters is passed on to onValueChange.
        compose.onNode(hasSetTextAction()).performTextReplacement("Дача")
        // 26 characters is over the 25 limit, so this replacement never reaches onValueChange and
        // the list keeps one entry.
        compose.onNode(hasSetTextAction()).performTextReplacement("x".repeat(26))
        assertEquals(listOf("Дача"), typed)
    }
}
