/*
 * Renders a single-line text field for a numeric survey question and forwards every edit unchanged
 * as an OnNumberAnswerChanged action keyed by the question id, so what the field shows depends on
 * the caller passing the updated answer back in.
 */
package app.survey.answer

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import app.res.ResourceIds
import app.ui.input.AppTextFieldWithDecoration
import gb.cydatra.pro.domain.model.survey.SurveyData
import survey.Answer
import survey.SurveyUiAction

@Composable
internal fun SurveyNumberAnswer(
    question: SurveyData.Question,
    answer: Answer?,
    setUiAction: (SurveyUiAction) -> Unit
) {
    // A null answer or one that is not an Answer.Number counts as no answer, so the field starts
    // empty.
    val numberAnswer = answer as? Answer.Number

    AppTextFieldWithDecoration(
        modifier = Modifier.fillMaxWidth(),
        label = stringResource(ResourceIds.survey_number_answer_label),
        value = numberAnswer?.value ?: "",
        singleLine = true,
        keyboardOptions = KeyboardOptions(
            keyboardType = if (question.double) {
                KeyboardType.Decimal
            } else {
                KeyboardType.Number
            }
        ),
        onValueChange = { value ->
            setUiAction(SurveyUiAction.OnNumberAnswerChanged(question.id, value))
        }
    )
}
