/*
 * Sends a search query to the repository's logging call, together with the current user's imei,
 * phone and shop id, all read inside the given dispatcher on each call.
 */
package app.search3

import usecase.GetUserInfoUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.SearchHistoryRepository

class DeleteSearchHistoryItemUseCase(
    private val dispatcherDefault: CoroutineDispatcher,
    private val searchRepository: SearchHistoryRepository,
    private val getUserInfoUseCase: GetUserInfoUseCase
) {
    suspend fun logSearchQuery(query: String) {
        withContext(dispatcherDefault) {
            val userData = getUserInfoUseCase()
            searchRepository.logSearchQuery(userData.imei, userData.phone, userData.shopId, query)
        }
    }
}
