/*
 * Renders a yes/no question as two chips in a wrapping row and works out each chip's highlight
 * from the current answer. A tap is sent upward as an action that carries the question id and the
 * chosen boolean. The composable keeps no state of its own: the caller supplies the answer and
 * must apply the action before either chip changes.
 */
package app.survey.answer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.res.Strings
import gb.cydatra.pro.domain.model.survey.SurveyData
import survey.Answer
import survey.SurveyUiAction

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SurveyBooleanAnswer(
    question: SurveyData.Question,
    answer: Answer?,
    setUiAction: (SurveyUiAction) -> Unit
) {
    // A null answer, or an answer of another Answer subtype, becomes null here, so neither chip is
    // highlighted.
    val booleanAnswer = answer as? Answer.BooleanValue
    FlowRow(
     modifier = Modifier.fillMaxWidth(),
     horizontalArrangement = Arrangement.spacedBy(8.dp),
     verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Yes is highlighted only when isSelected is true and value is true; a BooleanValue with
        // isSelected false leaves both chips plain, whatever its value.
        SurveyChip(
            text = stringResource(
                Strings.survey_bool_yes
            ),
            selected = booleanAnswer?.isSelected == true && booleanAnswer.value,
            onClick = {
                setUiAction(
                    SurveyUiAction.OnBooleanAnswerClick(
                        question.id,
                        true
                    )
                )
            }
        )
        // No mirrors the Yes chip: it needs isSelected true and value false, so the two chips are
        // never highlighted together.
        SurveyChip(
            text = stringResource(
                Strings.survey_bool_no
            ),
            selected = booleanAnswer?.isSelected == true && !booleanAnswer.value,
            onClick = {
                setUiAction(
                    SurveyUiAction.OnBooleanAnswerClick(
                        question.id,
                        false
                    )
                )
            }
        )
    }
}
