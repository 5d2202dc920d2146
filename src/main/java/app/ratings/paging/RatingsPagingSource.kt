/*
 * Loads an article's ratings page by page from RatingsApi for the Paging library; Params is the
 * page key and also carries the filters, so each next key repeats them with the page raised by
 * one. Every load first fetches user info for the request's imei, phone and shopId.
 */
package app.ratings.paging

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import gb.cydatra.pro.domain.model.Rating
import usecase.GetUserInfoUseCase
import repository.RatingsApi

class RatingsPagingSource(
    private val ratingsRepository: RatingsApi,
    private val getUserInfoUseCase: GetUserInfoUseCase
) : PagingSource<RatingsPagingSource.Params, Rating>() {

    companion object {
        private const val PAGE_SIZE = 20
    }

    data class Params(
        val article: String,
        val field: String,
        val direction: String,
        val onlyWithPhoto: Boolean,
        val page: Int
    )

    override suspend fun load(params: LoadParams<Params>): LoadResult<Params, Rating> {
        /**
         * A null key means page 1 with an empty article, field and direction and no photo filter.
         */
        val page = params.key?.page ?: 1
        val userInfo = getUserInfoUseCase()

        val article = params.key?.article ?: ""
        val field = params.key?.field ?: ""
        val direction = params.key?.direction ?: ""
        val onlyWithPhoto = params.key?.onlyWithPhoto ?: false

        val response = ratingsRepository.getRatings(
            userInfo.imei, userInfo.phone, userInfo.shopId, article, page, PAGE_SIZE, field, direction, onlyWithPhoto
        )

        /**
         * With no previous key, paging only appends forward.
         */
        val prevKey = null
        // A short page means there is nothing more to load
        val nextKey = if (response.ratings.size < PAGE_SIZE) {
            null
        } else {
            Params(article, field, direction, onlyWithPhoto, page + 1)
        }

        return LoadResult.Page(
            data = response.ratings,
            prevKey = prevKey,
            nextKey = nextKey
        )
    }

    override fun getRefreshKey(state: PagingState<Params, Rating>): Params? {
        val anchorPosition = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(anchorPosition)
        // Recovers the anchor's own page from a neighbouring key: if the closest page has a
        // nextKey for page 4, the refresh reloads page 3. Since prevKey is always null here, a
        // page without a nextKey yields null.
        return page?.nextKey?.let {
            it.copy(page = it.page - 1)
        } ?: page?.prevKey?.let {
            it.copy(page = it.page + 1)
        }
    }
}
