package app.ratings2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import usecase.GetUserInfoUseCase
import repository.RatingsApi

class FilteredPagedRatingsLoader(
    private val dispatcherDefault: CoroutineDispatcher,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val ratingsRepository: RatingsApi
) {
    suspend fun rerateProduct(
        ratingId: String,
        comment: String,
        rating: Int,
        localPhotos: List<String>,
        remotePhotos: List<String>
    ): String = withContext(dispatcherDefault) {
        val user = getUserInfoUseCase()
        // The argument order must match rerateProduct: user fields first, then the rating, its
        // comment and score, the new photo files and the kept photo addresses, with no checks.
        ratingsRepository.rerateProduct(
            user.imei, user.phone, user.shopId,
            ratingId, comment, rating, localPhotos, remotePhotos
        ) as String
    }
}
