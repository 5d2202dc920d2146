/*
 * Renders a free-text question as a multi-line decorated field. Each edit is sent upward as an
 * action with the question id and the full new text, and the field shows whatever text the
 * caller's answer holds.
 */
package app.survey.answer

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.res.Strings
import app.ui.input.AppTextFieldWithDecoration
import gb.cydatra.pro.domain.model.survey.SurveyData
import survey.Answer
import survey.SurveyUiAction

@Composable
fun SurveyTextAnswer(
    question: SurveyData.Question,
    answer: Answer?,
    setUiAction: (SurveyUiAction) -> Unit
) {
    // The field shows empty text when the answer is null or is not Text. Because the value comes
    // only from the answer, typed text appears only after the caller applies the action.
    AppTextFieldWithDecoration(
        modifier = Modifier.fillMaxWidth(),
        value = (answer as? Answer.Text)?.value ?: "",
        singleLine = false,
        onValueChange = { newText ->
            setUiAction(SurveyUiAction.OnTextAnswerChanged(question.id, newText))
        },
        label = stringResource(Strings.survey_type_your_answer_placeholder))
}
