package app.search3

import usecase.GetUserInfoUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.SearchHistoryRepository

class SaveSearchHistoryUseCase(
    private val dispatcherDefault: CoroutineDispatcher,
    private val searchRepository: SearchHistoryRepository,
    private val getUserInfoUseCase: GetUserInfoUseCase
) {
    suspend fun deleteSearchString(id: String) {
        withContext(dispatcherDefault) {
            val userData = getUserInfoUseCase()
            // The id is passed unchanged, along with the current user's imei, phone and shop
            // id, read on each call.
            searchRepository.deleteSearchString(userData.imei, userData.phone, userData.shopId, id)
        }
    }
}
