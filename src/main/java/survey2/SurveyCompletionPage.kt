package survey2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.res.ResourceIds
import app.survey.components.renderBottomActions
import survey.SurveyState
import survey.SurveyUiAction

/**
 * The page outside the questions: the survey's info blocks, with Next to the first question (or,
 * once the answers are sent or when there are no questions, a button that closes the survey).
 */
@Composable
fun completionPage(uiState: SurveyState, setUiAction: (SurveyUiAction) -> Unit) {
    Column(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.weight(1f).verticalScroll(rememberScrollState())) {
            uiState.infos.forEachIndexed { index, info ->
                SurveyInfoBlock(
                    info = info,
                    previousElementType = uiState.infos.getOrNull(index - 1)?.type,
                    nextElementType = uiState.infos.getOrNull(index + 1)?.type,
                    onImageClick = { setUiAction(SurveyUiAction.OnInfoImageClick(info.id)) },
                )
            }
        }
        val start = uiState.questions.isNotEmpty() && uiState.answers.isEmpty()
        renderBottomActions(
            primaryText = stringResource(if (start) ResourceIds.surveyNext else ResourceIds.ok),
            secondaryText = null,
            primaryEnabled = !uiState.isSubmitting,
            onPrimaryClick = { setUiAction(if (start) SurveyUiAction.OnNextClick else SurveyUiAction.OnCloseClick) },
            onSecondaryClick = {},
        )
    }
}
