/*
 * Renders the survey from one SurveyState snapshot and sends user interactions back as
 * SurveyUiAction values through setUiAction. Dialogs and the date picker are emitted before the
 * main Box. The Box's content depends on the loading and submitting flags and on the current page
 * id.
 */
package survey

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import app.survey.components.showDatePicker
import app.survey.components.showSurveyDialog
import app.ui.progress.ProgressIndicatorComposable
import survey.components.page.surveyQuestionPage
import survey2.completionPage
import ui.modifier.clickable

/**
 * Survey screen: shows the survey dialogs, the date picker for the current question and
 * either a progress indicator, the current question page or the completion page.
 */
@Composable
fun Survey(uiState: SurveyState, setUiAction: (SurveyUiAction) -> Unit) {
        // Captured here so that the background tap handler below can clear focus from any focused
        // field.
        val focusManager = LocalFocusManager.current
    showSurveyDialog(uiState, setUiAction)
    // The date picker is offered only while a question is current. That question's entry in
    // answers may be missing, so question can be null.
    uiState.currentQuestionId?.let { qId ->
        val question = uiState.answers[qId]
        showDatePicker(qId, question, setUiAction)
    }
    Box(
        modifier = Modifier.fillMaxSize()
            .clickable(ripple = false, onClick = {
                focusManager.clearFocus()
            }),
        contentAlignment = Alignment.Center,
    ) {
        // Branch order matters: while loading or submitting, the spinner wins even if a page id is
        // set.
        when {
            uiState.isLoading || uiState.isSubmitting -> {
                ProgressIndicatorComposable(Modifier.fillMaxSize())
            }

            // A null page id, once loading and submitting are false, leads to the completion page.
            uiState.currentPageId == null -> completionPage(uiState, setUiAction)

            else -> {
                val page = uiState.currentPageId
                surveyQuestionPage(uiState, page,setUiAction)
            }
        }
    }
}
