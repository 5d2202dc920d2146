/*
 * Shows a modal date picker for one survey question and reports the outcome to setUiAction as
 * SurveyUiAction values. When the current answer is an Answer.Date, it seeds both the selected day
 * and the month first shown. Confirming sends OnDatePicked with the question id and the chosen
 * epoch millis. Cancel, back or an outside tap all send OnDatePickerDismiss.
 */
package app.survey.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import survey.Answer
import survey.SurveyUiAction
import survey.toMillis

@Composable
internal fun showDatePicker(
    questionId: String,
    answer: Answer?,
    setUiAction: (SurveyUiAction) -> Unit,
) {
    // Keyed on questionId and answer, so the conversion reruns only when either changes. Any
    // answer that is not an Answer.Date gives a null date before toMillis is called.
    val initialMillis = remember(questionId, answer) {
        val date = (answer as? Answer.Date)?.value
        date.toMillis()
    }

    val state = rememberDatePickerState(
        initialSelectedDateMillis = initialMillis,
        initialDisplayedMonthMillis = initialMillis,
    )

    DatePickerDialog(
        onDismissRequest = { sendDismissAction(setUiAction) },
        confirmButton = { confirmButton(state, setUiAction, questionId) },
        dismissButton = { cancelButton(setUiAction) },
        content = { datePickerContent(state) }
    )
}

private fun sendDismissAction(setUiAction: (SurveyUiAction) -> Unit) {
    setUiAction(SurveyUiAction.OnDatePickerDismiss)
}

@Composable
private fun confirmButton(
    state: DatePickerState,
    setUiAction: (SurveyUiAction) -> Unit,
    questionId: String,
) {
    // The button stays disabled while no day is selected, so OK cannot fire without a value.
    TextButton(
        onClick = { sendDateSelected(state, setUiAction, questionId) },
        enabled = state.selectedDateMillis != null,
        content = SurveyDatePickerSingletons.textButtonLambda1,
    )
}

private fun sendDateSelected(
    state: DatePickerState,
    setUiAction: (SurveyUiAction) -> Unit,
    questionId: String,
) {
    // This null check repeats the enabled guard, so a click that arrives with no selection sends
    // nothing.
    state.selectedDateMillis?.let {
        setUiAction(SurveyUiAction.OnDatePicked(questionId, it))
    }
}

@Composable
private fun cancelButton(setUiAction: (SurveyUiAction) -> Unit) {
    TextButton(
        onClick = { sendCancelAction(setUiAction) },
        content = SurveyDatePickerSingletons.textButtonLambda2,
    )
}

private fun sendCancelAction(setUiAction: (SurveyUiAction) -> Unit) {
    setUiAction(SurveyUiAction.OnDatePickerDismiss)
}

@Composable
private fun ColumnScope.datePickerContent(state: DatePickerState) {
    DatePicker(
        state = state,
        title = SurveyDatePickerSingletons.textLambda,
    )
}
