/*
 * Shows a dialog with two ways to add a photo, from the gallery or from the camera. Each way is a
 * button that forwards to the caller's callback. The title slot reuses
 * AddPhotoDialogComposables.dialogContentLambda, and closing the dialog by either route calls
 * onClose.
 */
package G6

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import app.res.ResourceIds
import app.ui.button.DialogButton
import app.ui.dialog.AppDialog

@Composable fun AddPhotoDialog(
    onOpenGalleryClick: () -> Unit,
    onOpenCameraClick: () -> Unit,
    onClose: () -> Unit,
) {
    // Horizontal padding is zero here, while the title texts carry their own 24 dp inset. onClose
    // is wired to both onCloseDialog and onDismiss.
    AppDialog(
        title = AddPhotoDialogComposables.dialogContentLambda,
        text = {
            Column(modifier = Modifier) {
                // Buttons stack in the Column in this order: gallery first, then camera.
                DialogButton(
                    label = stringResource(ResourceIds.add_photo_from_gallery),
                    onClick = onOpenGalleryClick,
                )
                DialogButton(
                    label = stringResource(ResourceIds.add_photo_from_camera),
                    onClick = onOpenCameraClick,
                )
            }
        },
        horizontalPadding = Dp(0f),
        dismissText = stringResource(ResourceIds.add_photo_dialog_dismiss),
        onCloseDialog = onClose,
        onDismiss = onClose,
    )
}
