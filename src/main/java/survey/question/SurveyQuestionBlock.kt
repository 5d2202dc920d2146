/*
 * Renders one survey question as a full-width column with fixed padding and spacing: first the
 * question text and description, then the answer input chosen by the question's type. Every input
 * receives the current answer, which may be null, and the setUiAction callback, so user edits flow
 * back as actions. Only the choice inputs also receive the list of possible answers.
 */
package survey.question

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.survey.answer.SurveyBooleanAnswer
import app.survey.answer.SurveyChoiceAnswers
import app.survey.answer.SurveyDateAnswer
import app.survey.answer.SurveyNumberAnswer
import app.survey.answer.SurveyScaleAnswer
import app.survey.answer.SurveyTextAnswer
import app.survey.components.QuestionHorizontalPadding
import app.survey.components.QuestionItemSpacing
import gb.cydatra.pro.domain.model.survey.SurveyData
import survey.Answer
import survey.SurveyUiAction

@Composable
fun SurveyQuestionBlock(
    question: SurveyData.Question,
    answers: List<SurveyData.Answer>,
    answer: Answer?,
    setUiAction: (SurveyUiAction) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = QuestionHorizontalPadding, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(QuestionItemSpacing),
        horizontalAlignment = Alignment.Start,
    ) {
        SurveyQuestionText(question)
        // Each of the seven types has its own branch and there is no else, so a new type needs a
        // branch here before it shows any input.
        when (question.type) {
            SurveyData.Question.Type.STRING -> SurveyTextAnswer(question, answer, setUiAction)
            SurveyData.Question.Type.NUMBER -> SurveyNumberAnswer(question, answer, setUiAction)
            SurveyData.Question.Type.DATE -> SurveyDateAnswer(question, answer, setUiAction)
            SurveyData.Question.Type.BOOLEAN -> SurveyBooleanAnswer(question, answer, setUiAction)
            SurveyData.Question.Type.SCALE -> SurveyScaleAnswer(question, answer, setUiAction)
            // RADIO and CHECK share one composable and differ only in the multipleChoice flag
            // passed to it.
            SurveyData.Question.Type.RADIO -> SurveyChoiceAnswers(question, answers, answer, multipleChoice = false, setUiAction = setUiAction)
            SurveyData.Question.Type.CHECK -> SurveyChoiceAnswers(question, answers, answer, multipleChoice = true, setUiAction = setUiAction)
        }
    }
}
