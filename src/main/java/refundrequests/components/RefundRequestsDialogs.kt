/*
 * Picks and draws the dialog for refund requests from a nullable Dialog model.
 * RefundRequestsDialog switches on dialog.type. The delete-request type gets a confirmation dialog
 * with localized title, message and button texts. The info type gets a dialog with a scrolling
 * body and a single OK button. Any other type is passed unchanged to DefaultAppDialog. Each
 * specific composable also checks the type itself and draws nothing when it does not match, so it
 * is harmless to call it directly with the wrong dialog.
 */
package refundrequests.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.res.RString
import app.ui.dialog.AppDialog
import app.ui.dialog.DefaultAppDialog
import app.ui.dialog.AppDialogDefaultStyledBodyText
import app.ui.dialog.AppDialogHeadlineSmallStyledTitleText
import gb.cydatra.pro.R
import gb.cydatra.pro.ui.model.dialog.Dialog

@Composable
fun DeleteBelviDorRequestDialog(dialog: Dialog) {
    if (dialog.type !is RefundRequestDialogType.DeleteRequestDialog) return
    // Only the four texts are replaced. The type, the button actions and every other field come
    // from the passed dialog.
    DefaultAppDialog(
        dialog.copy(
            title = stringResource(RString.honest_sign_request_delete_dialog_title),
            text = stringResource(RString.honest_sign_request_delete_dialog_message),
            positiveButtonText = stringResource(RString.delete),
            negativeButtonText = stringResource(RString.dialog_negative_button_default_title)
        )
    )
}

@Composable
fun BelviDorRequestInfoDialog(dialog: Dialog) {
    if (dialog.type !is RefundRequestDialogType.BelviDorRequestInfoDialog) return
    // The title always comes from resources, not from dialog.title. Confirm and close go straight
    // to the model's callbacks.
    AppDialog(
        title = { AppDialogHeadlineSmallStyledTitleText(stringResource(RString.honest_sign_request_title)) },
        text = {
            val scrollState = rememberScrollState()
            val screenHeight = LocalConfiguration.current.screenHeightDp.dp
            // The text scrolls once it takes more than half of the screen height
            Box(
                modifier = Modifier
                    .heightIn(max = screenHeight * 0.5f)
                    .verticalScroll(scrollState),
                contentAlignment = Alignment.TopStart
            ) {
                // A null text shows an empty body instead of failing.
                AppDialogDefaultStyledBodyText(dialog.text ?: "")
            }
        },
        confirmText = stringResource(R.string.ok),
        onConfirm = dialog.positiveButtonAction,
        onCloseDialog = dialog.onCloseDialog
    )
}

/**
 * Returns null when there is no dialog and Unit otherwise, so callers can pass nullable UI state
 * straight in.
 */
@Composable
fun RefundRequestsDialog(dialog: Dialog?): Unit? = dialog?.let { currentDialog ->
    when (currentDialog.type) {
        is RefundRequestDialogType.DeleteRequestDialog -> DeleteBelviDorRequestDialog(currentDialog)
        is RefundRequestDialogType.BelviDorRequestInfoDialog -> BelviDorRequestInfoDialog(currentDialog)
        else -> DefaultAppDialog(currentDialog)
    }
}
