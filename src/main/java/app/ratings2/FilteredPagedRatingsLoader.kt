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
    suspend fun loadFilteredPagedRatings(
        category: String,
        query: String,
        page: Int,
        filters: List<String>,
        extraFilters: List<String>
    ): String = withContext(dispatcherDefault) {
        val user = getUserInfoUseCase()
        // The argument order must match searchRatings: user fields first, then category, query,
        // page, filters and extraFilters, with no checks on any of them.
        ratingsRepository.searchRatings(
            user.imei, user.phone, user.shopId,
            category, query, page, filters, extraFilters
        )
    }
}
