/*
 * Builds the content for the add-photo dialog's title slot: a headline title and a body text, both
 * read from string resources and inset 24 dp horizontally. The body text takes its color and style
 * from the app theme. Two private lambdas also render the whole dialog with empty callbacks, one
 * of them wrapped in a Surface.
 */
package G6

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import app.res.ResourceIds
import app.theme.ThemeAccessor
import app.ui.dialog.AppDialogHeadlineSmallStyledTitleText

internal object AddPhotoDialogComposables {
    /**
     * It is internal so AddPhotoDialog can pass it as its title. Its ColumnScope receiver means it
     * can only be invoked where a ColumnScope is in scope.
     */
    val dialogContentLambda: @Composable ColumnScope.() -> Unit = {
            AppDialogHeadlineSmallStyledTitleText(
                text = stringResource(ResourceIds.add_photo_dialog_title),
                modifier = Modifier.padding(horizontal = Dp(24f)),
            )
            Text(
                text = stringResource(ResourceIds.add_photo_dialog_text),
                modifier = Modifier.padding(horizontal = Dp(24f)),
                color = ThemeAccessor.colors.base.onSurface,
                style = ThemeAccessor.typography.bodyMedium,
            )
        }

    // The dialog with no-op callbacks.
    private val dialogButtonsLambda: @Composable () -> Unit = {
        AddPhotoDialog(
            onOpenGalleryClick = {},
            onOpenCameraClick = {},
            onClose = {},
        )
    }

    // The same dialog placed on a Surface.
    private val dialogActionLambda: @Composable () -> Unit = {
        Surface(
            content = dialogButtonsLambda,
        )
    }
}
