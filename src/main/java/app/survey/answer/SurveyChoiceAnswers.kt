/*
 * Renders a question's answer options as a vertical list of choice rows, marks each row selected
 * from the current Answer, and turns taps into SurveyUiAction events passed to setUiAction. No
 * selection state is kept here: the caller supplies selectedAnswer and must recompose with the
 * updated value after handling each action. Options flagged detailed also show a multi-line text
 * field under their row, whose focus and edits are reported as separate actions. The
 * multipleChoice flag picks both the row's control and which click action is sent.
 */
package app.survey.answer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.res.ResourceIds
import app.survey.components.answersSpacing
import app.survey.components.detailedAnswerText
import app.ui.input.AppTextFieldWithDecoration
import gb.cydatra.pro.domain.model.survey.SurveyData
import survey.Answer
import survey.SurveyUiAction

@Composable
fun SurveyChoiceAnswers(
    question: SurveyData.Question,
    answers: List<SurveyData.Answer>,
    selectedAnswer: Answer?,
    multipleChoice:Boolean,
    setUiAction: (SurveyUiAction) -> Unit
) {
    // Read here because a composition local can only be read during composition, not inside the
    // click lambda that uses it.
    val localFocusManager = LocalFocusManager.current
    Column(
        verticalArrangement = Arrangement.spacedBy(answersSpacing),
        horizontalAlignment = Alignment.Start
    ) {
        answers.forEach { answer ->
            val answerId = answer.answerId
            val answerDetailed = answer.detailed

            // Selection follows the Answer's type: a single choice matches one id, and a multiple
            // choice checks membership. Null or any other Answer type leaves every row unselected.
            // For example, MultipleChoice with answerIds [2, 5] marks the rows for ids 2 and 5.
            val isSelected = when (selectedAnswer) {
                is Answer.SingleChoice -> selectedAnswer.answerId == answerId
                is Answer.MultipleChoice -> selectedAnswer.answerIds.contains(answerId)
                else -> false
            }

            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Detailed options use the compact row, so the control is centered and shorter
                // above its text field.
                SurveyChoiceRow(
                    text = answer.text,
                    description = answer.description,
                    selected = isSelected,
                    multiple = multipleChoice,
                    compact = answerDetailed
                ) {
                    // Clearing focus first takes focus away from any detailed-answer field being
                    // edited. That field's focus callback then sees a non-focused state and sends
                    // nothing.
                    localFocusManager.clearFocus()
                    setUiAction( if (multipleChoice) SurveyUiAction.OnMultipleChoiceClick(
                        questionId = question.id,
                        answerId = answerId
                    ) else SurveyUiAction.OnSingleChoiceClick(
                        questionId = question.id,
                        answerId = answerId
                    ))
                }

                // The field is indented by touchTargetSize, the width of the row's indicator box,
                // so it lines up with the option label. Its value is read back from
                // selectedAnswer, so typed text appears only after the caller applies
                // OnDetailedAnswerChanged.
                if (answerDetailed) {
                    AppTextFieldWithDecoration(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = touchTargetSize)
                            .onFocusChanged { focusState ->
                                if (focusState.isFocused)
                                    // Only gaining focus is reported, and losing focus sends no
                                    // action.
                                    setUiAction(
                                        SurveyUiAction.OnDetailedAnswerFocus(
                                            questionId = question.id,
                                            answerId = answerId
                                        )
                                    )
                            },
                        label = stringResource(ResourceIds.surveyAnswerDetailsLabel),
                        value = detailedAnswerText(selectedAnswer, answerId),
                        singleLine = false,
                        onValueChange = {
                            setUiAction(
                                SurveyUiAction.OnDetailedAnswerChanged(
                                    questionId = question.id,
                                    answerId = answerId,
                                    value = it
                                )
                            )
                        },
                    )
                }
            }
        }
    }
}
