/*
 * Renders up to two app dialogs from SurveyState. One is the generic dialog in uiState.dialog with
 * its button labels filled in; the other is a completion message dialog shown whenever
 * uiState.message is set. Both appear in the same composition if both fields are non-null.
 */
package app.survey.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.res.ResourceIds
import app.ui.dialog.DefaultAppDialog
import gb.cydatra.pro.ui.model.dialog.Dialog
import survey.SurveyState
import survey.SurveyUiAction

@Composable
internal fun showSurveyDialog(
    uiState: SurveyState,
    setUiAction: (SurveyUiAction) -> Unit,
) {
    uiState.dialog?.let {
        DefaultAppDialog(
            it.copy(
                positiveButtonText = stringResource(
                    if (it.negativeButtonAction == null) {
                        ResourceIds.ok
                    } else {
                        ResourceIds.confirm
                    }
                ),
                negativeButtonText = stringResource(ResourceIds.decline),
            )
        )
    }
    val message = stringResource(ResourceIds.messageDialogTitle)
    uiState.message?.let {
        DefaultAppDialog(
            Dialog(
                title = message,
                text = it.takeIf { it != message },
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                positiveButtonText = stringResource(ResourceIds.ok),
                positiveButtonAction = {
                    setUiAction(SurveyUiAction.OnCompleteDialogClick)
                }
            )
        )
    }
}
