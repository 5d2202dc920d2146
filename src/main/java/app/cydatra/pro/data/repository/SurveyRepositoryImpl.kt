/*
 * Keeps a per-shop survey sync status and a local copy of the server's surveys. At construction,
 * stored sync states are loaded from the database and published through surveyFlow. syncSurveys
 * fetches all surveys for the current shop, replaces that shop's rows, and records Loading, then
 * Success with a timestamp, or Failed. Completing or skipping a survey sends the request and
 * resyncs, and it removes the local survey only when the request succeeded.
 */
package app.cydatra.pro.data.repository

import app.api.SweetLifeApi
import gb.cydatra.pro.data.mapper.toApiException
import gb.cydatra.pro.data.source.api.request.survey.GetSurveyRequest
import gb.cydatra.pro.data.source.api.response.BaseResponse
import gb.cydatra.pro.data.source.api.response.survey.GetSurveyResponse
import gb.cydatra.pro.data.source.database.AppDatabase
import gb.cydatra.pro.domain.model.survey.SurveyCompletion
import gb.cydatra.pro.domain.model.survey.SurveyScreen
import gb.cydatra.pro.domain.model.survey.SurveySyncState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import mapper.toDomain
import mapper.toEntity
import mapper.toRequest
import mapper.toState
import repository.ShopApi
import repository.SurveyApi
import java.util.Calendar

class SurveyRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val defaultDispatcher: CoroutineDispatcher,
    private val applicationScope: CoroutineScope,
    private val api: SweetLifeApi,
    private val db: AppDatabase,
    private val shopRepository: ShopApi,
) : SurveyApi {

    /**
     * Keyed by shop id, and setSyncState writes each change both here and to the database table.
     */
    private val syncStates = MutableStateFlow<Map<String, SurveySyncState>>(emptyMap())
    override fun surveyFlow() = syncStates.asStateFlow()

    private fun readShopId() = shopRepository.getCurrentShopId()

    init {
        observeSurveySyncStates()
    }

    /**
     * Runs once at construction on applicationScope. It reads on the IO dispatcher, builds the map
     * on the default dispatcher, then replaces the whole map.
     */
    private fun observeSurveySyncStates() = applicationScope.launch {
        val storedStates = withContext(ioDispatcher) { db.surveySyncStateDao().getAll() }
        val map = withContext(defaultDispatcher) {
            storedStates.associate { it.shopId to it.toState() }
        }
        syncStates.emit(map)
    }

    // Sends the request, refreshes the survey list, then drops the local survey for the key.
    private suspend fun withIoDispatcher(key: String, block: suspend () -> BaseResponse) =
        withContext(ioDispatcher) {
            val resp = block()
            // The error is captured but thrown only after the refresh, so the list resyncs even
            // when the request failed. A failed request then skips deleteSurvey, and the local
            // survey stays.
            val error = if (!resp.isSuccess) resp.toApiException() else null
            // A failed refresh is ignored here, since syncSurveys has already recorded
            // Failed for the shop.
            runCatching { syncSurveys() }
            error?.let { throw it }
            deleteSurvey(key)
            resp
        }

    private suspend fun setSyncState(key: String, state: SurveySyncState) {
        syncStates.update { it + (key to state) }
        db.surveySyncStateDao().insert(state.toEntity(key))
    }

    override suspend fun loadSurvey(key: String) =
        withContext(ioDispatcher) { api.getSurvey(GetSurveyRequest(key)) }
            .let { if (it.isSuccess) it else throw it.toApiException() }
            .let { (it as GetSurveyResponse).toDomain() }

    /**
     * Clears only the in-memory states, and the stored rows stay in the database.
     */
    override suspend fun resetSurveySync() = syncStates.emit(emptyMap())

    override suspend fun deleteSurvey(key: String) {
        db.surveyDao().let { it.deleteSurvey(key, readShopId()) }
    }

    override suspend fun syncSurveys() {
        withContext(ioDispatcher) {
            // Read once, so the sync state key and the inserted rows use the same shop id.
            val shopId = readShopId()
            try {
                setSyncState(shopId, SurveySyncState.Loading)
                val resp = api.getSurveys()
                val res = if (resp.isSuccess) resp else throw resp.toApiException()
                // Null mappings are dropped and one survey is kept per screen. Server entries with
                // screens A, A, B leave the first A and B, which makes two rows.
                val surveys =
                    res.data?.mapNotNull { it.toEntity(shopId) }.orEmpty().groupBy { it.screen }
                        .map { it.value.first() }
                db.surveyDao().let {
                    it.deleteSurveysForShop(shopId)
                    it.insertList(surveys)
                }
                setSyncState(shopId, SurveySyncState.Success(Calendar.getInstance().time))
            } catch (it: Throwable) {
                setSyncState(shopId, SurveySyncState.Failed)
                throw it
            }
        }
    }

    override suspend fun getSurveyForScreen(screen: SurveyScreen) = withContext(ioDispatcher) {
        db.surveyDao().getSurveyForScreen(screen.key, readShopId())
    }?.let { it.toDomain() }

    /**
     * Returns the message of the successful completion response.
     */
    override suspend fun completeSurvey(key: String, completion: SurveyCompletion) =
        withIoDispatcher(key) { api.completeSurvey(completion.toRequest(key)) }.message

    override suspend fun skipSurvey(key: String) {
        withIoDispatcher(key) { api.declineSurvey(GetSurveyRequest(id = key)) }
    }
}
