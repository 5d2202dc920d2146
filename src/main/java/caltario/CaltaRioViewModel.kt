/*
 * Fetches the story previews for the payload's ids once, when the view model is created, and
 * exposes them through CaltaRioUiState. Loading ends whether the fetch succeeds or fails. A
 * StoryClick action becomes an OpenStory event for the fragment plus an analytics report tagged
 * with the section title.
 */
package caltario

import app.mvi.BaseViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import gb.cydatra.pro.domain.model.story.StoryPreview
import gb.cydatra.pro.ui.screen.garleren.caltario.CaltaRioPayload
import gb.cydatra.pro.utils.AppMetricaReporter
import gb.cydatra.pro.utils.AnalyticsEvent
import gb.cydatra.pro.utils.logError
import kotlinx.coroutines.launch
import app.story.GetCaltaRioUseCase

class CaltaRioViewModel @AssistedInject constructor(
    private val getCaltaRioUseCase: GetCaltaRioUseCase,
    @Assisted private val payload: CaltaRioPayload
) : BaseViewModel<CaltaRioUiState, CaltaRioUiEvent, CaltaRioUiAction>() {

    /**
     * isLoading starts true, so the spinner shows until loadCaltaRio updates state.
     */
    private val initialState = CaltaRioUiState()

    init {
        loadCaltaRio()
    }

    override fun createInitialState() = initialState

    override fun onError(ex: Throwable) {
        ex.logError()
    }

    override fun onAction(uiAction: CaltaRioUiAction) {
        when (uiAction) {
            is CaltaRioUiAction.StoryClick -> openStory(uiAction.story)
        }
    }

    private fun loadCaltaRio() {
        scope.launch {
            // On failure, items keep their previous value (empty at first), so the screen shows
            // CaltaRio with no stories instead of the spinner.
            runCatching {
                val previews = getCaltaRioUseCase.fetchPreviews(payload.ids)
                updateState {
                    it.copy(
                        isLoading = false,
                        items = previews
                    )
                }
            }.onFailure {
                updateState {
                    it.copy(
                        isLoading = false
                    )
                }
                it.logError()
            }
        }
    }

    private fun openStory(story: StoryPreview) {
        // The event carries only the id, while the analytics call also sends the section title and
        // the story name.
        addUiEvent(CaltaRioUiEvent.OpenStory(story.id))
        AppMetricaReporter.reportEventWithValues(AnalyticsEvent.AVOCADO_STORY, payload.avocadoSectionTitle, story.name)
    }

    @AssistedFactory
    interface Factory {
        fun create(payload: CaltaRioPayload): CaltaRioViewModel
    }
}
