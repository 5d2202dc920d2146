/*
 * Deletes one of the current user's ratings by id on the injected dispatcher, returning the
 * repository's DeleteRate result.
 */
package app.ratings2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import usecase.GetUserInfoUseCase
import repository.RatingsApi

class UserRatingsLoader(
    private val dispatcherDefault: CoroutineDispatcher,
    private val ratingsRepository: RatingsApi,
    private val getUserInfoUseCase: GetUserInfoUseCase
) {
    suspend fun deleteRate(ratingId: String) = withContext(dispatcherDefault) {
        val user = getUserInfoUseCase()
        // A result that is not a DeleteRate makes this cast throw.
        ratingsRepository.deleteRate(user.imei, user.phone, user.shopId, ratingId) as gb.cydatra.pro.domain.model.DeleteRate
    }
}
