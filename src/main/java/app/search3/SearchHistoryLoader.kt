package app.search3

import gb.cydatra.pro.domain.model.SearchItem
import usecase.GetUserInfoUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.SearchHistoryRepository
import repository.ShopApi

class SearchHistoryLoader(
    private val dispatcherDefault: CoroutineDispatcher,
    private val searchRepository: SearchHistoryRepository,
    private val shopRepository: ShopApi,
    private val getUserInfoUseCase: GetUserInfoUseCase
) {
    suspend fun loadSearchHistory(): List<SearchItem> = withContext(dispatcherDefault) {
        val userData = getUserInfoUseCase()
        // With no shop or a demo shop, the history is always empty. User info is still fetched before
        // this check.
        if (shopRepository.isDemoOrNoShop()) {
            return@withContext emptyList()
        }
        searchRepository.getSearchHistory(
            userData.imei,
            userData.phone,
            userData.shopId
        ).items
    }
}
