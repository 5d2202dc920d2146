/*
 * Fetches the current user's own rating for one product on the injected dispatcher.
 */
package app.ratings2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import usecase.GetUserInfoUseCase
import repository.RatingsApi

class ShopRatingsLoader(
    private val dispatcherDefault: CoroutineDispatcher,
    private val ratingsRepository: RatingsApi,
    private val getUserInfoUseCase: GetUserInfoUseCase
) {
    suspend fun getMyRate(productId: String) = withContext(dispatcherDefault) {
        val user = getUserInfoUseCase()
        // The cast to nullable Rating lets null through; any other type throws ClassCastException.
        ratingsRepository.getMyRate(user.imei, user.phone, user.shopId, productId) as gb.cydatra.pro.domain.model.Rating?
    }
}
