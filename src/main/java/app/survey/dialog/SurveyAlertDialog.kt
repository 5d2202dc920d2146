package app.survey.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.res.ResourceIds
import app.survey.dialog.SurveyAlertDialogUiAction.OnNegativeClick
import app.survey.dialog.SurveyAlertDialogUiAction.OnPositiveClick
import app.ui.dialog.AppDialog
import app.ui.dialog.AppDialogDefaultStyledBodyText
import app.ui.dialog.AppDialogDefaultStyledTitleText
import gb.cydatra.pro.ui.screen.survey.SurveyPayload

/**
 * Survey dialog content. Takes state and config explicitly.
 *
 * When [isRequired] is true the negative button gets an empty text and a `null` click handler.
 */
@Composable
fun SurveyAlertDialog(
    uiState: SurveyAlertDialogUiState,
    payload: SurveyPayload,
    isRequired: Boolean,
    setUiAction: (SurveyAlertDialogUiAction) -> Unit,
) {
    val positiveButtonText = stringResource(ResourceIds.survey_alert_positive_button)
    // Both buttons share this flag, so neither can send another action while a decline is in
    // progress.
    val isButtonEnabled = !uiState.isDeclining
    val negativeButtonText =
        if (isRequired) {
            ""
        } else {
            stringResource(ResourceIds.survey_alert_negative_button)
        }

    // When isRequired, a null handler is passed, so this dialog offers no way to send
    // OnNegativeClick.
    val onNegativeClick =
        if (isRequired) {
            null
        } else {
            // Keyed on setUiAction, the same lambda is reused across recompositions until the
            // callback itself changes.
            remember(setUiAction) { { setUiAction(OnNegativeClick) } }
        }
    val onPositiveClick = remember(setUiAction) { { setUiAction(OnPositiveClick) } }

    // Back press and outside taps are switched off and onCloseDialog is a no-op, so none of them
    // closes the dialog from here.
    AppDialog(
        title = { AppDialogDefaultStyledTitleText(stringResource(ResourceIds.survey_alert_title)) },
        text = { AppDialogDefaultStyledBodyText(payload.notificationText) },
        dismissOnBackPress = false,
        dismissOnClickOutside = false,
        confirmText = positiveButtonText,
        dismissText = negativeButtonText,
        dismissEnabled = isButtonEnabled,
        confirmEnabled = isButtonEnabled,
        onConfirm = onPositiveClick,
        onDismiss = onNegativeClick,
        onCloseDialog = {},
    )
}
