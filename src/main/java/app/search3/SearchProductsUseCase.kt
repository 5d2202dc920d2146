package app.search3

import usecase.GetUserInfoUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.SearchHistoryRepository

class SearchProductsUseCase(
    private val dispatcherDefault: CoroutineDispatcher,
    private val searchRepository: SearchHistoryRepository,
    private val getUserInfoUseCase: GetUserInfoUseCase
) {
    /**
     * The return type is inferred from getSuggests, whose result goes back to the caller.
     */
    suspend fun getSuggests(query: String) = withContext(dispatcherDefault) {
        val userData = getUserInfoUseCase()
        searchRepository.getSuggests(userData.imei, userData.phone, userData.shopId, query)
    }
}
