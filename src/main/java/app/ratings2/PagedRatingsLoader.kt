package app.ratings2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import usecase.GetUserInfoUseCase
import repository.RatingsApi

class PagedRatingsLoader(
    private val dispatcherDefault: CoroutineDispatcher,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val ratingsRepository: RatingsApi
) {
    /**
     * Returns the raw String from rateProduct, leaving parsing to the caller. The
     * arguments are passed through without checks.
     */
    suspend fun rateProduct(
        goodsId: String,
        comment: String,
        rating: Int,
        photos: List<String>
    ): String = withContext(dispatcherDefault) {
        val user = getUserInfoUseCase()
        ratingsRepository.rateProduct(user.imei, user.phone, user.shopId, goodsId, comment, rating, photos) as String
    }
}
