package survey.question

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.mvi.ActionHandler
import app.survey.answer.renderChoiceAnswers
import app.survey.answer.renderDateAnswer
import app.survey.answer.surveyBooleanAnswer
import app.survey.answer.surveyNumberAnswer
import app.survey.answer.surveyScaleAnswer
import app.survey.answer.surveyTextAnswer
import app.survey.components.QuestionHorizontalPadding
import app.survey.components.QuestionItemSpacing
import gb.cydatra.pro.domain.model.survey.SurveyData
import survey.Answer

@Composable
fun SurveyQuestionBlock(
    question: SurveyData.Question,
    answers: List<Answer>,
    answer: Answer?,
    setUiAction: ActionHandler,
) {
    // The vertical 12.dp frames the block. QuestionItemSpacing separates the text from the answer
    // input.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = QuestionHorizontalPadding, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(QuestionItemSpacing),
        horizontalAlignment = Alignment.Start,
    ) {
        // The question text always comes first, above whatever answer input follows.
        SurveyQuestionText(question)
        // No else branch, so each Type value needs its own case here.
        when (question.type) {
            SurveyData.Question.Type.STRING -> surveyTextAnswer(question, answer, setUiAction)
            SurveyData.Question.Type.NUMBER -> surveyNumberAnswer(question, answer, setUiAction)
            SurveyData.Question.Type.DATE -> renderDateAnswer(question, answer, setUiAction)
            SurveyData.Question.Type.BOOLEAN -> surveyBooleanAnswer(question, answer, setUiAction)
            SurveyData.Question.Type.SCALE -> surveyScaleAnswer(question, answer, setUiAction)
            // Only the choice types receive the whole answers list. RADIO and CHECK share one
            // renderer, and isMulti alone decides single or multiple selection.
            SurveyData.Question.Type.RADIO -> renderChoiceAnswers(question, answers, answer, isMulti = false, setUiAction = setUiAction)
            SurveyData.Question.Type.CHECK -> renderChoiceAnswers(question, answers, answer, isMulti = true, setUiAction = setUiAction)
        }
    }
}
