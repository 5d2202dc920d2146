/*
 * Builds the real SurveyRepositoryImpl on the StandInWorld's scope, api, db and shops, wraps it in
 * a SurveyDeclineController, and presses both dialog buttons through SurveyAlertDialogViewModel.
 * Events collect in state in the order the buttons were pressed. The decline reaches the backend
 * asynchronously, so the test polls for it.
 */
package app.survey.dialog

import app.cydatra.pro.data.repository.StandInWorld
import android.app.Application
import app.cydatra.pro.data.repository.SurveyRepositoryImpl
import app.survey.SurveyDeclineController
import gb.cydatra.pro.domain.model.survey.SurveyScreen
import gb.cydatra.pro.ui.screen.survey.SurveyPayload
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The survey's invitation: declining it tells the stand-in backend, accepting it opens the survey. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SurveyAlertDialogViewModelTest : StandInWorld() {
    private val surveys = SurveyRepositoryImpl(Dispatchers.IO, Dispatchers.Default, scope, api, db, shops)

    @Test
    fun decliningTellsTheBackendAndClosesTheDialog() {
        // Any screen value works; the first enum constant is paired with survey id sv-1, the id
        // the backend must receive.
        val payload = SurveyPayload(SurveyScreen.values().first(), "sv-1")
        val viewModel = SurveyAlertDialogViewModel(payload, SurveyDeclineController(scope, surveys))
        viewModel.onAction(SurveyAlertDialogUiAction.OnPositiveClick)
        viewModel.onAction(SurveyAlertDialogUiAction.OnNegativeClick)
        // The positive click yields OpenSurvey with the same payload and the negative one yields
        // CloseDialog, kept in that order.
        assertEquals(listOf(SurveyAlertDialogUiEvent.OpenSurvey(payload), SurveyAlertDialogUiEvent.CloseDialog), viewModel.state.value)
        // The decline runs on the application's scope, after the dialog has gone.
        testing.until { backend.store.declinedSurveys.isNotEmpty() }
        // Exactly one entry in the store, and it holds only the declined survey's id.
        assertEquals(listOf("sv-1"), backend.store.declinedSurveys.values.single())
    }
}
