/*
 * Turns an optional Dialog model into the composable dialog for the report problem screen. A null
 * model gives nothing, and a type outside DialogType gets the default app dialog unchanged.
 * Otherwise the DialogType picks between an add photo dialog, a photo confirmation and an error
 * message. The add photo dialog's two callbacks turn into ReportProblemAction effects that go to
 * setUiAction.
 */
package app.reportproblem

import G6.AddPhotoDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.reportproblem.ReportProblemAction
import app.ui.dialog.DefaultAppDialog
import gb.cydatra.pro.R
import gb.cydatra.pro.ui.model.dialog.Dialog

@Composable
internal fun ReportProblemDialog(dialog: Dialog?, setUiAction: (ReportProblemAction) -> Unit) =
    when {
        dialog == null -> null

        // Any type that is not a DialogType falls back to the default dialog as given.
        dialog.type !is DialogType -> DefaultAppDialog(dialog)

        else -> when (dialog.type as DialogType) {
            // The first callback sends SuccessEffect, the second sends CancelEffect, and the
            // model's close handler is passed through as it is.
            DialogType.Notice ->
                AddPhotoDialog(
                    { emitRetryAction(setUiAction) },
                    { emitDismissAction(setUiAction) },
                    dialog.onCloseDialog
                )

            // Every other field of the model is kept, while the title, text and both button labels
            // come from the report problem photo strings.
            DialogType.Confirm ->
                DefaultAppDialog(
                    dialog.copy(
                        title = stringResource(R.string.report_problem_photo_title),
                        text = stringResource(R.string.report_problem_photo_message),
                        positiveButtonText = stringResource(R.string.report_problem_photo_I_understand),
                        negativeButtonText = stringResource(R.string.report_problem_photo_cancel),
                    ),
                )

            is DialogType.Message ->
                DefaultAppDialog(
                    dialog.copy(
                        title = stringResource(R.string.unknown_error),
                        text = (dialog.type as DialogType.Message).text,
                    ),
                )
        }
    }

/**
 * Despite the retry name, this sends SuccessEffect.
 */
private fun emitRetryAction(setUiAction: (ReportProblemAction) -> Unit) =
    setUiAction(ReportProblemAction.SuccessEffect)

private fun emitDismissAction(setUiAction: (ReportProblemAction) -> Unit) =
    setUiAction(ReportProblemAction.CancelEffect)
