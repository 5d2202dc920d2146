package app.survey

import gb.cydatra.pro.domain.model.survey.SurveySyncState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import repository.ShopApi
import repository.SurveyApi

/** The survey sync state of the current shop (null when it has none yet). */
class SurveySyncStateProvider(
    private val shopRepository: ShopApi,
    private val surveyRepository: SurveyApi,
) {
    fun observeSyncStates(): Flow<SurveySyncState?> {
        val shopId = shopRepository.getCurrentShopId()
        return surveyRepository.surveyFlow().map { syncStates -> syncStates[shopId] }
    }
}
