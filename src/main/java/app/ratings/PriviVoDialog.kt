/*
 * Renders the dialog for the PriviVo screen and picks its form from the dialog's type.
 */
package app.ratings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import gb.cydatra.pro.R
import app.ui.dialog.DefaultAppDialog
import G6.AddPhotoDialog
import gb.cydatra.pro.ui.model.dialog.Dialog
import privivo.PriviVoUiAction

@Composable
fun PriviVoDialog(dialog: Dialog?, setUiAction: (PriviVoUiAction) -> Unit): Unit? {
    // A null dialog renders nothing and returns null; any other dialog returns Unit.
    dialog ?: return null

    // Types outside DialogKind use the plain app dialog exactly as given.
    if (dialog.type is DialogKind) {
        when (val customType = dialog.type) {
            // Default shows the add-photo dialog, whose gallery and camera buttons send
            // ClearAndExit and ClearAndFinish; Text reuses the standard dialog with a warning
            // title and its own text.
            DialogKind.Default -> AddPhotoDialog(
                onOpenGalleryClick = {
                    setUiAction(PriviVoUiAction.ClearAndExit)
                },
                onOpenCameraClick = {
                    setUiAction(PriviVoUiAction.ClearAndFinish)
                },
                onClose = dialog.onCloseDialog,
            )

            is DialogKind.Text -> DefaultAppDialog(
                dialog.copy(
                    title = stringResource(R.string.warning),
                    text = customType.text,
                )
            )
        }
    } else {
        DefaultAppDialog(dialog)
    }
    return Unit
}
