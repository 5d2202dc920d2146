/*
 * Fetches one product's ratings on the injected dispatcher, filling in the current user's imei,
 * phone and shopId.
 */
package app.ratings2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import usecase.GetUserInfoUseCase
import repository.RatingsApi

class FilteredRatingsLoader(
    private val dispatcherDefault: CoroutineDispatcher,
    private val ratingsRepository: RatingsApi,
    private val getUserInfoUseCase: GetUserInfoUseCase
) {
    suspend fun loadFilteredRatings(productId: String) = withContext(dispatcherDefault) {
        val user = getUserInfoUseCase()
        // User fields go first, then productId.
        ratingsRepository.getRatings(user.imei, user.phone, user.shopId, productId)
    }
}
