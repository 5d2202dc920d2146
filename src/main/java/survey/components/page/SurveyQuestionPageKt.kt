/*
 * Renders one survey question chosen by index: a header, a scrolling middle with the question
 * block, and a bottom bar with primary and secondary buttons. All data comes from uiState. Button
 * presses become SurveyUiAction values passed to setUiAction. On the last question the primary
 * button submits instead of moving to the next question.
 */
package survey.components.page

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.res.ResourceIds
import app.survey.components.SurveyAnswers
import app.survey.components.renderBottomActions
import survey.SurveyState
import survey.SurveyUiAction
import survey.question.SurveyQuestionBlock

@Composable
fun surveyQuestionPage(uiState: SurveyState, index: Int, setUiAction: (SurveyUiAction) -> Unit) {
    // An index outside the question list renders nothing, so callers need not check bounds first.
    val question = uiState.questions.getOrNull(index) ?: return
    val isLast = index == uiState.questions.lastIndex

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Index is zero-based, so the header gets index + 1. The empty subtitle hides its line.
        surveyQuestionHeader(
            title = stringResource(ResourceIds.surveyQuestionTitle),
            subtitle = "",
            questionNumber = index + 1,
            totalQuestions = uiState.questions.size
        )

        // weight(1f) gives the scrolling answers all the height between the header and the
        // buttons, which keeps the buttons pinned to the bottom.
        Column(
            modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(top = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val list = SurveyAnswers.selectedOptions(uiState, question.id)
            val answer = uiState.answers[question.id]
            SurveyQuestionBlock(question, list, answer, setUiAction)
        }

        // While a submission is running, both buttons are disabled. The primary button also stays
        // disabled until SurveyAnswers.canProceed accepts the current question.
        renderBottomActions(
            primaryText = stringResource(if (isLast) ResourceIds.surveySubmit else ResourceIds.surveyNext),
            secondaryText = stringResource(ResourceIds.surveyBack),
            primaryEnabled = SurveyAnswers.canProceed(uiState, question) && !uiState.isSubmitting,
            secondaryEnabled = !uiState.isSubmitting,
            onPrimaryClick = { emitChoice(setUiAction, isLast) },
            onSecondaryClick = { emitNext(setUiAction) }
        )
    }
}

/**
 * Sends OnSubmitClick on the last question and OnNextClick on any other.
 */
private fun emitChoice(setUiAction: (SurveyUiAction) -> Unit, isLast: Boolean) {
    setUiAction(if (isLast) SurveyUiAction.OnSubmitClick else SurveyUiAction.OnNextClick)
}

/**
 * Wired to the secondary button, so Back always sends OnBackClick.
 */
private fun emitNext(setUiAction: (SurveyUiAction) -> Unit) {
    setUiAction(SurveyUiAction.OnBackClick)
}
