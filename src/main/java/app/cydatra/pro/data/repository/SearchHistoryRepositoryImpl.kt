/*
 * Reads and deletes a user's search history, logs search queries and fetches suggestions through
 * SweetLifeApi, each call keyed by imei, phone and shopId. Every API call runs inside withContext
 * on the injected dispatcherIo, and its response is examined after the block returns, on the
 * caller's context. The two read methods check isSuccess and either map the response to a domain
 * model or throw the mapped exception. The two delete methods pass their response to
 * processResponse. The class keeps no state beyond its two constructor dependencies, so its
 * methods need no call order.
 */
package app.cydatra.pro.data.repository

import app.api.SweetLifeApi
import gb.cydatra.pro.data.mapper.toApiException
import gb.cydatra.pro.data.mapper.toSearchHistory
import gb.cydatra.pro.data.mapper.toSuggests
import gb.cydatra.pro.data.source.api.request.DeleteSearchStringRequest
import gb.cydatra.pro.data.source.api.request.GetSuggestsRequest
import gb.cydatra.pro.data.source.api.request.LogSearchQueryRequest
import gb.cydatra.pro.data.source.api.response.BaseResponse
import gb.cydatra.pro.data.source.api.response.BaseResponse.Companion.processResponse
import gb.cydatra.pro.data.source.api.response.GetSuggestsResponse
import gb.cydatra.pro.data.source.api.response.SearchHistoryResponse
import gb.cydatra.pro.domain.model.SearchHistory
import gb.cydatra.pro.domain.model.Suggests
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.SearchHistoryRepository

/**
 * Search history repository implementation.
 */
class SearchHistoryRepositoryImpl(
    private val dispatcherIo: CoroutineDispatcher,
    private val api: SweetLifeApi
) : SearchHistoryRepository {

    /**
     * imei, phone and shopId pass to the API unchanged, with no parsing or check.
     */
    override suspend fun getSearchHistory(
        imei: String,
        phone: String,
        shopId: String
    ): SearchHistory {
        // The variable is typed as the base class so that isSuccess can be checked before choosing
        // a concrete subtype.
        val response: BaseResponse = withContext(dispatcherIo) {
            api.getSearchHistory(imei, phone, shopId)
        }

        // A failed response becomes a thrown exception, so this method never returns a history
        // built from an error body.
        if (!response.isSuccess)
            throw response.toApiException()

        // The cast relies on the API returning a SearchHistoryResponse whenever isSuccess is true.
        return (response as SearchHistoryResponse).toSearchHistory()
    }

    override suspend fun deleteSearchHistory(
        imei: String,
        phone: String,
        shopId: String
    ) {
        val response = withContext(dispatcherIo) {
            api.deleteSearchHistory(imei, phone, shopId)
        }

        response.processResponse()
    }

    override suspend fun deleteSearchString(
        imei: String,
        phone: String,
        shopId: String,
        id: String
    ) {
        val response = withContext(dispatcherIo) {
            // The request body wraps only the entry id, while the user and shop identifiers travel
            // as separate arguments.
            val request = DeleteSearchStringRequest(id)

            api.deleteSearchString(
                imei = imei,
                phone = phone,
                shopId = shopId,
                body = request
            )
        }

        response.processResponse()
    }

    override suspend fun logSearchQuery(
        imei: String,
        phone: String,
        shopId: String,
        keyword: String
    ) {
        // The keyword goes into the text field of the request body.
        withContext(dispatcherIo) {
            val request = LogSearchQueryRequest(
                text = keyword
            )

            api.logSearchQuery(
                imei = imei,
                phone = phone,
                shopId = shopId,
                body = request
            )
        }
    }

    override suspend fun getSuggests(
        imei: String,
        phone: String,
        shopId: String,
        keyword: String
    ): Suggests {
        // This works like getSearchHistory, except that the keyword is sent as the query field of
        // a request body.
        val response: BaseResponse = withContext(dispatcherIo) {
            val request = GetSuggestsRequest(
                query = keyword
            )

            api.getSuggests(
                imei = imei,
                phone = phone,
                shopId = shopId,
                body = request
            )
        }

        if (!response.isSuccess)
            throw response.toApiException()

        // The cast relies on the API returning a GetSuggestsResponse whenever isSuccess is true.
        return (response as GetSuggestsResponse).toSuggests()
    }

}
