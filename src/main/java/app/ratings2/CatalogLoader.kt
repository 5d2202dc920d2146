package app.ratings2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import usecase.GetUserInfoUseCase
import repository.CatalogSyncApi

class CatalogLoader(
    private val dispatcherDefault: CoroutineDispatcher,
    private val catalogRepository: CatalogSyncApi,
    private val getUserInfoUseCase: GetUserInfoUseCase
) {
    suspend fun preloadRatings(productId: String) = withContext(dispatcherDefault) {
        val user = getUserInfoUseCase()
        // Unlike the ratings calls, preloadRatings takes productId first, followed by imei, phone
        // and shopId.
        catalogRepository.preloadRatings(productId, user.imei, user.phone, user.shopId)
    }
}
