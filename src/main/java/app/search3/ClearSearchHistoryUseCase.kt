/*
 * Deletes the current user's search history by reading user info on the given dispatcher and
 * passing its imei, phone and shop id to the repository.
 */
package app.search3

import usecase.GetUserInfoUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.SearchHistoryRepository

class ClearSearchHistoryUseCase(
    private val dispatcherDefault: CoroutineDispatcher,
    private val searchRepository: SearchHistoryRepository,
    private val getUserInfoUseCase: GetUserInfoUseCase
) {
    suspend fun clearSearchHistory() {
        withContext(dispatcherDefault) {
            val userData = getUserInfoUseCase()
            searchRepository.deleteSearchHistory(userData.imei, userData.phone, userData.shopId)
        }
    }
}
