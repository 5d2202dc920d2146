/*
 * Pages a product's user ratings from the catalog repository, using a Params key that carries the
 * vendor code, sort field, direction, photo filter and page number. Each load first fetches the
 * current user's info, then requests PAGE_SIZE ratings for that user and shop. Paging only moves
 * forward, since prevKey is always null. getRefreshKey rebuilds the key for the page nearest the
 * anchor from that page's nextKey.
 */
package gb.cydatra.pro.model.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import gb.cydatra.pro.domain.model.Rating
import repositories.CatalogRepository
import usecase.GetUserInfoUseCase

class RatingsPagingSource(
    private val catalogRepository: CatalogRepository,
    private val getUserInfoUseCase: GetUserInfoUseCase
) : PagingSource<RatingsPagingSource.Params, Rating>() {

    data class Params(
        val vendorCode: String,
        val field: String,
        val direction: String,
        val onlyWithPhoto: Boolean,
        val page: Int
    )

    override suspend fun load(params: LoadParams<Params>): LoadResult<Params, Rating> {
        /**
         * A null key starts at page 1, with empty vendor, field and direction strings and the
         * photo filter off.
         */
        val page = params.key?.page ?: 1
        val user = getUserInfoUseCase()
        val result = catalogRepository.getRatings(
            user.imei, user.phone, user.shopId,
            params.key?.vendorCode ?: "",
            page, PAGE_SIZE,
            params.key?.field ?: "",
            params.key?.direction ?: "",
            params.key?.onlyWithPhoto ?: false
        )
        /**
         * A page shorter than PAGE_SIZE ends paging, e.g. 12 results on page 3. A full page of 20
         * on page 3 requests page 4; after a null key the next page keeps the empty filters.
         */
        val nextKey = if (result.ratings.size < PAGE_SIZE) null
        else (params.key ?: Params("", "", "", false, page)).copy(page = page + 1)
        return LoadResult.Page(result.ratings, null, nextKey)
    }

    override fun getRefreshKey(state: PagingState<Params, Rating>): Params? {
        val anchorPosition = state.anchorPosition ?: return null
        val anchorPage = state.closestPageToPosition(anchorPosition)
        // Example: the nearest page has nextKey page 4, so the refresh restarts on page 3. The
        // last page has a null nextKey, and prevKey is never set, so the result is null and load
        // restarts from page 1.
        return anchorPage?.nextKey?.copy(page = anchorPage.nextKey!!.page - 1)
            ?: anchorPage?.prevKey?.copy(page = anchorPage.prevKey!!.page + 1)
    }

    companion object {
        /**
         * Serves as both the requested page size and the threshold for detecting the last page.
         */
        const val PAGE_SIZE = 20
    }
}
