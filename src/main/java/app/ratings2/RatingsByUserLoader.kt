/*
 * Loads the current user's available rating order types on the injected dispatcher.
 */
package app.ratings2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import usecase.GetUserInfoUseCase
import repository.RatingsApi

class RatingsByUserLoader(
    private val dispatcherDefault: CoroutineDispatcher,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val ratingsRepository: RatingsApi
) {
    suspend fun getRatingsOrderTypes() = withContext(dispatcherDefault) {
        val user = getUserInfoUseCase()
        // Only imei and phone are sent here; shopId is not passed, unlike the other ratings calls.
        ratingsRepository.getRatingsOrderTypes(user.imei, user.phone)
    }
}
