package app.survey

import gb.cydatra.pro.domain.model.survey.SurveySyncState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import repository.SurveyApi

class SurveySyncManager(
    private val dispatcherDefault: CoroutineDispatcher,
    private val getSurveySyncStateUseCase: SurveySyncStateProvider,
    private val surveyRepository: SurveyApi
) {
    // Suspends until the sync state is no longer loading.
    private suspend fun observeSyncState() {
        getSurveySyncStateUseCase.observeSyncStates().first { state ->
            state !is SurveySyncState.Loading
        }
    }

    // Waits for a running sync, or reloads the surveys when the sync failed or has no state.
    suspend fun handleSyncState() {
        withContext(dispatcherDefault) {
            // Reads only the current state once; later changes are not observed here.
            val syncState  = getSurveySyncStateUseCase.observeSyncStates().first()
            when (syncState) {
                is SurveySyncState.Success -> Unit
                // Returns once the running sync settles, whether it succeeded or failed. It never
                // reloads the surveys itself.
                SurveySyncState.Loading -> observeSyncState()
                SurveySyncState.Failed,
                null -> surveyRepository.syncSurveys()
            }
        }
    }
}
